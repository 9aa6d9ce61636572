/*
 * Parses oxi.dat into OxyBean records of 12 bytes each. Any bytes after the last whole record are
 * ignored. The way and face values are capped at 2, and each record's uploaded flag is read from
 * shared preferences under a key built from its time and values.
 */
package com.evvelor.scan4MyHealth.ble.format

import android.content.Context
import com.evvelor.scan4MyHealth.bean.OxyBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

// Each oximeter record of oxi.dat is 12 bytes: date/time (7), way, SpO2, PR, PI, face (1 each)
class OxyInfo(var bytes: ByteArray, ctx: Context) {
    /**
     * 30 bytes give 2 records, and the last 6 bytes are skipped.
     */
    var size = bytes.size / 12
    var Oxy = ArrayList<OxyBean>()

    init {
        val sharedPreff = ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        for (i: Int in 0..(size - 1)) {
            // This is the byte offset of the record, and i/12 is its index in Oxy: offset 24 is
            // record 2.
            val i = i * 12
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()
            val time = LocalDateTime.of(year, month, day, hour, minute, sec)

            Oxy.add(OxyBean())
            Oxy[i/12].date = time.toString()
            Oxy[i/12].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            Oxy[i/12].way = bytes.setRange(i + 7, 1).toUInt()
            // Any way above 2 is stored as 2, so a raw 5 becomes 2.
            if (Oxy[i/12].way > 2) Oxy[i/12].way = 2
            Oxy[i/12].oxy = bytes.setRange(i + 8, 1).toUInt()
            Oxy[i/12].pr = bytes.setRange(i + 9, 1).toUInt()
            Oxy[i/12].pi = bytes.setRange(i + 10, 1).toUInt()
            Oxy[i/12].face = bytes.setRange(i + 11, 1).toUInt()
            // The face value is capped the same way, so it never goes above 2.
            if (Oxy[i/12].face > 2) Oxy[i/12].face = 2
            // Same key as SendDataAPi.synchronizeOxy stamps after an upload.
            Oxy[i/12].stamped = sharedPreff.getBoolean("Oxy" + Oxy[i/12].timeString + Oxy[i/12].oxy + Oxy[i/12].pr + Oxy[i/12].pi, false)
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
