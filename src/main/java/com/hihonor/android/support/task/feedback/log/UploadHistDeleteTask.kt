package com.hihonor.android.support.task.feedback.log

import android.os.AsyncTask
import android.util.Log

/**
 * The log-upload history's delete of one uploaded entry by its serial (LogUpHistAdapter starts it after dropping
 * the row). Stand-in: the support server is not rebuilt here (see README, as LogUploadTask), so nothing is
 * deleted remotely; the task reports false.
 */
class UploadHistDeleteTask(private val serial: Long) : AsyncTask<Void, Void, Boolean>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): Boolean {
        Log.i(TAG, "no support server: upload $serial not deleted")
        return false
    }

    private companion object {
        const val TAG = "UploadHistDeleteTask"
    }
}
