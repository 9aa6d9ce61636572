/*
 * Parses a glucose file into GluBean records of 9 bytes each. Each record is marked as already
 * uploaded by looking up its key in shared preferences. An invalid date field makes
 * LocalDateTime.of throw, which ends the whole parse.
 */
package com.evvelor.scan4MyHealth.ble.format

import android.content.Context
import com.evvelor.scan4MyHealth.bean.GluBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

// Each glucose record is 9 bytes: date/time (7), glucose in tenths of mmol/L (2)
class GluInfo(var bytes: ByteArray, ctx: Context) {
    /**
     * Integer division drops a short tail: 20 bytes give 2 records, and 0 bytes give the empty
     * range 0..-1.
     */
    var size = bytes.size / 9
    var glu = ArrayList<GluBean>()

    init {
        val sharedPreff = ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        for (i: Int in 0..(size - 1)) {
            // The loop index is shadowed by the record's byte offset, so i/9 recovers the index:
            // record 2 starts at byte 18.
            val i = i * 9
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()
            val time = LocalDateTime.of(year, month, day, hour, minute, sec)

            glu.add(GluBean())
            glu[i/9].date = time.toString()
            glu[i/9].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            // The value is stored in tenths, so a raw 56 becomes 5.6.
            glu[i/9].glu = bytes.setRange(i + 7, 2).toUInt() / 10F
            // Same key as SendDataAPi.synchronizeGlu stamps after an upload.
            glu[i/9].stamped = sharedPreff.getBoolean("Glu" + glu[i/9].timeString + glu[i/9].glu, false)
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
