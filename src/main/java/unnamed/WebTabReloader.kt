/*
 * Reloads the fragment's web view: it blanks any loaded page, waits briefly, resets the loading
 * view, history and progress bar, then picks a target URL and stores it as currentUrl before
 * loading it. An about:blank page uses a built search URL when search is enabled and the engine
 * URL is set, otherwise lastUrl.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun WebTabReloader(fragment: WebTabFragment, reason: String) {
    // A missing web view or URL counts as about:blank, so nothing is blanked first.
    val oldUrl = fragment.webView?.url ?: "about:blank"
    var targetUrl = fragment.lastUrl
    if (oldUrl != "about:blank") {
        fragment.webView?.loadUrl("about:blank")
    }
    delay(100L)
    fragment.binding.loadingView.setState(0)
    fragment.webView?.clearHistory()
    fragment.binding.progressBar.setProgress(0)
    fragment.binding.progressBar.setVisibility(0)

    var resolvedUrl = oldUrl
    // A blank page falls back to the search engine's URL when one is configured
    if (fragment.useSearchEngine && (oldUrl.isEmpty() || oldUrl == "about:blank")) {
        val engine = fragment.searchEngine
        val engineUrl = engine?.url
        if (engineUrl != null && !engineUrl.isBlank()) {
            resolvedUrl = fragment.buildSearchUrl()
        }
    }
    if (resolvedUrl != "about:blank") {
        targetUrl = resolvedUrl
    }
    // For example, a blank old page with no engine URL and a null lastUrl gives an empty
    // currentUrl.
    if (targetUrl == null) targetUrl = ""
    fragment.currentUrl = targetUrl
    fragment.jsBridge.reset()
    fragment.webView?.loadUrl(fragment.currentUrl)
    LogUtils.i(fragment.logTag, "reload in $reason")
    LogUtils.specialLog(fragment.logTag, "reload url=$oldUrl, load=${fragment.currentUrl}")
}
