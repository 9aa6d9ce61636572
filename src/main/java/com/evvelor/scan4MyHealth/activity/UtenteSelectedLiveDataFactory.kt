/*
 * No-argument function object that returns a new, empty String MutableLiveData on every call.
 */
package com.evvelor.scan4MyHealth.activity

import androidx.lifecycle.MutableLiveData

object UtenteSelectedLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
