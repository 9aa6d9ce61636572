/*
 * Retrofit login callback that writes the outcome into MainActivity's class-level isLogged and
 * userCurrent. After a successful check with a saved file at the userdt path, it parses the file
 * into UserInfo, adds each user to the adapter and selects the first one. The progress dialog is
 * dismissed first on every path, whatever the result.
 */
package com.evvelor.scan4MyHealth.activity

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.evvelor.scan4MyHealth.ble.format.UserInfo
import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the login check for offline use: on success it loads the saved user file; a rejected
 * session drops the stored token, and failure to reach the server keeps it.
 */
class OfflineLoginCallback (
    private val progressDialog: AlertDialog,
    private val activity: MainActivity
        ) :
    Callback<LoginResponse> {
    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        val loginResponse = response.body()
        progressDialog.dismiss()
        // A null body or a null success both count as not logged in.
        MainActivity.isLogged = loginResponse?.success ?: false
        // The body is checked again so that the !! on the next line cannot fail.
        if (MainActivity.isLogged && response.body() != null) {
            MainActivity.userCurrent = response.body()!!.data
            activity.runOnUiThread { hideScanViews() }
            // Without a saved file the adapter is left untouched and loading keeps its current
            // value.
            if (File(Constant.getPathX(activity.userdt)).exists()) {
                // The same path is built twice; the file is read fully into memory before UserInfo
                // parses it.
                activity.userInfo =
                    UserInfo(File(Constant.getPathX(activity.userdt)).readBytes())
                activity.userInfo.user.forEach { elem ->
                    activity.userAdapter.addUser(elem)
                }
                Thread.sleep(300)
                activity.userAdapter.setUserColor(0)
                // A file that holds no users leaves nothing selected.
                if (activity.userAdapter.mUserData.isNotEmpty()) activity.onUserItemClick(
                    activity.userAdapter.mUserData[0],
                    0
                )
                // loading is reset only on this path, after the first user has been selected.
                MainActivity.loading = false
            }
        } else {
            Toast.makeText(
                activity.applicationContext,
                "Sessão expirada! Conecte-se novamente.",
                Toast.LENGTH_LONG
            ).show()
            // Only a rejected or empty response reaches this branch, so a later check starts with
            // no stored session.
            SessionManager(activity.applicationContext).removeToken()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the three scan views take no layout space.
     */
    private fun hideScanViews() {
        val binding = activity.bindingScan
        binding.scanTitle.visibility = View.GONE
        binding.bleTable.visibility = View.GONE
        binding.scanLayout.visibility = View.GONE
    }

    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        // The dialog is closed before the toast so it does not stay open after a failed call.
        progressDialog.dismiss()
        Toast.makeText(
            activity.applicationContext,
            "Falha na comunicação com servidor.\nVerifique conexão com internet.",
            Toast.LENGTH_LONG
        ).show()
        // A network failure keeps the token; only a rejected session clears it.
    }

}
