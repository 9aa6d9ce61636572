package com.evvelor.scan4MyHealth.ble.format

import android.content.Context
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

// An ECG wave file, named by its record's timeString: date/time (7), hr, qrs, qt, qtc (2 each),
// st (2, signed), pvcs (2), then the samples (2 bytes each, signed)
class EcgWaveInfo(var bytes: ByteArray, ctx: Context) {
    var time: LocalDateTime
    var hr = bytes.setRange(7, 2).toUInt()
    var qrs = bytes.setRange(9, 2).toUInt()
    var qt = bytes.setRange(11, 2).toUInt()
    var qtc = bytes.setRange(13, 2).toUInt()
    /**
     * The two bytes are read back as a signed 16-bit value, so 65535 becomes -1.
     */
    var st = bytes.setRange(15, 2).toUInt().toShort().toInt()
    var pvcs = bytes.setRange(17, 2).toUInt()
    /**
     * Any odd trailing byte is dropped. For example, 1019 bytes give (1019 - 19) / 2 = 500
     * samples.
     */
    var waveSize = (bytes.size - 19) / 2
    var waveList = IntArray(waveSize) { bytes.setRange(19 + it * 2, 2).toUInt().toShort().toInt() }
    var stamped: Boolean

    init {
        // LocalDateTime.of throws DateTimeException on an impossible field, such as month 0, so
        // the whole file fails.
        time = LocalDateTime.of(
            bytes.setRange(0, 2).toUInt(), bytes.setRange(2, 1).toUInt(), bytes.setRange(3, 1).toUInt(),
            bytes.setRange(4, 1).toUInt(), bytes.setRange(5, 1).toUInt(), bytes.setRange(6, 1).toUInt()
        )
        val sharedPreff = ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        // Same key as SendDataAPi.synchronizeECG and synchronizeDLC stamp after an upload.
        stamped = sharedPreff.getBoolean("Ecg" + time + hr + st + qrs + pvcs + qtc + qt, false)
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
