package unnamed

import android.app.Activity
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirmation before a web file download without the network permission (ActivityHandler.
 * runWithCallbacks, FileDldButton): the mobile-data dialog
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
