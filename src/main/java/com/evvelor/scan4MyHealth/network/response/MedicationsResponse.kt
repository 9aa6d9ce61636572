/*
 * Reads a "data" array of Prescriptions, reachable only through getData.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.Prescriptions

data class MedicationsResponse(
    @SerializedName("data")
    private val data: ArrayList<Prescriptions>
) {
    /**
     * Returns the stored list itself, not a copy.
     */
    fun getData(): ArrayList<Prescriptions> = data
}
