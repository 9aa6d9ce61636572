/*
 * Reports connectivity as LiveData. When it gains its first active observer, it sets the current
 * state at once and registers a default-network callback. When its last observer leaves, it
 * unregisters that callback, so callbacks run only while someone is watching.
 */
package com.evvelor.scan4MyHealth.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * True while the device has a network with internet, false otherwise; updated by the system's
 * network callbacks while observed.
 */
class LiveDataInternetConnections(application: Application) : LiveData<Boolean>() {
    private val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        // Re-checks rather than posting false, since another network may still be up when one is
        // lost.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    private fun isConnected(): Boolean = manager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        // Set synchronously on the main thread so a new observer gets the current state before any
        // callback fires.
        value = isConnected()
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
