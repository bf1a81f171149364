package unnamed

import android.content.Context
import android.view.View
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.utils.LogUtils

/**
 * Fills the general tab web row's page callbacks (WebpageStrategy, through
 * WebViewClientBinder.bindWebViewClient): a page start shows the progress bar (not for the blank
 * page), a finished page hides it, ends the tracker's load and counts towards the exposure, a main-frame
 * error is reported as a load failure. Used by its caller, in the web tab's form (WebPageLoadCallback).
 */
class WebViewLoadCallback(
    private val holder: WebpageStrategy2,
    private val context: Context,
    private val view: NestedChildWebView,
) : (WebClientConfig) -> Unit {

    override fun invoke(config: WebClientConfig) {
        config.onPageStarted = { webView ->
            if (webView?.url != "about:blank") {
                holder.binding.progressBar.visibility = View.VISIBLE
            }
        }
        config.onPageFinished = { _, url ->
            LogUtils.i("WebpageStrategy", "page finished ${url != null}")
            holder.binding.progressBar.visibility = View.GONE
            holder.tracker.onFinish()
            holder.onLoadProgress(101, 3, "finished")
        }
        config.onReceivedError = { code, msg ->
            holder.reportLoadFailure(code, msg)
        }
    }
}
