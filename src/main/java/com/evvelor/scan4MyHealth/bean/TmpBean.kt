package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

/**
 * One thermometer reading in degrees; way indexes Constant.TmpWay.
 */
data class TmpBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var way: Int = 0,
    var tmp: Float = 0f,
    var face: Int = 0,
    var stamped: Boolean = false
)
