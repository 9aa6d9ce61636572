/*
 * Drives MainActivity with a session stored by TestHost.login and a device user list copied from
 * the stub files, as if it had been read from the device. setUp resets the static MainActivity
 * state before each test, and launch builds the activity with a "notify" extra that chooses the
 * notification start path. The tests cover four things: the session check on a notification start,
 * the offline area behind button3, logout from drawer item nav_9, and the back-press handling.
 * Results are read from the static currentId and isLogged, the user adapter, toasts, the
 * "my_shared_preff" preferences and the backend's token state.
 */
package com.evvelor.scan4MyHealth.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.TestHost
import com.google.android.material.navigation.NavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionAndDrawersTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.start()
        // This is the stored device user list that the notification start and the offline area
        // read; the second test empties it.
        File("stubs/device/files/usr.dat").copyTo(File(ctx.filesDir, "usr.dat"))
    }

    /**
     * notify defaults to false, which gives the plain start path used by the later tests.
     */
    private fun launch(notify: Boolean = false) = Robolectric.buildActivity(
        MainActivity::class.java, Intent(ctx, MainActivity::class.java).putExtra("notify", notify)
    ).setup().get()

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun startFromANotificationChecksTheSessionAndLoadsTheStoredUsers() {
        // The login runs before the launch, so a stored token is already there when startup checks
        // the session.
        TestHost.login(ctx, "ana@example.com", "ana123")
        val activity = launch(notify = true)
        // Both users come from the copied usr.dat, and the first one, id "1", becomes current.
        TestHost.waitUntil { activity.userAdapter.itemCount == 2 }
        TestHost.waitUntil { MainActivity.currentId == "1" }
        assertEquals("Ana Silva", text(activity, R.id.userName))
        assertEquals("Feminino", text(activity, R.id.userSexo))
        assertEquals("Ana", text(activity, R.id.headName))
        // Another device user: highlighted, selected and shown in the header.
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.right_user)
        // The list gets a fixed size and is laid out by hand so that view holders exist; without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 400, 800)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestHost.waitUntil { MainActivity.currentId == "2" }
        assertEquals("Bruno", text(activity, R.id.headName))
    }

    @Test
    fun startFromANotificationWithNoStoredUsersOrNoServerKeepsGoing() {
        TestHost.login(ctx, "ana@example.com", "ana123")
        // A zero-length usr.dat still has to end with isLogged set, with the adapter holding no
        // users.
        File(ctx.filesDir, "usr.dat").writeBytes(ByteArray(0))
        val activity = launch(notify = true)
        TestHost.waitUntil { MainActivity.isLogged }
        assertEquals(0, activity.userAdapter.itemCount)

        // A server out of reach is no expired session: the token stays for offline use.
        TestHost.backend.unreachable = true
        // The second launch happens while the backend is unreachable. The test waits for the
        // communication-failure toast and then checks that the token was kept.
        launch(notify = true)
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Falha na comunicação com servidor.\nVerifique conexão com internet." }
        assertNotNull(ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE).getString("access_token", null))
    }

    @Test
    fun offlineAreaAsksBeforeGoingOnWithoutTheDevice() {
        // With no stored session, button3 is refused at once with a toast, read with no wait.
        launch().findViewById<View>(R.id.button3).performClick()
        assertEquals("Necessário Logar-se.", ShadowToast.getTextOfLatestToast())

        TestHost.login(ctx, "ana@example.com", "ana123")
        val activity = launch()
        activity.findViewById<View>(R.id.button3).performClick()
        // The confirmation is an AlertDialog, so its text is read from android.R.id.message once
        // it is shown.
        TestHost.waitUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)
                ?.text.toString() == "Deseja prosseguir sem dispositivo?"
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing to go on without the device loads the stored users, hides the scan layout and
        // selects user "1".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.waitUntil { activity.userAdapter.itemCount == 2 }
        assertEquals(View.GONE, activity.bindingScan.scanLayout.visibility)
        assertEquals("1", MainActivity.currentId)

        // A session the backend no longer knows is dropped.
        TestHost.backend.reset()
        // backend.reset makes the stored token unknown to the backend, so this check has to drop
        // the local token and show the no-session toast.
        launch().findViewById<View>(R.id.button3).performClick()
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Não existe sessão! Necessário logar-se." }
        assertNull(ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE).getString("access_token", null))
    }

    @Test
    fun logoutEndsTheSession() {
        TestHost.login(ctx, "ana@example.com", "ana123")
        val token = ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE).getString("access_token", null)!!
        val activity = launch()
        // Logout is asynchronous. The backend first stops accepting the token, and then the local
        // token is removed, so each step gets its own wait.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_9, 0)
        TestHost.waitUntil { !TestHost.backend.tokenValid(token) }
        TestHost.waitUntil { ctx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE).getString("access_token", null) == null }
    }

    @Test
    fun networkIndicatorAndBackPress() {
        val activity = launch()
        // Robolectric starts with an active network, so the "on" indicator shows and the "off" one
        // is hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hearton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.heartoff).visibility)

        // TestHost.start set loading to true; it is cleared here before the back presses are
        // tested.
        MainActivity.loading = false
        // Clears earlier launches so the checks below see only what the back presses start.
        shadowOf(activity).clearNextStartedActivities()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Pressione para voltar para a tela principal.", ShadowToast.getTextOfLatestToast())
        // The first back press only warns with a toast and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressedDispatcher.onBackPressed()
        // The second press starts an intent that carries at least one category.
        assertFalse(shadowOf(activity).nextStartedActivity.getCategories().isEmpty())
    }
}
