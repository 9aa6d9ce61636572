/*
 * Background WorkManager task that refreshes schedules only while a session is logged in. doWork
 * returns success after ScheduleUtils.updateSchedules runs and failure when nobody is logged in.
 * Any Throwable thrown along the way is logged rather than rethrown and also yields failure, so
 * WorkManager sees a failed run instead of a crash.
 */
package com.evvelor.scan4MyHealth.network.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evvelor.scan4MyHealth.utils.ScheduleUtils
import com.evvelor.scan4MyHealth.utils.storage.SessionManager

class SchedulesWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val ctx: Context = context

    override fun doWork(): Result {
        return try {
                val manager = SessionManager(applicationContext)
                if(manager.isLoggedIn){
                        Log.e("doWork1", "Chamada work--------0------------------------------------------------------------------------------------------")
                        ScheduleUtils.getInstance(ctx).updateSchedules()
                Result.success()
                }else{
                Result.failure()
                }

        } catch (throwable: Throwable) {
           Log.e("Worker", throwable.message.toString(), throwable)
            Result.failure()
        }
    }
}
