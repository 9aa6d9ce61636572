/*
 * Posts one high-priority notification; tapping it opens MainActivity with the "notify" extra set.
 * The schedule id serves as both the content PendingIntent's request code and the notification id.
 * So each schedule has its own tap intent, and posting for the same schedule again replaces its
 * notification.
 */
package com.evvelor.scan4MyHealth.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.network.models.Schedules

/**
 * The reminder of one schedule, on the channel MainActivity creates; its id is the schedule's id,
 * the one SendDataAPi cancels once the schedule is answered.
 */
class UtilNotification(private val ctx: Context?, private val schedule: Schedules) {

    fun createNotification() {
        val intent = Intent(ctx, MainActivity::class.java)
        intent.putExtra("notify", true)
        // NEW_TASK lets a non-activity context, such as a receiver, start the activity. CLEAR_TOP
        // reuses a running MainActivity and drops any activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(ctx, schedule.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The content text joins the medication name and the schedule's date string as stored,
        // with no reformatting.
        val notification = NotificationCompat.Builder(ctx!!, "GuiSoft")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle("Hora da medicação")
            .setContentText(schedule.prescription.medication.name + " - " + schedule.date)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(ctx).notify(schedule.id, notification)
    }

    companion object {
        fun getInstance(ctx: Context?, schedule: Schedules): UtilNotification = UtilNotification(ctx, schedule)
    }
}
