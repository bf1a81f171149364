/*
 * A JobService whose only action is to log job start and stop.
 */
package com.hihonor.search.filedld.core

import android.app.job.JobParameters
import android.app.job.JobService

import com.hihonor.search.utils.LogUtils

final class KeepAliveService : JobService() {
    /**
     * Returning true marks the job as still running until the system stops it.
     */
    override fun onStartJob(parameters: JobParameters?): Boolean {
        LogUtils.i(TAG, "onStartJob")
        return true
    }

    /**
     * Returning true asks the scheduler to reschedule the job.
     */
    override fun onStopJob(parameters: JobParameters?): Boolean {
        LogUtils.i(TAG, "onStopJob")
        return true
    }

    companion object {
        private const val TAG = "KeepAliveService"
    }
}
