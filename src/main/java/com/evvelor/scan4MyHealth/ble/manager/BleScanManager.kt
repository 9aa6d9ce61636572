/*
 * Starts a Bluetooth LE scan and posts each result's device to the callback on the main thread.
 * Missing scan permissions are requested first when the context is an activity. setCallBack may be
 * called before or after initScan, but results that arrive while no callback is set are dropped.
 * stop ends the scan started by start.
 */
package com.evvelor.scan4MyHealth.ble.manager

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

// Scans for Bluetooth LE devices and hands each result's device to the callback on the main thread.
class BleScanManager {
    private var callBack: Scan? = null
    private var scanner: BluetoothLeScanner? = null
    private var handler: Handler? = null

    /**
     * Results arrive off the main thread and are posted to the main looper. The same device can be
     * reported many times.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            handler?.post { callBack?.scanReturn(result.device) }
        }
    }

    // Without the scan permissions an activity asks for them first and scans once they are granted.
    fun initScan(context: Context) {
        // The handler is created before start can run, so the scan callback never posts through a
        // null handler.
        handler = Handler(Looper.getMainLooper())
        // Android 12 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT, while older versions
        // need fine location.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // A context that is not a ComponentActivity goes straight to start, even when permissions
        // are missing.
        if (missing.isNotEmpty() && context is ComponentActivity) {
            context.activityResultRegistry.register("scan", ActivityResultContracts.RequestMultiplePermissions()) {
                // The scan starts only if every requested permission was granted. Any denial
                // leaves no scan running.
                if (!it.containsValue(false)) start(context)
            }.launch(missing.toTypedArray())
        } else {
            start(context)
        }
    }

    private fun start(context: Context) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // With no Bluetooth adapter, the scanner stays null and both startScan and stop do
        // nothing.
        scanner = manager.adapter?.bluetoothLeScanner
        scanner?.startScan(scanCallback)
    }

    fun setCallBack(scan: Scan) {
        callBack = scan
    }

    fun stop() {
        scanner?.stopScan(scanCallback)
    }

    interface Scan {
        fun scanReturn(bluetoothDevice: BluetoothDevice?)
    }
}
