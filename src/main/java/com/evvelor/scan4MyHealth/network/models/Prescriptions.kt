/*
 * Holds one prescription as Gson parses it: its date range and first schedule date, dosage and
 * frequency, the user, medication and responsible ids, and the full Medications object nested
 * under medication. Each property binds to the JSON key in its @SerializedName, and Date fields
 * are parsed with whatever date format the Gson instance uses.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class Prescriptions (
    id: Int,
    start_at: Date,
    end_at: Date,
    date_first_schedule: Date,
    dosage: Float,
    dosage_unit: String,
    frequency: String,
    frequency_unit: String,
    observation: String,
    user_id: Int,
    medication_id: Int,
    responsible_id: Int,
    updated_at: Date,
    deleted_at: Date,
    medication: Medications,
) {
    @SerializedName("id")
    var id = id

    @SerializedName("start_at")
    var start_at = start_at

    @SerializedName("end_at")
    var end_at = end_at

    @SerializedName("date_first_schedule")
    var date_first_schedule = date_first_schedule

    @SerializedName("dosage")
    var dosage = dosage

    /**
     * As in Medications, the unit and frequency properties take the label_ variants of the keys,
     * so their JSON names differ from the property names.
     */
    @SerializedName("label_dosage_unit")
    var dosage_unit = dosage_unit

    @SerializedName("label_frequency")
    var frequency = frequency

    @SerializedName("label_frequency_unit")
    var frequency_unit = frequency_unit

    @SerializedName("observation")
    var observation = observation

    @SerializedName("user_id")
    var user_id = user_id

    @SerializedName("medication_id")
    var medication_id = medication_id

    @SerializedName("responsible_id")
    var responsible_id = responsible_id

    @SerializedName("updated_at")
    var updated_at = updated_at

    @SerializedName("deleted_at")
    var deleted_at = deleted_at

    @SerializedName("medication")
    var medication = medication
}
