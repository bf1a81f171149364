package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView

/**
 * Fills the general tab web row's progress callback (WebpageStrategy, through
 * WebViewClientBinder.bindWebChromeClient): the bar follows the load and goes at 100; the tracker
 * reports the progress to the page, and the page counts it towards its exposure. Used by its caller, in
 * the web tab's form.
 */
class WebViewTouchListener(
    private val holder: WebpageStrategy2,
    private val view: NestedChildWebView,
) : (ChromeClientConfig) -> Unit {

    override fun invoke(config: ChromeClientConfig) {
        config.onProgressChanged = { progress ->
            holder.tracker.reportProgress("onProgress", view, progress)
            holder.onLoadProgress(progress, 2, "progress")
            holder.binding.progressBar.progress = progress
            if (progress >= 100) {
                holder.binding.progressBar.visibility = View.GONE
            }
        }
    }
}
