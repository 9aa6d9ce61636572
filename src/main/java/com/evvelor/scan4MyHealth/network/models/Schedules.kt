/*
 * Holds one schedule entry as Gson parses it, with its status and label_status text, the nested
 * Prescriptions object, and two fields the JSON need not carry.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class Schedules(
    id: Int,
    date: String,
    status: String,
    date_status: String,
    prescription_id: Int,
    created_at: Date,
    updated_at: Date,
    label_status: String,
    prescription: Prescriptions,
    active: Boolean = false,
    idString: String? = ""
) {
    @SerializedName("id")
    var id = id

    /**
     * date and date_status are kept as strings, unlike the Date timestamps, so Gson does not parse
     * them and callers read them as text.
     */
    @SerializedName("date")
    var date = date

    @SerializedName("status")
    var status = status

    @SerializedName("date_status")
    var date_status = date_status

    @SerializedName("prescription_id")
    var prescription_id = prescription_id

    @SerializedName("created_at")
    var created_at = created_at

    @SerializedName("updated_at")
    var updated_at = updated_at

    @SerializedName("label_status")
    var label_status = label_status

    @SerializedName("prescription")
    var prescription = prescription

    var active = active

    var idString = idString
}
