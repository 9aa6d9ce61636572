package com.evvelor.scan4MyHealth.ble.manager

import android.bluetooth.BluetoothDevice
import android.content.Context

// SHELL: to be written (device link issue).
class BleScanManager {
    private var callBack: Scan? = null

    fun initScan(context: Context) {}

    fun setCallBack(scan: Scan) {
        callBack = scan
    }

    fun stop() {}

    interface Scan {
        fun scanReturn(bluetoothDevice: BluetoothDevice?)
    }
}
