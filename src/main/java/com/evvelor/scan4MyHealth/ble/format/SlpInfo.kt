/*
 * Parses slm.dat into SlpBean records of 16 bytes each. The face value is capped at 2. No uploaded
 * flag is read for these records.
 */
package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.bean.SlpBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

// Each sleep record of slm.dat is 16 bytes: date/time (7), duration in seconds (4), lowest SpO2
// (1), average SpO2 (1), oxygen drops (2), face (1)
class SlpInfo(var bytes: ByteArray) {
    /**
     * 40 bytes give 2 records, and the last 8 bytes are skipped.
     */
    var size = bytes.size / 16
    var slp = ArrayList<SlpBean>()

    init {
        for (i: Int in 0..(size - 1)) {
            // This is the byte offset, and i/16 is the record index: offset 32 is record 2.
            val i = i * 16
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()
            val time = LocalDateTime.of(year, month, day, hour, minute, sec)

            slp.add(SlpBean())
            slp[i/16].date = time.toString()
            slp[i/16].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            // The four bytes hold whole seconds: a raw 28800 is eight hours.
            slp[i/16].time = bytes.setRange(i + 7, 4).toUInt()
            slp[i/16].lowOxy = bytes.setRange(i + 11, 1).toUInt()
            slp[i/16].avgOxy = bytes.setRange(i + 12, 1).toUInt()
            slp[i/16].drops = bytes.setRange(i + 13, 2).toUInt()
            slp[i/16].face = bytes.setRange(i + 15, 1).toUInt()
            // Any face above 2 is stored as 2.
            if (slp[i/16].face > 2) slp[i/16].face = 2
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
