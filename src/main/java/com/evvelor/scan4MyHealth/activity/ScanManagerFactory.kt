/*
 * No-argument function object that builds a new BleScanManager on every call.
 */
package com.evvelor.scan4MyHealth.activity

import com.evvelor.scan4MyHealth.ble.manager.BleScanManager

object ScanManagerFactory : () -> BleScanManager {
    override fun invoke(): BleScanManager {
        return BleScanManager()
    }
}
