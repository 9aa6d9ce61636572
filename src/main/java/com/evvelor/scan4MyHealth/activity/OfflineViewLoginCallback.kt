/*
 * Retrofit login callback used before opening the offline view. A successful check stores
 * userCurrent and calls showDialog on the activity. A rejected or empty response shows a toast and
 * removes the stored token. A transport failure keeps the token and shows a second hint three
 * seconds after the first toast.
 */
package com.evvelor.scan4MyHealth.activity

import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfflineViewLoginCallback (
    private val progressDialog: AlertDialog,
    private val activity: MainActivity
    ) : Callback<LoginResponse> {
        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            val loginResponse = response.body()
            progressDialog.dismiss()
            // A null body or a null success counts as not logged in.
            MainActivity.isLogged = loginResponse?.success ?: false
            if (MainActivity.isLogged && response.body() != null) {
                MainActivity.userCurrent = response.body()!!.data
                // The dialog opens only after userCurrent is set, so it can rely on the current
                // user.
                activity.showDialog()
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "Não existe sessão! Necessário logar-se.",
                    Toast.LENGTH_LONG
                ).show()
                // A later check then finds no token and must log in again.
                SessionManager(activity.applicationContext).removeToken()
            }
        }

        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            progressDialog.dismiss()
            Toast.makeText(
                activity.applicationContext,
                "Falha na comunicação com servidor!",
                Toast.LENGTH_LONG
            ).show()
            // Lembrete para verificar a conexão após 3 segundos
            val handler = Handler()
            // Handler() with no argument binds to the Looper of the thread that runs onFailure, so
            // the delayed toast is posted back to that thread.
            handler.postDelayed({
                showRetryToast()
            }, 3000)
        }

        /**
         * Uses the application context, so the toast does not depend on the activity's window.
         */
        private fun showRetryToast() {
            Toast.makeText(
                activity.applicationContext,
                "Verifique a conexão com a internet e tente novamente.",
                Toast.LENGTH_LONG
            ).show()
        }

}
