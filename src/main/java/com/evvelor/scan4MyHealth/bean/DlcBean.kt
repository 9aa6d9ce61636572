package com.evvelor.scan4MyHealth.bean

import java.time.LocalDateTime

/**
 * One daily check: heart rate and ECG face, SpO2, PI and oximetry face, PR, BP index face and the
 * voice flag; timeString names the record's ECG wave file.
 */
data class DlcBean(
    var date: String = LocalDateTime.now().toString(),
    var timeString: String = "",
    var hr: Int = 0,
    var eface: Int = 0,
    var oxy: Int = 0,
    var pi: Int = 0,
    var oface: Int = 0,
    var prFlag: Int = 0,
    var pr: Int = 0,
    var bpiFace: Int = 0,
    var voice: Int = 0
)
