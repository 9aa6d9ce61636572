package com.evvelor.scan4MyHealth.utils

import android.content.Context
import com.evvelor.scan4MyHealth.network.models.Schedules

// SHELL: to be written (medication issue).
class ScheduleUtils(val mCtx: Context) {
    fun updateSchedules() {}
    fun cancelAlarm(schedule: Schedules) {}

    companion object {
        fun getInstance(mCtx: Context): ScheduleUtils = ScheduleUtils(mCtx)
    }
}
