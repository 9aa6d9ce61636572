package com.evvelor.scan4MyHealth.network.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Gson model of "medical_health_record"; toString gives its JSON, which MainActivity reads back.
 */
class UserDescription(
    @SerializedName(value = "description") var description: String
) {
    override fun toString(): String = Gson().toJson(this)
}
