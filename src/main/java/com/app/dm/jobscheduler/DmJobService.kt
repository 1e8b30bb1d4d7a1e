/*
 * Keeps a persisted job with id 10 recurring, at an interval from SettingsHolder.remoteConfig or
 * 5000 ms by default. scheduleJob submits it; on API 24 and up each onStartJob submits it again,
 * chaining one-shot runs. Older releases use a periodic job instead.
 */
package com.app.dm.jobscheduler

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import app.settings.SettingsHolder

class DmJobService : JobService() {
    companion object {
        @JvmStatic
        fun scheduleJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Reusing id 10 makes each schedule call replace any pending job with that id instead
            // of adding another.
            val builder = JobInfo.Builder(
                10,
                ComponentName(context.packageName, DmJobService::class.java.name)
            ).apply {
                setPersisted(true)
            }
            // Below API 24 the job repeats on its own; from 24 on it reschedules itself in onStartJob
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setPeriodic(SettingsHolder.remoteConfig?.interval ?: 5_000L)
            } else {
                builder.setMinimumLatency(SettingsHolder.remoteConfig?.interval ?: 5_000L)
            }
            jobScheduler.schedule(builder.build())
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        if (SettingsHolder.remoteConfig?.debugEnabled == true) {
            Log.i((SettingsHolder.remoteConfig?.logTag ?: "") + "DmJobService", "JobService onStartJob")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scheduleJob(this)
        }
        // False means the job is finished at once; later runs come only from the reschedule above
        // or the periodic setting.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        if (SettingsHolder.remoteConfig?.debugEnabled == true) {
            Log.i((SettingsHolder.remoteConfig?.logTag ?: "") + "DmJobService", "JobService onStopJob")
        }
        return false
    }
}
