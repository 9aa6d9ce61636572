package com.evvelor.scan4MyHealth.bean

/**
 * One user of the device, as usr.dat lists them; id prefixes the user's own files ("<id>dlc.dat")
 * and ico indexes Constant.ICO_IMG.
 */
data class UserBean(
    var id: String = "",
    var name: String = "",
    var ico: Int = 0
)
