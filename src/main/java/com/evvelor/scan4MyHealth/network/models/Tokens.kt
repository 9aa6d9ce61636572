/*
 * Holds one token record read from JSON by Gson, with each property bound to its JSON key by
 * SerializedName; User keeps a list of these.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson parses the three Date fields with the date format configured on its own instance.
 */
class Tokens(
    @SerializedName(value = "id") var id: String,
    @SerializedName(value = "user_id") var user_id: Int,
    @SerializedName(value = "client_id") var client_id: Int,
    @SerializedName(value = "name") var name: String,
    @SerializedName(value = "scopes") var scopes: ArrayList<String>,
    @SerializedName(value = "revoked") var revoked: Boolean,
    @SerializedName(value = "created_at") var created_at: Date,
    @SerializedName(value = "updated_at") var updated_at: Date,
    @SerializedName(value = "expires_at") var expires_at: Date
)
