/*
 * Parses a buffer of fixed 11-byte temperature records into a list of TmpBean objects, all built
 * in the constructor. Only whole records are read. Each field is sliced out with setRange,
 * converted with toUInt, and stored on a new bean. The stamped flag is then read from shared
 * preferences under a key built from the record's timestamp and temperature.
 */
package com.evvelor.scan4MyHealth.ble.format

import android.content.Context
import android.content.SharedPreferences
import com.evvelor.scan4MyHealth.bean.TmpBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

class TmpInfo {
    lateinit var bytes: ByteArray
    var size = 0
    var Tmp = ArrayList<TmpBean>()

    constructor(bytes: ByteArray,ctx:Context) {
        this.bytes = bytes
        // each record is 11 bytes: date/time (7), way (1), temperature (2), face (1)
        this.size = bytes.size / 11
        var sharedPreferences: SharedPreferences =
            ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE);
        var time: LocalDateTime
        for (i in 0 until size) {
            val offset = 11 * i
            val year = bytes.setRange(offset, 2).toUInt()
            val month = bytes.setRange(offset + 2, 1).toUInt()
            val day = bytes.setRange(offset + 3, 1).toUInt()
            val hour = bytes.setRange(offset + 4, 1).toUInt()
            val minute = bytes.setRange(offset + 5, 1).toUInt()
            val second = bytes.setRange(offset + 6, 1).toUInt()
            // LocalDateTime.of throws DateTimeException for out-of-range fields, which aborts the
            // whole constructor.
            time = LocalDateTime.of(year, month, day, hour, minute, second)

            Tmp.add(TmpBean())
            Tmp[i].date = time.toString()
            Tmp[i].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, second)

            Tmp[i].way =
                bytes.setRange(offset + 7, 1).toUInt()
            if (Tmp[i].way > 2) Tmp[i].way = 2
            // The raw value is in tenths of a degree, so 365 becomes 36.5F.
            Tmp[i].tmp = bytes.setRange(offset + 8, 2).toUInt()/10F

            Tmp[i].face =
                bytes.setRange(offset + 10, 1).toUInt()
            if (Tmp[i].face > 2) Tmp[i].face = 2

            // The key is "Tmp" plus the 14-digit timeString plus the float's text form, such as
            // "36.5". A record with no stored key reads as false.
            Tmp[i].stamped = sharedPreferences.getBoolean("Tmp"+Tmp[i].timeString+Tmp[i].tmp, false)
        }

    }


    /**
     * Returns a copy of count bytes starting at startIndex. The size computation keeps every range
     * inside the buffer.
     */
    private fun ByteArray.setRange(startIndex: Int, count: Int): ByteArray {
        return this.copyOfRange(startIndex, count + startIndex)
    }
}
