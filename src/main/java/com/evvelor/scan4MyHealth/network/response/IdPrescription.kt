/*
 * Holds one prescription id that Gson reads from the "id" key.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName

data class IdPrescription(
    @SerializedName("id")
    val id: Long
)
