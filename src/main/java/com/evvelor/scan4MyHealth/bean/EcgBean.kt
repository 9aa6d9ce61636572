/*
 * Holds one ECG record; date defaults to the creation moment, as LocalDateTime ISO text.
 */
package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

data class EcgBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var way: Int = 0,
    var face: Int = 0,
    var voice: Int = 0
)
