/*
 * Holds the list of User objects that Gson reads from the "data" key.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.User

data class UserResponse(
    @SerializedName("data")
    val data:List<User>
)
