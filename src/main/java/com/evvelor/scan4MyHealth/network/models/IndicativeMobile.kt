/*
 * Holds one indicative record parsed by Gson, with a country_id reference and Date timestamps; the
 * constructor only copies its arguments into mutable properties bound to their @SerializedName
 * keys.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class IndicativeMobile(
    id: Int,
    indicative: String,
    country_id: Int,
    created_at: Date,
    updated_at: Date,
) {
    @SerializedName("id")
    var id = id

    @SerializedName("indicative")
    var indicative = indicative

    @SerializedName("country_id")
    var country_id = country_id

    @SerializedName("created_at")
    var created_at = created_at

    @SerializedName("updated_at")
    var updated_at = updated_at
}
