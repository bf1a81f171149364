package unnamed

import android.app.Activity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirmation before a web file download without the network permission (ActivityHandler.
 * runWithCallbacks, FileDldButton; written from their calls): the mobile-data dialog
 * (MonetDownloadDialogCoroutine) is shown, "continue" runs the first choice and "later" (or a
 * dismissal) the second; the final callback runs after either.
 */
object DownloadSupport {
    @JvmStatic
    suspend fun startDownload(
        helper: FileDownloadManager,
        activity: Activity,
        fileName: String?,
        onContinue: DownloadChoice,
        onLater: DownloadChoice,
        finalCallback: (() -> Unit)?,
    ): Any {
        LogUtils.i("FileDownloader", "confirm download of $fileName")
        val confirmed = withContext(Dispatchers.Main) { MonetDownloadDialogCoroutine(activity).run() == true }
        (if (confirmed) onContinue else onLater).run()
        finalCallback?.invoke()
        return Unit
    }
}

/**
 * One choice of that dialog: kind 0 starts the download of [url] at once on any network, kind 1
 * queues it for Wi-Fi only; then [callback] runs.
 */
class DownloadChoice(
    private val callback: (() -> Unit)?,
    private val helper: FileDownloadManager,
    private val url: String?,
    private val kind: Int,
) {
    suspend fun run() {
        if (url != null) {
            helper.startDownload(url, kind == 1)
        }
        callback?.invoke()
    }
}
