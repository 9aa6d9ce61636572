package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.utils.toUInt
import com.evvelor.scan4MyHealth.utils.unsigned

// Header: cmd at byte 1, package number at 3..4, content length at 5..6, content from byte 7
class CheckMeResponse(var bytes: ByteArray){
    var cmd = bytes[1].unsigned()
    /**
     * Offsets assume at least 7 header bytes; a shorter array throws.
     */
    var pkgNo = bytes.copyOfRange(3, 5).toUInt()
    var len = bytes.copyOfRange(5, 7).toUInt()
    /**
     * Length is clamped to the array, so a truncated packet yields shorter content instead of
     * throwing.
     */
    var content = bytes.copyOfRange(7, (7 + len).coerceIn(7, bytes.size))
}
