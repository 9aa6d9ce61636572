/*
 * Parses 10-byte records into EcgBean objects during construction, reading each record's date,
 * way, face and voice fields at fixed offsets.
 */
package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.bean.EcgBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

class EcgInfo(var bytes: ByteArray) {

    var size = bytes.size / 10
    var ecg = ArrayList<EcgBean>()

    init {
        for(i:Int in 0..(size-1)) {
            // i is now the byte offset, so i/10 indexes the bean just appended.
            val i = i*10
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()
            var time =
                LocalDateTime.of(year, month, day, hour, minute, sec)

            ecg.add(EcgBean())
            ecg[i/10].date = time.toString()
            ecg[i/10].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)

            ecg[i/10].way = bytes.setRange(i + 7, 1).toUInt()
            ecg[i/10].face = bytes.setRange(i + 8, 1).toUInt()
            // Caps face at 2, so a stored 3 is reported as 2.
            if (ecg[i/10].face > 2) ecg[i/10].face = 2
            ecg[i/10].voice = bytes.setRange(i + 9, 1).toUInt()
        }
    }
    /**
     * Copies len bytes from start, and counting only whole records keeps every range in bounds.
     */
    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
            this.copyOfRange(start, start + len)
}
