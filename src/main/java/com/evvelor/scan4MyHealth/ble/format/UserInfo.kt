/*
 * Parses usr.dat into UserBean records of 18 bytes each. Any bytes left after the last whole
 * record are dropped.
 */
package com.evvelor.scan4MyHealth.ble.format

import com.evvelor.scan4MyHealth.bean.UserBean
import com.evvelor.scan4MyHealth.utils.toUInt

// Each user record of usr.dat is 18 bytes: id (1), name (16, UTF-8, zero padded), icon (1)
class UserInfo(var bytes: ByteArray) {
    var size = bytes.size / 18
    var user = ArrayList<UserBean>()

    init {
        for (i: Int in 0..(size - 1)) {
            val i = i * 18
            // The 16 name bytes are cut at the first zero byte, or all 16 are kept if there is
            // none.
            val name = bytes.setRange(i + 1, 16)
            // The id byte becomes a decimal string, so byte 3 gives "3". The icon is left
            // unclamped here.
            user.add(
                UserBean(
                    bytes.setRange(i, 1).toUInt().toString(),
                    String(name.copyOf(name.indexOf(0).let { if (it < 0) 16 else it }), Charsets.UTF_8),
                    bytes.setRange(i + 17, 1).toUInt()
                )
            )
        }
    }

    private fun ByteArray.setRange(start: Int, len: Int): ByteArray =
        this.copyOfRange(start, start + len)
}
