/*
 * Holds one oxygen reading with integer oxy, pr and pi values; date defaults to the creation time,
 * as LocalDateTime text.
 */
package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

data class OxyBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var way: Int = 0,
    var oxy: Int = 0,
    var pr: Int = 0,
    var pi: Int = 0,
    var face: Int = 0,
    var stamped: Boolean = false, // 是否有时间戳
)
