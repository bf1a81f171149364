/*
 * Copies a local image file into the shared MediaStore image collection and shows a toast with the
 * outcome. The save probes the MIME type by decoding only the image bounds, then inserts a row
 * flagged IS_PENDING. It copies the bytes through the row's output stream, then clears the flag on
 * success or deletes the row on failure. SavePhotoToGallery wraps the save as a suspend lambda
 * taking a CoroutineScope, and toasts switch to the main dispatcher while the copy stays on the
 * caller's context.
 */
package unnamed

import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import java.io.File
import java.io.FileInputStream
import com.hihonor.search.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AisoPhotoBigActivity.save(file: File) {
    val contentResolver = contentResolver
    val imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    val values = ContentValues()
    var mimeType = ""
    try {
        val fileUri = Uri.fromFile(file)
        this.contentResolver.getType(fileUri)
        val bfOptions = BitmapFactory.Options()
        // Bounds-only decoding reads the header without loading pixels. If it throws, the MIME
        // type stays empty and no MIME_TYPE value is put.
        bfOptions.inJustDecodeBounds = true
        NBSBitmapFactoryInstrumentation.decodeFile(file.absolutePath, bfOptions)
        mimeType = bfOptions.outMimeType
    } catch (msg: Exception) {
        LogUtils.i("AisoPhotoBigActivity", msg.message)
        mimeType = ""
    }
    if (!mimeType.isBlank()) {
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
    }
    // IS_PENDING set to 1 hides the new row from other apps until the finally block resolves it.
    values.put(MediaStore.Images.Media.IS_PENDING, 1)
    var insertUri: Uri? = null
    try {
        insertUri = contentResolver.insert(imageCollection, values)
    } catch (e: RuntimeException) {
        LogUtils.e("AisoPhotoBigActivity", e.message)
    }
    // A failed insert is reported with status "1", shows the failure toast and skips the copy.
    if (insertUri == null) {
        LogUtils.i("AisoPhotoBigActivity", "insertUri is null")
        reportEvent("insertUri is null", "1", "19")
        withContext(Dispatchers.Main) { showSaveFailedToast() }
        return
    }
    var copied = false
    try {
        contentResolver.openOutputStream(insertUri, "w")?.use { fileOutputStream ->
            FileInputStream(file).use { fileInputStream ->
                fileInputStream.copyTo(fileOutputStream)
                // copied becomes true only after copyTo returns, so a failure mid-copy leads to
                // deleting the row. A null output stream also leaves it false, deleting the row
                // without a toast.
                copied = true
                reportEvent(null, "0", "19")
                withContext(Dispatchers.Main) { showSaveSuccessToast() }
            }
        }
    } catch (exception: Exception) {
        LogUtils.e("AisoPhotoBigActivity", exception.message)
        reportEvent(exception.message ?: "", "1", "19")
        withContext(Dispatchers.Main) { showSaveFailedToast() }
    } finally {
        // The finally block clears IS_PENDING after a finished copy and deletes the row otherwise, so
        // the row is never left pending.
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        try {
            if (copied) {
                contentResolver.update(insertUri, values, null, null)
            } else {
                contentResolver.delete(insertUri, null, null)
            }
        } catch (exception: Exception) {
            LogUtils.e("AisoPhotoBigActivity", exception.message)
        }
    }
}

/** The body PhotoLoadCoroutine runs on the IO dispatcher: saves [file] to the gallery for [activity]. */
class SavePhotoToGallery(private val activity: AisoPhotoBigActivity, private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.save(file)
}

/** The "saved failed" toast (the body of SaveFailedToastCoroutine). */
fun AisoPhotoBigActivity.showSaveFailedToast() {
    ToastUtils2.show(0, getString(R.string.saved_failed))
}

/** The "saved successfully" toast (the body of SaveSuccessCoroutine). */
fun AisoPhotoBigActivity.showSaveSuccessToast() {
    ToastUtils2.show(0, getString(R.string.saved_successfully))
}
