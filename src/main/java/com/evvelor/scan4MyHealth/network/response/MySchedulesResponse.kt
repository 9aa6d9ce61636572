/*
 * Holds the Schedules list that Gson reads from the "data" key of a response.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.Schedules

data class MySchedulesResponse(
    @SerializedName("data")
    val data: ArrayList<Schedules>
)
