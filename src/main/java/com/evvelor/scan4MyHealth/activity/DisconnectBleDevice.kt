/*
 * Suspending MainActivity extension that passes disconnection to the bleWorker reached through the
 * MainActivity class, not this instance.
 */
package com.evvelor.scan4MyHealth.activity

suspend fun MainActivity.disconnectBleDevice() {
    MainActivity.bleWorker.disconnectDevice()
}
