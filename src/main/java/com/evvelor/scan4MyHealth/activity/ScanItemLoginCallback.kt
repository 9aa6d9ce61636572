/*
 * Retrofit login callback used before connecting to a scanned device. A successful check stores
 * userCurrent in MainActivity and connects to the current value of MainActivity.bt. Both a
 * transport failure and a rejected response remove the stored token and restart login with the
 * same device string. The progress dialog is always dismissed first, whatever the outcome.
 */
package com.evvelor.scan4MyHealth.activity

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanItemLoginCallback (
    private val progressDialog: AlertDialog,
    private val activity: MainActivity,
    private val device: String
        ) :
    Callback<LoginResponse> {
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        progressDialog.dismiss()
        Toast.makeText(
            activity.applicationContext,
            t.message,
            Toast.LENGTH_LONG
        ).show()
        // Unlike the offline callbacks, a network failure also clears the token here.
        SessionManager(activity.applicationContext).removeToken()
        // Login is restarted for the same device, so the user can retry the connection.
        activity.initLogin(device)
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        val loginResponse = response.body()
        progressDialog.dismiss()
        MainActivity.isLogged = loginResponse?.success ?: false
        if (MainActivity.isLogged && response.body() != null) {
            MainActivity.userCurrent = response.body()!!.data
            // Connects to MainActivity.bt's current value, not to the device string this callback
            // holds.
            activity.connectToBt(MainActivity.bt.value)
        } else {
            Toast.makeText(
                activity.applicationContext,
                "Logue-se novamente!",
                Toast.LENGTH_LONG
            ).show()
            SessionManager(activity.applicationContext).removeToken()
            activity.initLogin(device)
        }
    }
}
