/*
 * Holds one MAC address record parsed by Gson, linking a mac_address string to a device_model_id,
 * with timestamps and a laravel_through_key value. Each property reads the JSON key named in its
 * @SerializedName, and the constructor only copies its arguments in.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class MacAddresses (
    id: Int,
    mac_address: String,
    device_model_id: Int,
    created_at: Date,
    updated_at: Date,
    laravel_through_key: String,
) {
    @SerializedName("id")
    var id = id

    @SerializedName("mac_address")
    var mac_address = mac_address

    @SerializedName("device_model_id")
    var device_model_id = device_model_id

    @SerializedName("created_at")
    var created_at = created_at

    @SerializedName("updated_at")
    var updated_at = updated_at

    @SerializedName("laravel_through_key")
    var laravel_through_key = laravel_through_key
}
