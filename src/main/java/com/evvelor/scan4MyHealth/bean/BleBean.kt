/*
 * Pairs a display name with a non-null BluetoothDevice for one scan-list row.
 */
package com.evvelor.scan4MyHealth.bean

import android.bluetooth.BluetoothDevice

data class BleBean(var name: String, var bluetoothDevice: BluetoothDevice)
