package unnamed

import android.webkit.DownloadListener

/** Hands the URL of each download the web view starts to [onStart] (DispatchCallback kind 3 on the web detail page). */
class WebDownloadListener(private val onStart: (String) -> Any?) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url != null) {
            onStart(url)
        }
    }
}
