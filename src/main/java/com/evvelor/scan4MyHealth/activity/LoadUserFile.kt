/*
 * Suspending MainActivity extension that asks the class-level bleWorker for the file of this
 * activity's userdt and returns its Int result.
 */
package com.evvelor.scan4MyHealth.activity

suspend fun MainActivity.loadUserFile(): Int {
    return MainActivity.bleWorker.getFile(userdt)
}
