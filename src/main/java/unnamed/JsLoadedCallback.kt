package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * WebViewTracker.checkJsLoaded's answer: anything but 'not function' means the page's helper script
 * (window.honorSearchFuncLoaded) is there, so its DOM is loaded and it is told the status for
 * the progress event.
 */
class JsLoadedCallback(
    private val tracker: WebViewTracker,
    private val progress: String,
    private val webView: WebView,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (value == null || value.contains("not function")) {
            return
        }
        tracker.domLoaded = 1
        tracker.notifyWebViewStatus(progress, null, webView.isAttachedToWindow)
    }
}
