package unnamed

import android.content.Context
import android.webkit.WebView
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity

/**
 * Fills the web detail page's page callbacks (WebViewClientBinder.bindWebViewClient), as
 * WebPageLoadCallback does for the web tab: a link about to load -> WebCallbackAdapter kind 5 (the
 * activity and the page's context), the page finished -> WebCallbackAdapter kind 6 (the activity
 * and its web view), a main-frame error -> ReceivedErrorHandler kind 0 (code and message).
 */
class WebViewClientAction(
    private val kind: Int,
    private val activity: WebDetailActivity,
    private val context: Context,
    private val view: WebView,
) : (WebClientConfig) -> Unit {
    override fun invoke(config: WebClientConfig) {
        val overrideLoading = WebCallbackAdapter(5, activity, context)
        val finished = WebCallbackAdapter(6, activity, view)
        val failed = ReceivedErrorHandler(activity, 0)
        config.shouldOverrideUrlLoading = { webView, request -> overrideLoading.invoke(webView, request) as Boolean }
        config.onPageFinished = { webView, url -> finished.invoke(webView, url) }
        config.onReceivedError = { code, msg -> failed.invoke(code, msg) }
    }
}
