/*
 * Login screen that checks the trimmed email and password, then sends them with the shared device
 * value through Retrofit behind a progress dialog. isConnect, fed by connectivity LiveData
 * observed in onStart, and a non-empty device together gate the request. Success saves the bearer
 * token and user through SessionManager, sets MainActivity's static login state and finishes with
 * RESULT_OK; failure shows a server or connection message in a toast.
 */
package com.evvelor.scan4MyHealth.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.evvelor.scan4MyHealth.databinding.ActivityLoginBinding
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.network.utils.DialogForgoutPassword
import com.evvelor.scan4MyHealth.utils.DialogUtil
import com.evvelor.scan4MyHealth.utils.LiveDataInternetConnections
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {

    /**
     * Created in onCreate and observed from onStart, so it must exist before onStart runs.
     */
    private lateinit var connectionLiveData: LiveDataInternetConnections
    private var isConnect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rememberBox = binding.rememberBox
        val editTextEmail = binding.editTextEmail
        val editTextPassword = binding.editTextPassword
        val forgoutLogin = binding.forgoutLogin
        val buttonLogin = binding.buttonLogin

        connectionLiveData = LiveDataInternetConnections(application)

        // One progress dialog is shared by every request from this screen and dismissed in both
        // callbacks.
        val dialog = DialogUtil(this).setProgressDialog("Aguarde...")
        Log.d("envio mac", device)

        // The remember flag and saved email come from this private preferences file; the checkbox
        // starts in the stored state.
        var sharedPreferences = getSharedPreferences("my_shared_preff", MODE_PRIVATE)
        var remember = sharedPreferences.getBoolean("remember", false)
        rememberBox.isChecked = remember

        // Any stored token is cleared whenever the screen is created, so only a successful login
        // here saves a new one.
        SessionManager(applicationContext).removeToken()

        if (remember) {
            editTextEmail.setText(sharedPreferences.getString("emailUser", "").toString().trim())
        }

        forgoutLogin.setOnClickListener {
            DialogForgoutPassword(this).showDialog()
        }

        buttonLogin.setOnClickListener {

            val email = editTextEmail.text.toString().trim()
            val password = editTextPassword.text.toString().trim()

            // Both fields are trimmed first, so whitespace-only input counts as empty; email is
            // checked before password and gets focus first.
            if (email.isEmpty()) {
                editTextEmail.error = "Requer Email"
                editTextEmail.requestFocus()
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                editTextPassword.error = "Requer Password"
                editTextPassword.requestFocus()
                return@setOnClickListener
            }

            editTextEmail.clearFocus()
            editTextPassword.clearFocus()

            // Connectivity wins over the device check: offline with an empty device shows the
            // no-connection toast, online with an empty device shows Device Invalido.
            if (device.isNotEmpty() && isConnect) {

                // The remember choice is saved before the request, so it sticks even when login
                // fails.
                SessionManager(applicationContext).rememberLogin(rememberBox.isChecked)

                val call = RetrofitClient.instance.userLogin(email, password, device)
                dialog.show()

                call.enqueue(object : Callback<LoginResponse> {
                    override fun onResponse(
                        call: Call<LoginResponse>,
                        response: Response<LoginResponse>
                    ) {

                        dialog.dismiss()

                        // A null body, as on an error status, counts as not logged in and falls to
                        // the error branch.
                        MainActivity.isLogged = response.body()?.success ?: false

                        if (MainActivity.isLogged) {

                            val token = response.body()!!.accessToken

                            val user = response.body()!!.data

                            // The token is stored with the Bearer prefix already attached.
                            SessionManager(applicationContext).saveToken("Bearer $token")
                            SessionManager(applicationContext).saveUser(user, device)

                            MainActivity.userCurrent = user
                            MainActivity.login = response.body()!!.success
                            setResult(RESULT_OK)
                            finish()

                        } else {
                            try {
                                // Error text comes from the JSON error body when present, else
                                // from the body's message; unparsable JSON or a missing message
                                // key lands in the catch and shows the exception text.
                                val obj =
                                    response.errorBody()?.string()?.let { JSONObject(it) }
                                var message: String?

                                if (obj == null) {
                                    message = response.body()?.message
                                } else {
                                    message = obj.getString("message")
                                }
                                Toast.makeText(this@LoginActivity, message, Toast.LENGTH_LONG)
                                    .show()
                            } catch (e: Exception) {
                                Toast.makeText(this@LoginActivity, e.message, Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }

                    // Called when the request could not complete, such as without network; the
                    // dialog is dismissed here too.
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        dialog.dismiss()
                        Toast.makeText(
                            this@LoginActivity,
                            "Falha na comunicação com servidor!\nVerifique conexão com internet.",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                })

            } else if (!isConnect) {
                Toast.makeText(
                    applicationContext,
                    "Não existe conexão com internet.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    applicationContext,
                    "Device Invalido",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // isConnect stays false until the first emission, so an early tap reports no connection.
        // The previous start's observer is dropped first, so returns to the screen add none.
        connectionLiveData.removeObservers(this)
        connectionLiveData.observe(this, Observer { isConnect ->
            this.isConnect = isConnect
        })
    }

    companion object {
        /**
         * Shared device identifier sent with the credentials; while it is empty and the device is
         * online, taps only show the invalid-device toast.
         */
        var device = ""
    }
}
