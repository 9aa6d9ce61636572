/*
 * Drives LoginActivity under Robolectric against the seeded backend stub. Each test first resets
 * the host and the static MainActivity state, then fills the form through the private login helper
 * and clicks the button. Outcomes are read from field errors, the latest toast, the
 * "my_shared_preff" preferences, the activity result and what the backend recorded (tokenValid,
 * passwordResets). Since replies arrive asynchronously, any check that depends on the server first
 * waits with TestHost.waitUntil.
 */
package com.evvelor.scan4MyHealth.activity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.TestHost
import com.evvelor.scan4MyHealth.databinding.ActivityLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val mac = "C0:FF:EE:00:00:01"

    @Before
    fun setUp() {
        TestHost.start()
        // The right-password test expects this same value back under the "mac" preference once the
        // session is saved.
        LoginActivity.device = mac
    }

    /**
     * Builds a fresh activity on every call, so each attempt starts from an empty screen. It
     * returns without waiting for the click's outcome, so callers wait for whatever they assert.
     */
    private fun login(email: String, password: String, remember: Boolean = false): Pair<Activity, ActivityLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Binds to the first child of the content frame, which is the layout the activity
        // inflated, so the fields written below are the ones on screen.
        val binding = ActivityLoginBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        binding.editTextEmail.setText(email)
        binding.editTextPassword.setText(password)
        binding.rememberBox.isChecked = remember
        TestHost.waitUntil { true }
        binding.buttonLogin.performClick()
        return activity to binding
    }

    @Test
    fun emptyFieldsAreRefusedAndWrongPasswordShowsTheServerMessage() {
        // Both errors are asserted right after the click with no looper wait, so the empty-field
        // checks are settled synchronously on the click.
        assertEquals("Requer Email", login("", "x").second.editTextEmail.error)
        assertEquals("Requer Password", login("ana@example.com", "").second.editTextPassword.error)
        login("ana@example.com", "wrong")
        // The refusal comes back from the backend asynchronously, so the test waits for a toast
        // before reading its text.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Credenciais inválidas", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rightPasswordStoresTheSessionAndReturnsOk() {
        // remember = true is what lets the second activity at the end of this test show the email
        // pre-filled.
        val (activity, _) = login("ana@example.com", "ana123", remember = true)
        TestHost.waitUntil { activity.isFinishing }
        val prefs = activity.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val token = prefs.getString("access_token", null)!!
        // The token must keep the "Bearer " prefix that the login adds and must still be one the
        // backend accepts.
        assertTrue(token.startsWith("Bearer ") && TestHost.backend.tokenValid(token))
        assertEquals(mac, prefs.getString("mac", null))
        assertEquals("patient", prefs.getString("roleUser", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // TestHost.start cleared userCurrent to null, so a non-null value here can only come from
        // this login.
        assertEquals("Ana Silva", MainActivity.userCurrent!!.name)
        // "remember" keeps the email for the next visit.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("ana@example.com", again.findViewById<EditText>(R.id.editTextEmail).text.toString())
    }

    @Test
    fun withoutANetworkTheToastSaysSoAndNoDialogStaysUp() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the activity see no connection at all.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        login("ana@example.com", "ana123")
        // Read with no wait, so the no-network toast appears synchronously on the click.
        assertEquals("Não existe conexão com internet.", ShadowToast.getTextOfLatestToast())
        // Any progress dialog opened for the attempt must already be dismissed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun forgotPasswordSendsOnlyAKnownEmail() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.forgoutLogin).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The first confirm goes out with the field still empty and must be refused locally.
        dialog.findViewById<Button>(R.id.confirmarForg).performClick()
        assertEquals("Requer Email", dialog.findViewById<EditText>(R.id.email_forgout).error)
        dialog.findViewById<EditText>(R.id.email_forgout).setText("ana@example.com")
        dialog.findViewById<Button>(R.id.confirmarForg).performClick()
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Foi solicitado a recuperação de password\nVerifique sua caixa de mail!", ShadowToast.getTextOfLatestToast())
        // Exactly one recorded reset shows that the refused empty attempt never reached the
        // backend.
        assertEquals(listOf("ana@example.com"), TestHost.backend.passwordResets())
    }
}
