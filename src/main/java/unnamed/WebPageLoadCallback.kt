/*
 * Connects the fragment's handlers to three WebClientConfig slots. invoke creates the start,
 * finish and error handlers once, then stores lambdas that forward each event's arguments to them.
 * It leaves shouldOverrideUrlLoading unset, so the binder falls back to WebViewClient's default
 * for links.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment

/**
 * Fills a web result's page callbacks (WebViewClientBinder.bindWebViewClient). Kind 14, the web
 * tab: page start -> WebTabFragmentLambda kind 1, finish -> WebTabFragmentAction 1, main-frame
 * error -> WebTabFragmentAction 0.
 */
class WebPageLoadCallback(
    private val kind: Int,
    private val fragment: WebTabFragment,
    private val context: Context,
    private val view: NestedChildWebView,
) : (WebClientConfig) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(config: WebClientConfig) {
        val started = WebTabFragmentLambda(fragment, view, 1) as (Any?) -> Any?
        val finished = WebTabFragmentAction(fragment, 1) as (Any?, Any?) -> Any?
        val failed = WebTabFragmentAction(fragment, 0) as (Any?, Any?) -> Any?
        config.onPageStarted = { started(it) }
        // The handler is wrapped rather than assigned directly because the slot expects (WebView?,
        // String?) -> Unit, while the cast handler returns Any?.
        config.onPageFinished = { webView, url -> finished(webView, url) }
        config.onReceivedError = { code, msg -> failed(code, msg) }
    }
}
