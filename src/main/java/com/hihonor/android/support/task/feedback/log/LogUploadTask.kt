package com.hihonor.android.support.task.feedback.log

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.hihonor.android.support.bean.Device
import com.hihonor.android.support.bean.NewUploadParams
import com.hihonor.android.support.global.Reloadable
import java.io.File

/**
 * The feedback page's upload of its description, log files and attachments (FeedbackActivity starts
 * it, keeps it across a restore as a Parcelable and re-binds it with setActivityHolder; the result
 * comes back through Reloadable.viewUpdate, "success" first when sent). Stand-in: the support server
 * is not rebuilt here (see README), so nothing is sent and the page gets its failure path.
 */
class LogUploadTask(
    context: Context?,
    private var holder: Reloadable?,
    private val logFiles: List<File>,
    private val attachments: Map<Uri, File>,
) : AsyncTask<Void, Void, MutableList<Any>>(), Parcelable {
    private var device: Device? = null
    private var occurredTime: Long = 0
    private var description: String = ""
    private var newUploadParams: NewUploadParams? = null

    fun setActivityHolder(holder: Reloadable?) {
        this.holder = holder
    }

    fun setUploadParams(device: Device?, occurredTime: Long, description: String) {
        this.device = device
        this.occurredTime = occurredTime
        this.description = description
    }

    fun setNewUploadParams(params: NewUploadParams?) {
        newUploadParams = params
    }

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): MutableList<Any> {
        Log.i(TAG, "no support server: ${logFiles.size} logs, ${attachments.size} attachments not sent")
        return mutableListOf("fail")
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: MutableList<Any>?) {
        holder?.viewUpdate(result, null)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(occurredTime)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val TAG = "LogUploadTask"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LogUploadTask> {
            override fun createFromParcel(source: Parcel): LogUploadTask =
                LogUploadTask(null, null, emptyList(), emptyMap()).apply {
                    occurredTime = source.readLong()
                    description = source.readString() ?: ""
                }

            override fun newArray(size: Int): Array<LogUploadTask?> = arrayOfNulls(size)
        }
    }
}
