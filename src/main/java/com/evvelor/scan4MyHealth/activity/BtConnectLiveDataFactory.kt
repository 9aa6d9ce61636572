/*
 * No-argument function object that returns a new, empty Boolean MutableLiveData on every call.
 */
package com.evvelor.scan4MyHealth.activity

import androidx.lifecycle.MutableLiveData

object BtConnectLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
