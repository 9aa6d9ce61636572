/*
 * Holds one medication as Gson parses it, including a nested Type object under the key type. The
 * constructor only copies its arguments into mutable properties, each bound to the JSON key named
 * in its @SerializedName.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class Medications (
    id: Int,
    name: String,
    description: String,
    dosage: Float,
    dosage_unit: String,
    frequency: String,
    frequency_unit: String,
    observation: String,
    medicationType_id: Int,
    created_at: Date,
    updated_at: Date,
    type: Type
) {
    @SerializedName("id")
    var id = id

    @SerializedName("name")
    var name = name

    @SerializedName("description")
    var description = description

    @SerializedName("dosage")
    var dosage = dosage

    /**
     * dosage_unit, frequency and frequency_unit read the label_ keys rather than keys matching
     * their own names, so their JSON binding comes from these annotations alone.
     */
    @SerializedName("label_dosage_unit")
    var dosage_unit = dosage_unit

    @SerializedName("label_frequency")
    var frequency = frequency

    @SerializedName("label_frequency_unit")
    var frequency_unit = frequency_unit

    @SerializedName("observation")
    var observation = observation

    @SerializedName("medicationType_id")
    var medicationType_id = medicationType_id

    @SerializedName("created_at")
    var created_at = created_at

    @SerializedName("updated_at")
    var updated_at = updated_at

    @SerializedName("type")
    var type = type
}
