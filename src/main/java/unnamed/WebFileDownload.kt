package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.hihonor.search.utils.LogUtils

/**
 * A file the web tab's page offers for download goes to the system's download manager, saved in
 * Downloads under the name the page gives (or one guessed from the URL and type).
 */
fun HomeViewModel2.downloadFile(context: Context?, url: String, fileName: String?, type: String) {
    val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
    try {
        val name = URLUtil.guessFileName(url, fileName, type)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(type)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        manager.enqueue(request)
    } catch (e: Exception) {
        LogUtils.e("WebTabFragment", "downloadFile failed: $e")
    }
}
