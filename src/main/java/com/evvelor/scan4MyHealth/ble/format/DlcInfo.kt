/*
 * Parses 17-byte records into DlcBean objects during construction. Each record's date and fields
 * are read at fixed offsets, and three of the fields are capped at 2.
 */
package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.utils.toUInt
import java.time.LocalDateTime

class DlcInfo(var bytes: ByteArray) {

    /**
     * A partial record at the end is dropped: 40 bytes give 2 records and leave 6 bytes unread.
     */
    var size = bytes.size / 17
    var dlc = ArrayList<DlcBean>()

    init {
        for(i:Int in 0..(size-1)) {

            val i = i*17
            val year = bytes.setRange(i, 2).toUInt()
            val month = bytes.setRange(i + 2, 1).toUInt()
            val day = bytes.setRange(i + 3, 1).toUInt()
            val hour = bytes.setRange(i + 4, 1).toUInt()
            val minute = bytes.setRange(i + 5, 1).toUInt()
            val sec = bytes.setRange(i + 6, 1).toUInt()

            // LocalDateTime.of throws DateTimeException on an impossible date such as day 31 in
            // April, so a bad record makes the whole constructor fail.
            var time =
                LocalDateTime.of(year, month, day, hour, minute, sec)

            dlc.add(DlcBean())
            dlc[i/17].date = time.toString()
            dlc[i/17].timeString = String.format("%04d%02d%02d%02d%02d%02d", year, month, day, hour, minute, sec)
            dlc[i/17].hr = bytes.setRange(i + 7, 2).toUInt()
            dlc[i/17].eface = bytes.setRange(i + 9, 1).toUInt()
            // Values above 2 are capped, so a stored 5 becomes 2 and callers never see more than
            // 2.
            if (dlc[i/17].eface > 2) dlc[i/17].eface = 2

            dlc[i/17].oxy = bytes.setRange(i + 10, 1).toUInt()
            dlc[i/17].pi = bytes.setRange(i + 11, 1).toUInt()
            dlc[i/17].oface = bytes.setRange(i + 12, 1).toUInt()
            if (dlc[i/17].oface > 2) dlc[i/17].oface = 2

            dlc[i/17].prFlag = bytes.setRange(i + 13, 1).toUInt()
            dlc[i/17].pr = bytes.setRange(i + 14, 1).toUInt()
            dlc[i/17].bpiFace = bytes.setRange(i + 15, 1).toUInt()
            if (dlc[i/17].bpiFace > 2) dlc[i/17].bpiFace = 2
            dlc[i/17].voice = bytes.setRange(i + 16, 1).toUInt()
        }
    }
    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
