package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

/**
 * One night of the sleep monitor: duration in seconds, lowest and average SpO2, number of oxygen
 * drops and the result face.
 */
data class SlpBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var time: Int = 0,
    var lowOxy: Int = 0,
    var avgOxy: Int = 0,
    var drops: Int = 0,
    var face: Int = 0
)
