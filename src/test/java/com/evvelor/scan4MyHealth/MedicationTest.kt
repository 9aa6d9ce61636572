/*
 * Tests a patient account's medication screen, reminder alarms, notifications and the schedules
 * worker. Two top-level helpers are shared with the other test classes: logIn sets MainActivity's
 * session statics as the login screen does, and schedulesPrefs opens the store ScheduleUtils
 * writes. mainAsAna moves the main looper's clock 20 s forward so MainActivity's delayed refresh
 * runs, then waits until the schedules are stored. The tests then read the screen, the alarms and
 * the notifications through Robolectric shadows, and the backend's state through TestHost.
 */
package com.evvelor.scan4MyHealth

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.workers.SchedulesWorker
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.network.models.Schedules
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Logs in at the backend and sets the session as LoginActivity does on success. */
fun logIn(email: String, password: String) {
    // The user comes from TestHost's backend, logged in through the application context.
    MainActivity.userCurrent = TestHost.login(RuntimeEnvironment.getApplication(), email, password)
    MainActivity.isLogged = true
}

/**
 * The same preferences file that ScheduleUtils writes to. A patient's list sits under the plain
 * key "schedules".
 */
fun schedulesPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("schedules_preff", Context.MODE_PRIVATE)

@RunWith(RobolectricTestRunner::class)
class MedicationTest {

    /** Ana logged in and MainActivity's 20 s refresh done: her pending schedules 2-5 are stored. */
    private fun mainAsAna(): MainActivity {
        TestHost.start()
        logIn("ana@example.com", "ana123")
        MainActivity.utenteSelected.value = "1"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idleFor moves Robolectric's clock and runs main-thread tasks posted with delays up to 20
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        TestHost.waitUntil { schedulesPrefs().contains("schedules") }
        return activity
    }

    private fun openMedication(activity: MainActivity): RecyclerView {
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_7)
        // Waits for at least the two rows always due. A third may or may not appear, as the test
        // below explains.
        TestHost.waitUntil { (activity.findViewById<RecyclerView>(R.id.medication_list)?.childCount ?: 0) >= 2 }
        return activity.findViewById(R.id.medication_list)
    }

    private fun name(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.medication).text.toString()

    @Test
    fun medicationScreenListsTodaysDueSchedulesWithDetails() {
        val activity = mainAsAna()
        val list = openMedication(activity)
        // Due: 2 (30 min ago) and 5 (5 min ago); 3 (in an hour) if DateUtils.isToday, which reads
        // Robolectric's clock; 4 (tomorrow) never.
        assertTrue(list.adapter!!.itemCount in 2..3)
        assertEquals(listOf("Paracetamol", "Metformina"), listOf(name(list, 0), name(list, 1)))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.lembreteToolbar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textMedicationVazio).visibility)

        // The note icon on a row opens an alert holding that schedule's note.
        list.getChildAt(0).findViewById<View>(R.id.toolbarObs).performClick()
        assertEquals("Se tiver dores", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // A row click swaps the list for the detail layout of that medication, and the back button
        // swaps them back.
        list.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.medications_layout).visibility)
        assertEquals(View.GONE, list.visibility)
        assertEquals("Metformina", activity.findViewById<TextView>(R.id.nome_med).text)
        activity.findViewById<View>(R.id.back_medications).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.medications_layout).visibility)
    }

    @Test
    fun confirmingADueScheduleSendsYesAndRemovesTheRow() {
        val list = openMedication(mainAsAna())
        // Counted rather than fixed, since it may be 2 or 3.
        val rows = list.adapter!!.itemCount
        list.getChildAt(0).findViewById<View>(R.id.lembreteToolbar).performClick()
        // Confirming sends "YES" for schedule 2 to the backend, and that row then leaves the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmarSche).performClick()
        TestHost.waitUntil { TestHost.backend.scheduleStatus(2) == "YES" && list.adapter!!.itemCount == rows - 1 }
        TestHost.waitUntil { name(list, 0) == "Metformina" }
        // The rest stays stored where the screen and the reminders read a patient's schedules.
        val stored = Gson().fromJson(schedulesPrefs().getString("schedules", null), Array<Schedules>::class.java)
        assertEquals(rows - 1, stored.size)
    }

    @Test
    fun fetchedSchedulesGetAlarmsThatPostTheReminder() {
        val activity = mainAsAna()
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        // Each alarm is keyed by the scheduleId extra of its PendingIntent's intent; an alarm
        // without that extra would key as 0.
        val byId = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.getIntExtra("scheduleId", 0) }
        // Alarms for the schedules still ahead: 3 (in an hour) and 4 (tomorrow).
        assertEquals(setOf(3, 4), byId.keys)

        // Firing delivers the broadcast to ScheduleReceiver, which posts the reminder with id 3
        // asynchronously, hence the wait.
        alarms.fireAlarm(byId.getValue(3))
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        TestHost.waitUntil { notifications.getNotification(3) != null }
        val reminder = notifications.getNotification(3)
        // The channel id is the one UtilNotification builds with, and the tap intent carries the
        // "notify" extra it adds.
        assertEquals("GuiSoft", reminder.channelId)
        val open = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("notify", false))
    }

    @Test
    fun schedulesWorkerRunsOnlyWithAStoredSession() {
        TestHost.start()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // WorkManager lives on between tests, and its workers get the context it started with.
        val session = SessionManager(WorkManagerImpl.getInstance()!!.applicationContext)
        // Each call enqueues a fresh one-time request and waits for a finished state, so the two
        // runs cannot mix.
        fun work(): WorkInfo.State {
            val request = OneTimeWorkRequest.from(SchedulesWorker::class.java)
            workManager.enqueue(request)
            TestHost.waitUntil { workManager.getWorkInfoById(request.id).get().state.isFinished }
            return workManager.getWorkInfoById(request.id).get().state
        }
        // With no token the worker ends FAILED; with any token it ends SUCCEEDED.
        session.removeToken()
        assertEquals(WorkInfo.State.FAILED, work())
        session.saveToken("Bearer x")
        assertEquals(WorkInfo.State.SUCCEEDED, work())
    }
}
