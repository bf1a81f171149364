package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [bitmap] to the gallery through MediaStore (a pending row named [filename] in [photoPath]/[saveFolderName] of
 * type [mime], the picture written, the row published) and gives the row's uri, null if it was not written. It
 * reports the result (reportLlmEvent) under the answer's model code, [name]; a caller that reports it itself
 * (FloorShotSave) gives none.
 */
class ScreenshotSaver(
    private val resolver: ContentResolver,
    private val bitmap: Bitmap,
    private val name: String?,
    private val saveFolderName: String,
    private val photoPath: String,
    private val filename: String,
    private val mime: String,
) {

    suspend fun save(): Uri? {
        var saved: Uri? = null
        val start = System.currentTimeMillis()
        // A null uri means insertUri has already shown the error toast and reported the failure
        // (when it reports), so nothing is left to do here.
        val insertUri = insertUri() ?: return null
        LogUtils.i("ShotUtil", "insertUri:$insertUri")
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        try {
            resolver.openOutputStream(insertUri, "w")?.use {
                check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "bitmap compress failed" }
                it.flush()
                // Toasts must be shown on the main thread, so only that step switches dispatcher
                // while the write stays on the caller's.
                withContext(Dispatchers.Main) {
                    ToastUtils2.makeText(R.string.toast_save_success).show()
                }
                saved = insertUri
                if (name != null) reportLlmEvent(isSuccess = true, llmCode = name)
            }
        } catch (e: Exception) {
            LogUtils.e("ShotUtil", e)
            withContext(Dispatchers.Main) {
                ToastUtils2.makeText(R.string.toast_save_error).show()
            }
            if (name != null) reportLlmEvent(isSuccess = false, errorMsg = e.message, llmCode = name)
        } finally {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            try {
                // A failing update or delete is only logged so that the timing log below still runs.
                if (saved == null) resolver.delete(insertUri, null, null)
                else resolver.update(insertUri, values, null, null)
            } catch (e: Exception) {
                LogUtils.e("ShotUtil", e.message)
            }
            LogUtils.i("ShotUtil", "insert cost:${System.currentTimeMillis() - start}")
        }
        return saved
    }

    private suspend fun insertUri(): Uri? {
        // The row is created with IS_PENDING 1 so it stays pending until save clears the flag
        // after writing.
        val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.RELATIVE_PATH, "$photoPath/$saveFolderName")
            put(MediaStore.Images.Media.MIME_TYPE, mime)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        return try {
            resolver.insert(contentUri, values)
        } catch (e: RuntimeException) {
            LogUtils.e("ShotUtil", e.message)
            null
        }.apply {
            if (this == null) {
                LogUtils.i("ShotUtil", "insertUri is null")
                withContext(Dispatchers.Main) {
                    ToastUtils2.makeText(R.string.toast_save_error).show()
                }
                if (name != null) reportLlmEvent(isSuccess = false, errorMsg = "insertUri is null", llmCode = name)
            }
        }
    }

}
