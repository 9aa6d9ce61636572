/*
 * Suspending MainActivity extension that suspends on the class-level bleWorker's waitConnect.
 */
package com.evvelor.scan4MyHealth.activity

suspend fun MainActivity.waitForBtConnection() {
    MainActivity.bleWorker.waitConnect()
}
