/*
 * Splits the bytes into fixed-width records and turns each into a BpBean holding its date,
 * readings and a stamped flag from app preferences. All parsing happens during construction, so Bp
 * is complete once it returns.
 */
package com.evvelor.scan4MyHealth.ble.format

import android.content.Context
import com.evvelor.scan4MyHealth.bean.BpBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

// Each BP record is 11 bytes: date/time (7), sys (2), dia (1), pr (1)
class BpInfo(var bytes: ByteArray, ctx : Context) {
    /**
     * Counts whole records only: 25 bytes give 2 records, and the last 3 bytes are never read.
     */
    var size = bytes.size / 11
    var Bp = ArrayList<BpBean>()
    init {
        val sharedPreff = ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)

        for (i: Int in 0..(size - 1)) {
            // This is the record's byte offset, so i/11 below gives back the index of the bean
            // just added.
            val i = i * 11
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()

            var time = LocalDateTime.of(year, month, day, hour, minute, sec)


            Bp.add(BpBean())
            Bp[i/11].date = time.toString()

            // The same instant as date, as the key string "yyyyMMddHHmmss".
            Bp[i/11].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            Bp[i/11].sys = bytes.setRange(i + 7, 2).toUInt()
            Bp[i/11].dia = bytes.setRange(i + 9, 1).toUInt()
            Bp[i/11].pr = bytes.setRange(i + 10, 1).toUInt()
            // Stamped is read from preferences under a key built from this record's own values,
            // and is false if that key was never stored.
            Bp[i/11].stamped = sharedPreff.getBoolean("Bp" + Bp[i/11].timeString + Bp[i/11].sys + Bp[i/11].dia + Bp[i/11].pr,false)
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)

}
