/*
 * Holds one Schedules object under "data", with a success flag and message from the same reply.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.Schedules

data class ScheduleResponse(
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("data")
    val data: Schedules,
    @SerializedName("message")
    val message: String
)
