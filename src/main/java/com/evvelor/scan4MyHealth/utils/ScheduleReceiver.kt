/*
 * Handles a scheduled broadcast by reading the current user's saved schedules from shared
 * preferences and showing a notification through UtilNotification for each schedule whose id
 * matches the one in the intent.
 */
package com.evvelor.scan4MyHealth.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.evvelor.scan4MyHealth.network.models.Schedules

class ScheduleReceiver : BroadcastReceiver() {

    override fun onReceive(ctx: Context?, intent: Intent?) {
        //get id from intent
        val id = intent!!.extras!!.getInt("scheduleId")
        // The intent and its extras are forced non-null, so a broadcast without extras throws. A
        // missing user id falls back to an empty string.
        val scheduleUserId = intent.extras!!.getString("scheduleUserId","")
        Log.e("SchedulesBroadCast",id.toString())
        val prefs = ctx?.getSharedPreferences("schedules_preff", Context.MODE_PRIVATE)
        // The preference key is per user: user id "7" reads "schedules7", while the empty default
        // reads "schedules".
        val schedulesStr= prefs?.getString("schedules"+scheduleUserId,null)
        if (schedulesStr!=null && (!schedulesStr.contains("[]") || !schedulesStr.contains(""))){
            // The stored JSON is parsed as an array of Schedules. Every entry with the matching id
            // gets its own notification.
            val schedules = Gson().fromJson(schedulesStr,Array<Schedules>::class.java)!!
            for (schedule in schedules) {
                if (schedule.id==id){
                    val notificationUtil = UtilNotification.getInstance(ctx,schedule)
                    notificationUtil.createNotification()
                }
            }
        }
    }
}
