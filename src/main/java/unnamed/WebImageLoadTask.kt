/*
 * Downloads the image at url into a file through Glide and finds its MIME type, first from the URL
 * and then from the file. It then saves the file to the gallery on the IO dispatcher. On any
 * failure it shows a toast on the main thread and reports an error event, and in every case it
 * releases the Glide target.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebDetailActivity.loadWebImage(url: String, fileName: String) {
    val futureTarget =
        Glide.with(this@loadWebImage)
            .asFile()
            .load(url)
            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    try {
        // get() blocks the calling thread until the download finishes or fails.
        val image = futureTarget.get()
        var mimeType = WebDetailActivity.getMimeTypeFromUrl(this@loadWebImage, url)
        if (mimeType.isBlank()) {
            mimeType = WebDetailActivity.getFileMimeType(this@loadWebImage, image)
        }
        withContext(Dispatchers.IO) { SaveImageToGalleryCoroutine(this@loadWebImage, image, mimeType, fileName).run() }
    } catch (e: Exception) {
        LogUtils.e("WebDetailActivity", e.message)
        withContext(Dispatchers.Main) { ToastUtils2.show(0, getString(R.string.web_save_exception)) }
        reportErrorEvent(isSuccess = false, errorMsg = e.message, moduleName = fileName)
    } finally {
        // Clearing the target releases what Glide holds for this request, whether the save worked
        // or not.
        Glide.with(this@loadWebImage).clear(futureTarget)
    }
}
