/*
 * Holds one record of sys, dia and pr integers plus a stamped flag.
 */
package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

/**
 * The date default is the current LocalDateTime as ISO-8601 text, read anew at each construction.
 */
data class BpBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "", var sys: Int = 0,
    var dia: Int = 0, var pr: Int = 0,
    var stamped:Boolean = false
)
