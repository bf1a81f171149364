/*
 * Saves a temporary image file into the shared media store and reports the outcome. It inserts a
 * pending image entry, copies the file into it, records the new uri in TaskDb, and shows a success
 * or failure toast on the main thread along with an event sent through the activity. Once an
 * insert uri exists, the temp file is deleted, and the entry is published if the copy finished or
 * deleted if it did not.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.filedld.db.TaskDb
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream

class SaveImageToGalleryCoroutine(
    private val activity: WebDetailActivity,
    private val tempFile: File,
    private val mime: String,
    private val bizType: String
) {
    suspend fun run() {
        val TAG = "WebDetailActivity"
        LogUtils.i(TAG, "image mime:$mime")
        val start = System.currentTimeMillis()
        val contentResolver = activity.contentResolver
        // The primary external volume of the shared media store.
        val uri = MediaStore.Images.Media.getContentUri("external_primary")
        val values = ContentValues()
        if (!mime.isBlank()) {
            values.put(MediaStore.Images.Media.MIME_TYPE, mime)
        }
        // A pending entry is hidden from other apps until the finally block below clears the flag.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val insertUri = ValueHolder2()
        // A throwing insert is only logged, so the null check below treats it the same as an
        // insert that returned null.
        try {
            insertUri.value = contentResolver.insert(uri, values)
        } catch (e: RuntimeException) {
            LogUtils.e(TAG, e.message)
        }
        if (insertUri.value == null) {
            LogUtils.i(TAG, "insertUri is null")
            withContext(Dispatchers.Main) { ToastUtils2.show(0, activity.getString(R.string.saved_failed)) }
            activity.reportErrorEvent(isSuccess = false, moduleName = bizType)
        } else {
            LogUtils.i(TAG, "insertUri:${insertUri.value}")
            var saved = false
            try {
                val os = contentResolver.openOutputStream(insertUri.value as Uri, "w")
                // A null stream skips the copy and reporting, and the finally block removes the
                // pending entry.
                if (os != null) {
                    os.use { fos ->
                        FileInputStream(tempFile).use { fis ->
                            fis.copyTo(fos)
                            // Set right after the copy, so if TaskDb or the toast later throws,
                            // the catch reports a failure but finally still publishes the image.
                            saved = true
                            val uriStr = (insertUri.value as Uri).toString()
                            val fileSize = tempFile.length()
                            val createTime = System.currentTimeMillis()
                            val aiFlag = if (bizType == "ai") 1 else 0
                            val callback = FeedPredicate(28, uriStr, activity)
                            TaskDb.insertWebImgUri(uriStr, fileSize, createTime, aiFlag) { callback() }
                            // The toast needs the main thread; the rest of run stays on the
                            // caller's dispatcher.
                            withContext(Dispatchers.Main) { ToastUtils2.show(0, activity.getString(R.string.saved_successfully)) }
                            activity.reportErrorEvent(isSuccess = true, moduleName = bizType)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
                withContext(Dispatchers.Main) { ToastUtils2.show(0, activity.getString(R.string.saved_failed)) }
                activity.reportErrorEvent(isSuccess = false, errorMsg = e.message, moduleName = bizType)
            } finally {
                // Runs on success, on failure and for a null stream alike.
                tempFile.delete()
                values.clear()
                // Pending is cleared only after a successful copy; otherwise the entry is removed.
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                // A failing update or delete is only logged; the timing line is written either
                // way.
                try {
                    if (saved) {
                        contentResolver.update(insertUri.value as Uri, values, null, null)
                    } else {
                        contentResolver.delete(insertUri.value as Uri, null, null)
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, e.message)
                } finally {
                    LogUtils.i(TAG, "insert image time:${System.currentTimeMillis() - start}")
                }
            }
        }
    }
}
