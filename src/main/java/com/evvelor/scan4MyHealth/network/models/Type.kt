package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a medication's "type".
 */
class Type(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
)
