package com.evvelor.scan4MyHealth.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.TestHost
import com.evvelor.scan4MyHealth.activity.LoginActivity
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.network.models.User
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import device.CheckmeStandIn
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    // The wave of user 1's newest daily check, fetched from the device once the daily check shows it.
    private val wave get() = File(Constant.getPathX("20261211083140"))

    /**
     * Every .dat file under stubs/device/files must sit at Constant.getPathX(name) with identical
     * bytes. The file name is the failure message, so a mismatch names the file that differs.
     */
    private fun assertEveryFileLoaded() {
        for (file in File("stubs/device/files").listFiles { f -> f.name.endsWith(".dat") }!!) {
            assertArrayEquals(file.name, file.readBytes(), File(Constant.getPathX(file.name)).readBytes())
        }
    }

    private fun startWithDeviceInRange() {
        TestHost.start()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // These holders are static and TestHost.start does not reset them, so values left by an
        // earlier test would otherwise carry over.
        MainActivity.bt.value = null
        MainActivity.btConnect.value = false
        MainActivity.errorBt.value = false
        CheckmeStandIn.putInRange(app)
    }

    /** Taps the scan list's first row once it is laid out. */
    private fun tapFirstRow(list: RecyclerView) {
        // View holders exist only after a layout pass, so the helper waits with the looper running
        // before it taps.
        TestHost.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun pickedCheckmeIsLoadedAndItsInfoShown() {
        startWithDeviceInRange()
        val ana = TestHost.login(app, "ana@example.com", "ana123", CheckmeStandIn.MAC)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            CheckmeStandIn.putInRange(app) // seen again by the running scan
            // An advertiser with no name is not listed.
            val nameless = ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("12:34:56:78:9A:BD"), null, -60, 0)
            shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks
                .forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, nameless) }
            val list = activity.bindingScan.bleTable
            TestHost.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
            assertEquals(1, list.adapter!!.itemCount)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(CheckmeStandIn.MAC, row.findViewById<TextView>(R.id.macbt).text)

            // A tap while the list is being redrawn for another Checkme is let go.
            val other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("12:34:56:78:9A:BE")
            shadowOf(other).setName("Checkme Pro 0002")
            activity.scanReturn(other)
            assertEquals(2, list.adapter!!.itemCount)
            // The row view captured before scanReturn is tapped here, and the tap must leave bt
            // unset.
            row.performClick()
            assertNull(MainActivity.bt.value)

            // A fresh first row, laid out after the redraw, is tapped; this one starts the link.
            tapFirstRow(list)
            // The whole file load gets up to 30 s.
            TestHost.waitUntil(30000) { !MainActivity.loading }
            assertEveryFileLoaded()
            assertEquals(listOf("1", "2"), activity.userAdapter.mUserData.map { it.id })
            assertTrue(MainActivity.btConnect.value!!)
            // The stored session, checked again, lets the daily check send the current user's readings.
            TestHost.waitUntil { TestHost.backend.readings("daily-checks").size == 3 }
            assertEquals(setOf(ana.id.toString()), TestHost.backend.readings("daily-checks").map { it["user_id"] }.toSet())

            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_6)
            TestHost.waitUntil { activity.findViewById<TextView>(R.id.text)?.text?.isNotEmpty() == true }
            val shown = activity.findViewById<TextView>(R.id.text).text.lines().map { it.trim() }
            val info = JSONObject(File("stubs/device/info.json").readText())
            // The info screen shows one "key: value" line per key of info.json plus a final empty
            // line. For example, keys a=1 and b=2 must show as "a: 1", "b: 2", "".
            assertEquals(info.keys().asSequence().map { "$it: ${info[it]}" }.toList() + "", shown)

            // Logout also lets the device go.
            activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
                .menu.performIdentifierAction(R.id.nav_9, 0)
            // Logout must also drop the link, turning btConnect false.
            TestHost.waitUntil { MainActivity.btConnect.value == false }
        }
    }

    @Test
    fun deviceThatStopsAnsweringIsAbandoned() {
        startWithDeviceInRange()
        // Silenced before connecting, so the handshake gets no answer at all.
        CheckmeStandIn.answering = false
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CheckmeStandIn.MAC)
            controller.get().connectToBt(device)
            TestHost.waitUntil(15000) { MainActivity.errorBt.value == true }
            assertFalse(MainActivity.btConnect.value!!)
            // The one GATT that was opened must be closed, and usr.dat must never have been
            // written.
            assertTrue(shadowOf(shadowOf(device).bluetoothGatts.single()).isClosed)
            assertFalse(File(Constant.getPathX("usr.dat")).exists())
        }
    }

    @Test
    fun deviceThatStopsAnsweringMidLoadIsAbandonedAndLoadedWhole() {
        startWithDeviceInRange()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CheckmeStandIn.MAC)
            controller.get().connectToBt(device)
            // The handshake fetches usr.dat off the main looper; the load's other files wait for the
            // looper, so the device falls silent before any of them is asked.
            val end = System.currentTimeMillis() + 10000
            // Polls with plain sleeps instead of TestHost.waitUntil, because waitUntil would run
            // the main looper and let the other file requests go out.
            while (!File(Constant.getPathX("usr.dat")).exists() && System.currentTimeMillis() < end) Thread.sleep(10)
            assertTrue(File(Constant.getPathX("usr.dat")).exists())
            CheckmeStandIn.answering = false
            TestHost.waitUntil(30000) { MainActivity.errorBt.value == true }
            assertFalse(MainActivity.btConnect.value!!)

            // The lock was left: a new link to the answering device loads every file.
            CheckmeStandIn.answering = true
            // The same device is linked again, now answering, and the whole load has to succeed.
            controller.get().connectToBt(device)
            TestHost.waitUntil(30000) { !MainActivity.loading }
            assertEveryFileLoaded()
            TestHost.waitUntil { wave.exists() } // the daily check's wave transfer ends within the test
        }
    }

    @Test
    fun screensThatAskAfterTheLinkFailedEndQuietly() {
        startWithDeviceInRange()
        // A minimal user with id 1 and role "patient" stands in for a login, with no stored
        // session.
        MainActivity.userCurrent = Gson().fromJson("""{"id":1,"role":"patient"}""", User::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.connectToBt(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CheckmeStandIn.MAC))
            TestHost.waitUntil(30000) { !MainActivity.loading && wave.exists() }
            CheckmeStandIn.answering = false
            // An older daily check, its wave not stored: the request times out and closes the link.
            @Suppress("UNCHECKED_CAST")
            val daily = activity.findViewById<RecyclerView>(R.id.daily_list).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // With no layout pass, a view holder is created and bound by hand at position 1 and
            // then tapped.
            daily.createViewHolder(activity.findViewById(R.id.daily_list), 0).also { daily.bindViewHolder(it, 1) }.itemView.performClick()
            TestHost.waitUntil(15000) { MainActivity.errorBt.value == true }

            // The ECG recorder's newest wave and the device info are asked with no link open.
            val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
            for (screen in listOf(R.id.nav_2, R.id.nav_6)) {
                menu.performIdentifierAction(screen, 0)
                TestHost.waitUntil { activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id == screen }
                // Advancing the clock by one second lets any delayed callbacks of the screen run
                // before the checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            assertFalse(activity.isFinishing)
            assertTrue(MainActivity.errorBt.value!!)
            // The activity stays open, and the link stays in its failed state after both screens
            // asked.
            assertFalse(MainActivity.btConnect.value!!)
        }
    }

    @Test
    fun offlineModeReconnectsWhenTheStoredDeviceIsSeenAgain() {
        startWithDeviceInRange()
        TestHost.login(app, "ana@example.com", "ana123", CheckmeStandIn.MAC)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            CheckmeStandIn.putInRange(app)
            // The search button only shows once the stored device is seen again, so the test waits
            // for it before clicking.
            val search = activity.findViewById<android.view.View>(R.id.btSearch)
            TestHost.waitUntil { search.visibility == android.view.View.VISIBLE }
            search.performClick()
            TestHost.waitUntil(30000) { !MainActivity.loading }
            assertEquals(listOf("1", "2"), activity.userAdapter.mUserData.map { it.id })
            assertTrue(MainActivity.btConnect.value!!)
            // TestHost.start set isOffline to true; the reconnect must clear it.
            assertFalse(MainActivity.isOffline)
            TestHost.waitUntil { wave.exists() }
        }
    }

    @Test
    fun aSessionCheckThatCannotReachTheBackendSaysSo() {
        startWithDeviceInRange()
        TestHost.login(app, "ana@example.com", "ana123", CheckmeStandIn.MAC)
        // The backend is made unreachable before the launch, so the session check that follows the
        // tap cannot reach it.
        TestHost.backend.unreachable = true
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            CheckmeStandIn.putInRange(app)
            val list = activity.bindingScan.bleTable
            tapFirstRow(list)
            // The newest dialog right after the tap is the session-check dialog, and it must be
            // gone once the failure toast shows.
            val checking = ShadowDialog.getLatestDialog()
            TestHost.waitUntil { ShadowToast.showedToast("Falha na comunicação com servidor!") }
            assertFalse(checking.isShowing)
            TestHost.waitUntil(30000) { !MainActivity.loading && wave.exists() } // the load started beside it ends
        }
    }

    @Test
    fun aSessionTheBackendNoLongerKnowsGoesToLogin() {
        startWithDeviceInRange()
        TestHost.login(app, "ana@example.com", "ana123", CheckmeStandIn.MAC)
        // reset makes the stored session unknown to the backend.
        TestHost.backend.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            CheckmeStandIn.putInRange(app)
            val list = activity.bindingScan.bleTable
            tapFirstRow(list)
            TestHost.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // The device's MAC is handed to LoginActivity.device for the new login.
            assertEquals(CheckmeStandIn.MAC, LoginActivity.device)
            TestHost.waitUntil(30000) { !MainActivity.loading && wave.exists() } // the load started beside it ends
        }
    }
}
