/*
 * Parses the pedometer file into PedBean records of 21 bytes each. Each record keeps its time both
 * as a java.util.Date and as a 14-digit string. The scaled fields are divided into floats. Unlike
 * the other parsers here, it reads no uploaded flag.
 */
package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.bean.PedBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

// Each pedometer record is 21 bytes: date/time (7), steps (4), distance in 10 m (2), speed in
// 0.1 km/h (2), calories in 0.1 kcal (2), fat in 0.1 g (2), minutes of exercise (2)
class PedInfo(var bytes: ByteArray) {
    /**
     * 50 bytes give 2 records, and the last 8 bytes are ignored.
     */
    var size = bytes.size / 21
    var ped = ArrayList<PedBean>()

    init {
        for (i: Int in 0..(size - 1)) {
            val i = i * 21
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()
            val time = LocalDateTime.of(year, month, day, hour, minute, sec)

            ped.add(PedBean())
            // The conversion uses the phone's current time zone, so the same bytes give a
            // different instant after that zone changes.
            ped[i/21].date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant())
            // The string is a four-digit year followed by two digits each for the other fields, 14
            // characters in all.
            ped[i/21].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            ped[i/21].step = bytes.setRange(i + 7, 4).toUInt()
            // The raw value is divided by 100, so 250 becomes 2.5.
            ped[i/21].dis = bytes.setRange(i + 11, 2).toUInt() / 100F
            ped[i/21].speed = bytes.setRange(i + 13, 2).toUInt() / 10F
            ped[i/21].cal = bytes.setRange(i + 15, 2).toUInt() / 10F
            ped[i/21].fat = bytes.setRange(i + 17, 2).toUInt() / 10F
            // The minutes are kept unscaled.
            ped[i/21].time = bytes.setRange(i + 19, 2).toUInt()
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
