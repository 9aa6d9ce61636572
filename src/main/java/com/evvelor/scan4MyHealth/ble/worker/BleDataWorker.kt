package com.evvelor.scan4MyHealth.ble.worker

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.evvelor.scan4MyHealth.ble.format.DeviceInfo

// SHELL: to be written (device link issue).
class BleDataWorker {
    fun initWorker(context: Context, bluetoothDevice: BluetoothDevice?, owner: Any) {}
    fun offlineBtConnected(context: Context, bluetoothDevice: BluetoothDevice, owner: Any) {}
    suspend fun waitConnect() {}
    suspend fun getFile(name: String): Int = 0
    suspend fun getDeviceInfo(): DeviceInfo = TODO()
    suspend fun disconnectDevice() {}
}
