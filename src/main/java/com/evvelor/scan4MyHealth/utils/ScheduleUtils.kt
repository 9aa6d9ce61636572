/*
 * For a patient, one request fetches the schedules. Any other role makes two stages: a
 * prescriptions request, then one schedules request per prescription. Each request is handled by a
 * callback that saveSchedules builds. Each callback overwrites its whole key and arms an
 * RTC_WAKEUP alarm per future schedule. The alarm's PendingIntent uses the schedule id as its
 * request code, so fetching the same schedule again replaces its alarm instead of adding one. Role
 * and selected patient are read when updateSchedules runs, but the token only when the object is
 * built.
 */
package com.evvelor.scan4MyHealth.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.util.Log
import com.google.gson.Gson
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.models.Schedules
import com.evvelor.scan4MyHealth.network.response.MySchedulesResponse
import com.evvelor.scan4MyHealth.network.response.PrescriptionsResponse
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the pending schedules from yesterday to tomorrow, stores them in "schedules_preff" under
 * the keys MedicationFragment and ScheduleReceiver read, and sets an alarm for each one still ahead.
 * A patient's go under "schedules"; for any other role, those of the patient in "UtenteSelected"
 * go under "prescriptions"+patient and "schedules"+prescription+patient.
 */
class ScheduleUtils(private val mCtx: Context) {

    private val sharedPreferences = mCtx.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
    private val bearer = sharedPreferences.getString("access_token", "error")!!
    private val alarmManager = mCtx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun updateSchedules() {
        // Device-local dates: called at 2026-12-11 23:00, start is 2026-12-10 and end is
        // 2026-12-12.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val start = day.format(Date(Date().time - DateUtils.DAY_IN_MILLIS))
        val end = day.format(Date(Date().time + DateUtils.DAY_IN_MILLIS))

        // A missing role reads as "" and so takes the non-patient path below.
        if (sharedPreferences.getString("roleUser", "") == "patient") {
            RetrofitClient.instance.userSchedulesGet(bearer, "PENDING", start, end).enqueue(saveSchedules(""))
            return
        }
        // With no patient selected, nothing is fetched, and whatever was stored earlier stays.
        val utente = sharedPreferences.getString("UtenteSelected", null) ?: return
        RetrofitClient.instance.getPrescriptionAssosiatedUser(bearer, utente).enqueue(object : Callback<PrescriptionsResponse> {
            override fun onResponse(call: Call<PrescriptionsResponse>, response: Response<PrescriptionsResponse>) {
                val prescriptions = response.body()?.data ?: return
                // The patient id is appended to the key, e.g. patient "2" gives "prescriptions2".
                SessionManager(mCtx).addSchedules(Gson().toJson(prescriptions), "prescriptions$utente")
                for (prescription in prescriptions) {
                    RetrofitClient.instance.getSchedulesAssosiatedUser(bearer, prescription.id.toString(), "PENDING", start, end)
                        .enqueue(saveSchedules("${prescription.id}$utente"))
                }
            }

            override fun onFailure(call: Call<PrescriptionsResponse>, t: Throwable) {
                Log.e("Schedules", t.message.toString(), t)
            }
        })
    }

    /** userId is what follows "schedules" in the key, and the receiver gets it back as scheduleUserId. */
    private fun saveSchedules(userId: String) = object : Callback<MySchedulesResponse> {
        override fun onResponse(call: Call<MySchedulesResponse>, response: Response<MySchedulesResponse>) {
            // Without data, nothing is stored, and the previous list under this key stays.
            val schedules = response.body()?.data ?: return
            SessionManager(mCtx).addSchedules(Gson().toJson(schedules), "schedules$userId")
            // Schedule dates are expected in this form, read as device-local time, to the minute.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            for (schedule in schedules) {
                val time = sdf.parse(schedule.date)!!.time
                // Schedules already past are stored for the screen but get no alarm.
                // AlarmManager.set lets the system deliver the alarm later than the time given.
                if (time > Date().time) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent(schedule, userId))
                }
            }
        }

        override fun onFailure(call: Call<MySchedulesResponse>, t: Throwable) {
            Log.e("Schedules", t.message.toString(), t)
        }
    }

    fun cancelAlarm(schedule: Schedules) {
        // An empty userId is enough here, because only the request code, the intent's component
        // and its action decide which PendingIntent is cancelled.
        alarmManager.cancel(alarmIntent(schedule, ""))
    }

    /** One alarm per schedule id; the extras do not take part in matching, so cancel needs none. */
    private fun alarmIntent(schedule: Schedules, userId: String): PendingIntent {
        val intent = Intent(mCtx, ScheduleReceiver::class.java)
            .putExtra("scheduleId", schedule.id)
            .putExtra("scheduleUserId", userId)
        // FLAG_UPDATE_CURRENT lets a later call for the same schedule id replace the extras of the
        // existing PendingIntent. FLAG_IMMUTABLE keeps the receiver side from altering it.
        return PendingIntent.getBroadcast(mCtx, schedule.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        /**
         * Each call builds a new object, which reads the token as it is stored at that moment.
         */
        fun getInstance(mCtx: Context): ScheduleUtils = ScheduleUtils(mCtx)
    }
}
