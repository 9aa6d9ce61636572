/*
 * Carries a login reply: a success flag, message, access token, user and medical health record.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.network.models.UserDescription

data class LoginResponse(
    val success: Boolean,
    val message: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("data")
    val data:User,
    @SerializedName("medical_health_record")
    val description:UserDescription
)
