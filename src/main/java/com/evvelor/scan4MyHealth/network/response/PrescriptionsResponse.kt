/*
 * Holds the list of IdPrescription ids that Gson reads from the "data" key.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName

data class PrescriptionsResponse(
    @SerializedName("data")
    val data: List<IdPrescription>
)
