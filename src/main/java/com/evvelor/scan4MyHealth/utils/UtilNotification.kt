package com.evvelor.scan4MyHealth.utils

import android.content.Context
import com.evvelor.scan4MyHealth.network.models.Schedules

// SHELL: to be written (medication issue).
class UtilNotification(val ctx: Context?, val schedule: Schedules) {
    fun createNotification() {}

    companion object {
        fun getInstance(ctx: Context?, schedule: Schedules): UtilNotification = UtilNotification(ctx, schedule)
    }
}
