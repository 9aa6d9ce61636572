/*
 * Wraps the IndicativeMobile object that Gson reads from the "indicative_mobile" key of a
 * response.
 */
package com.evvelor.scan4MyHealth.network.response

import com.google.gson.annotations.SerializedName
import com.evvelor.scan4MyHealth.network.models.IndicativeMobile

class IndicativeMobileResponse (
    @SerializedName("indicative_mobile")
    private val indicative_mobile: IndicativeMobile
)
