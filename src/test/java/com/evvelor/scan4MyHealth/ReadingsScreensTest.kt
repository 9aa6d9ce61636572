/*
 * Robolectric tests for the readings screens, fed from the device stub files copied into filesDir.
 * launch builds MainActivity as a patient without a connection and picks device user 1. Helpers
 * navigate, pick users, read row texts by binding fresh view holders, and find the drawn ECGView.
 * Later tests switch the connection and session statics to check readings linked to a caregiver's
 * patient and uploads to the TestHost backend. close tears the activity down after each test.
 */
package com.evvelor.scan4MyHealth

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.bean.UserBean
import com.evvelor.scan4MyHealth.leftnavi.UiChannel
import com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils.ECGAnalyze
import com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils.ECGView
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import com.google.gson.Gson
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Each readings screen opened from the drawer with the device stand-in's files in the app's folder. */
@RunWith(RobolectricTestRunner::class)
class ReadingsScreensTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /** MainActivity with the device's files and its user 1 picked; the daily check, the start destination, is shown. */
    private fun launch() {
        TestHost.start()
        // Overwrite is on, so any copy already in the folder is replaced by the stub's files.
        File("stubs/device/files").copyRecursively(RuntimeEnvironment.getApplication().filesDir, true)
        // A minimal user: Gson leaves fields missing from the JSON null or zero.
        MainActivity.userCurrent = Gson().fromJson("""{"id":1,"role":"patient"}""", User::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Set after setup and before the user pick, so the reload that pick triggers uploads
        // nothing.
        MainActivity.connection = false
        user("1")
    }

    /** Its screens stop listening for the load's progress. */
    @After
    fun close() = controller.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(destination: Int) {
        activity.findNavController(R.id.nav_host_fragment).navigate(destination)
        idle()
    }

    /** Picks a device user in the right drawer. */
    private fun user(id: String) {
        activity.onUserItemClick(UserBean(id), 0)
        idle()
    }

    private fun delete(name: String) = File(RuntimeEnvironment.getApplication().filesDir, name).delete()

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** The text of one view of each row, in the list's order. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: Int, text: Int): List<String> {
        val rv = activity.findViewById<RecyclerView>(list)
        // Creating a holder and binding each position reads every row, including rows the
        // RecyclerView has not laid out, which getChildAt would miss. View type 0 is used for all.
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }
                .itemView.findViewById<TextView>(text).text.toString()
        }
    }

    private fun drawnWave(): ECGView {
        var view: View? = null
        // Polls because the first row, or the ECGView inside its kk container, may not exist yet.
        TestHost.waitUntil {
            view = (activity.findViewById<RecyclerView>(R.id.ecg_list).getChildAt(0) as? ViewGroup)
                ?.findViewById<ViewGroup>(R.id.kk)?.getChildAt(0)
            view is ECGView
        }
        return view as ECGView
    }

    @Test
    fun dailyCheckFollowsTheLoadAndReloadsForThePickedUser() {
        launch()
        // Newest first. The oldest time has no seconds and is shown as stored.
        assertEquals(listOf("2026-12-11 08:31:40", "2026-12-06 08:35:20", "2026-11-24 08:30"), rows(R.id.daily_list, R.id.getTime))
        assertEquals(listOf("68 bpm", "95 bpm", "72 bpm"), rows(R.id.daily_list, R.id.ecg))
        assertEquals(listOf("98 %", "94 %", "97 %"), rows(R.id.daily_list, R.id.o2))
        assertEquals(listOf("Voz", "", "Voz"), rows(R.id.daily_list, R.id.textView3))
        assertEquals(2000, drawnWave().wave.size)

        // Screens left open by earlier tests may take a value first.
        TestHost.waitUntil { UiChannel.progressChannel.trySend(40); shown(R.id.pro) }
        assertEquals(40, activity.findViewById<ProgressBar>(R.id.pro).progress)
        // Closing the channel ends the load, which hides the bar.
        UiChannel.progressChannel.close()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pro).visibility)

        // Device user 2 has no daily checks, so the screen shows its empty text.
        user("2")
        assertTrue(shown(R.id.textDlcVazio))
    }

    @Test
    fun aTouchOnTheDrawnWaveOpensTheAnalysisAtThatSample() {
        launch()
        val wave = drawnWave()
        // ECGView computes row = (1 * 4 / h).toInt() = 0, the first row, for any h above 4. The
        // fraction is then (0 + 0.5) / 4 = 0.125, and 0.125 × 2000 = 250.
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wave.w / 2f, 1f, 0))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ECGAnalyze::class.java.name, intent.component!!.className)
        // row 1 of 4, halfway: an eighth of 2000 samples
        assertEquals(250, intent.getIntExtra("FirstSample", -1))
        // The first row's time, 2026-12-11 08:31:40, arrives as the ISO form with a T.
        assertEquals("2026-12-11T08:31:40", intent.getStringExtra("Date"))

        val analyze = Robolectric.buildActivity(ECGAnalyze::class.java, intent).setup().get()
        val chart = analyze.findViewById<ViewGroup>(R.id.ECGAnalyzeLinearChart)
        // The analysis shows 1000 samples starting at FirstSample: 250 up to 1250.
        assertEquals(wave.wave.copyOfRange(250, 1250).toList(), (chart.getChildAt(0) as ECGView).wave.toList())
        analyze.findViewById<SeekBar>(R.id.ECGAnalyzeSeekBar).progress = 1500
        // From 1500 only 500 samples remain, because the recording ends at 2000.
        assertEquals(wave.wave.copyOfRange(1500, 2000).toList(), (chart.getChildAt(0) as ECGView).wave.toList())
        analyze.findViewById<View>(R.id.ECGAnalyzeBnBack).performClick()
        // The back button finishes the analysis activity.
        assertTrue(analyze.isFinishing)
    }

    @Test
    fun perUserScreensListTheUsersReadingsNewestFirstAndNoneForUser2() {
        launch()
        open(R.id.bpFragment)
        // Blood pressure for user 1, newest first; user 2 has none and gets the empty text.
        assertEquals(listOf("2026-12-11 09:05", "2026-12-07 19:15", "2026-11-25 09:00"), rows(R.id.bplist, R.id.recordTime))
        assertEquals(listOf("118", "135", "120"), rows(R.id.bplist, R.id.sys))
        user("2")
        assertTrue(shown(R.id.textBpVazio))

        user("1")
        open(R.id.nav_5)
        assertEquals(listOf("2026-12-11 07:40", "2026-12-07 13:00", "2026-11-26 07:30"), rows(R.id.glulist, R.id.time))
        assertEquals(listOf("5.5 mmol/L", "7.8 mmol/L", "5.2 mmol/L"), rows(R.id.glulist, R.id.tmp))
        user("2")
        assertTrue(shown(R.id.textGluVazio))

        user("1")
        open(R.id.nav_51)
        // The pedometer row joins steps, distance and speed into one text.
        assertEquals(listOf("2026-12-08 20:00", "2026-11-27 20:00"), rows(R.id.pedlist, R.id.pedTime))
        assertEquals("10320 passos  7.45 km  5.1 km/h", rows(R.id.pedlist, R.id.pedStep)[0])
        user("2")
        // For user 2 the pedometer list is simply empty; no empty text is checked here.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.pedlist).adapter!!.itemCount)
    }

    @Test
    fun sharedFileScreensListTheirReadingsNewestFirstAndTheEmptyTextWithoutTheFile() {
        launch()
        open(R.id.nav_2)
        assertEquals(listOf("2026-12-08 07:05:10", "2026-12-02 18:40:30", "2026-11-20 09:15"), rows(R.id.ecglist, R.id.getTime))
        assertEquals(listOf("2-Lead", "1-Lead", "Ecg Manual"), rows(R.id.ecglist, R.id.way))
        assertEquals(2000, drawnWave().wave.size)
        // The shared file is deleted, and re-picking a user reloads the screen, which then finds
        // no file and shows the empty text.
        delete("ecg.dat")
        user("2")
        assertTrue(shown(R.id.textEcgVazio))

        open(R.id.nav_3)
        assertEquals(listOf("2026-12-09 12:10:05", "2026-12-03 21:30", "2026-11-21 08:00"), rows(R.id.oxylist, R.id.oxyTime))
        assertEquals("SpO2 98 %  PR 65  PI 7", rows(R.id.oxylist, R.id.oxyValue)[0])
        delete("oxi.dat")
        user("2")
        assertTrue(shown(R.id.textOxyVazio))

        open(R.id.nav_4)
        assertEquals(listOf("36.8 °C", "38.4 °C", "36.5 °C"), rows(R.id.sleeplist, R.id.tmpValue))
        assertEquals(listOf("Corporal", "Objeto", "Corporal"), rows(R.id.sleeplist, R.id.tmpWay))
        delete("tmp.dat")
        user("2")
        assertTrue(shown(R.id.textTmpVazio))

        // slm.dat is one file for all the device's users
        open(R.id.sleepFragment)
        assertEquals(listOf("2026-12-05 22:45", "2026-11-23 23:10"), rows(R.id.sleeplist, R.id.slpTime))
        assertEquals(listOf("6h00", "7h20"), rows(R.id.sleeplist, R.id.slpDur))
        delete("slm.dat")
        user("2")
        // Sleep shows an empty list, not an empty text, once its file is gone.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.sleeplist).adapter!!.itemCount)
    }

    @Test
    fun glucoseWithAConnectionAndNoSessionShowsItsList() {
        launch()
        // Connected, with no session and no selected patient, the glucose list still loads from
        // the file.
        MainActivity.userCurrent = null
        MainActivity.utenteSelected.value = null
        MainActivity.connection = true
        open(R.id.nav_5)
        assertEquals(3, rows(R.id.glulist, R.id.time).size)

        // A caregiver who has picked no patient yet: the list shows and nothing is sent.
        MainActivity.userCurrent = Gson().fromJson("""{"id":3,"role":"caregiver"}""", User::class.java)
        MainActivity.isLogged = true
        // Navigating away and back reloads the screen under the caregiver session.
        open(R.id.nav_1)
        open(R.id.nav_5)
        assertEquals(3, rows(R.id.glulist, R.id.time).size)
        // With no patient picked, no glucose reading reaches the backend.
        assertEquals(0, TestHost.backend.readings("blood-glucoses").size)
    }

    /** A pull on the list: SwipeRefreshLayout calls its listener once its spinner animation, which Robolectric doesn't run, ends. */
    private fun pull(refresh: Int) {
        // The listener is a private field of SwipeRefreshLayout read by reflection;
        // getDeclaredField throws NoSuchFieldException if no field has that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.findViewById(refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun pullingWithoutTheDeviceSaysWhy() {
        launch()
        // errorBt false and true give the two toasts. It is reset at the end because it is a
        // shared static that other tests read.
        MainActivity.errorBt.value = false
        pull(R.id.RefreshDlc)
        assertEquals("Bluetooth Desconectado", ShadowToast.getTextOfLatestToast())
        MainActivity.errorBt.value = true
        pull(R.id.RefreshDlc)
        assertEquals("Bluetooth Error", ShadowToast.getTextOfLatestToast())
        MainActivity.errorBt.value = false
    }

    @Test
    fun aCaregiverSeesTheReadingsLinkedToTheSelectedPatient() {
        launch()
        MainActivity.userCurrent = Gson().fromJson("""{"id":3,"role":"caregiver"}""", User::class.java)
        MainActivity.isLogged = true
        // commit writes synchronously, so the screen reads the selection when it opens.
        activity.getSharedPreferences("my_shared_preff", 0).edit().putString("UtenteSelected", "1").commit()
        MainActivity.utenteSelected.value = "1"
        // Stores the patient's name, which the screen shows as the patient the readings are linked
        // to.
        DBHelper(activity, null).persisteUtente("1", "Ana")
        open(R.id.nav_3)
        assertEquals(3, rows(R.id.oxylist, R.id.oxyTime).size)
        assertEquals("Ana", activity.findViewById<TextView>(R.id.leituraVinculadaOxy).text.toString())
        // The linked readings are written under a folder named by the patient id.
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "1/oxi.json").exists())
    }

    @Test
    fun unsentReadingsAreUploadedOnceWhenOnline() {
        launch()
        // A real login against TestHost, so uploads carry a token the backend accepts.
        MainActivity.userCurrent = TestHost.login(activity, "ana@example.com", "ana123")
        MainActivity.isLogged = true
        MainActivity.connection = true
        user("1")
        // Waits for all three daily checks to be uploaded. The one dated 2026-12-11 carries hr
        // "68", as on the screen.
        TestHost.waitUntil { TestHost.backend.readings("daily-checks").size == 3 }
        assertEquals("68", TestHost.backend.readings("daily-checks").last { it["date"]!!.startsWith("2026-12-11") }["hr"])
        open(R.id.nav_3)
        TestHost.waitUntil { TestHost.backend.readings("oximeters").size == 3 }
        // Every oximeter upload carries user_id "1", the logged-in patient.
        assertEquals(setOf("1"), TestHost.backend.readings("oximeters").map { it["user_id"] }.toSet())

        // stamped now: a reload sends nothing again
        open(R.id.nav_1)
        // The sleep and the idle give any upload started by the reload time to reach the backend
        // before the count is checked.
        Thread.sleep(300)
        idle()
        assertEquals(3, TestHost.backend.readings("daily-checks").size)
    }
}
