/*
 * Holds one glucose reading and its note; date defaults to the creation time, as LocalDateTime
 * text.
 */
package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

data class GluBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var glu: Float = 0f,
    var note: String = "",
    var stamped: Boolean = false, // 是否有时间戳
)
