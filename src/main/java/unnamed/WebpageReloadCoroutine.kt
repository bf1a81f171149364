/*
 * Reloads the page. It first loads about:blank if another page is shown, pauses 100 ms, and resets
 * the notice view, history and progress bar (0 is View.VISIBLE). It then picks a url, stores it in
 * fallbackUrl and loads it. tracker.onLoadStart() is called only when a url is actually loaded.
 */
package unnamed

import android.view.View
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

class WebpageReloadCoroutine(
    private val webpageStrategy: WebpageStrategy2,
    private val reason: String
) {
    suspend fun run() {
        val binding = webpageStrategy.binding
        val currentUrl = binding.webView.getUrl() ?: "about:blank"
        val initialUrl = currentUrl
        val lastUrl = webpageStrategy.lastUrl
        if (currentUrl != "about:blank") {
            webpageStrategy.webView.loadUrl("about:blank")
        }
        delay(100L)
        val reloadBinding = webpageStrategy.binding
        reloadBinding.noticeView.setState(0)
        webpageStrategy.webView.clearHistory()
        reloadBinding.progressBar.setProgress(0)
        reloadBinding.progressBar.setVisibility(0)
        // A search url is built only when the strategy reports a blank url, the view showed
        // nothing or about:blank, and the search engine has a non-blank url. Otherwise the current
        // url is kept.
        val urlToLoad = if (webpageStrategy.isUrlBlank && (currentUrl.isEmpty() || currentUrl == "about:blank")) {
            val engineUrl = BootCounter.getSearchEngine()?.url
            if (engineUrl != null && !engineUrl.isBlank()) {
                webpageStrategy.buildSearchUrl()
            } else {
                currentUrl
            }
        } else {
            currentUrl
        }
        // A blank target falls back to the previously stored url
        val resolvedUrl = if (urlToLoad != "about:blank") urlToLoad else lastUrl
        // With no stored lastUrl the fallback becomes an empty string, and nothing is loaded.
        webpageStrategy.fallbackUrl = resolvedUrl ?: ""
        // The progress bar, just shown at 0, is hidden again when no url remains.
        if (resolvedUrl.isNullOrEmpty()) {
            reloadBinding.progressBar.setVisibility(View.GONE)
            return
        }
        webpageStrategy.tracker.onLoadStart()
        webpageStrategy.webView.loadUrl(webpageStrategy.fallbackUrl)
        LogUtils.i("WebpageStrategy", "reload in $reason")
        LogUtils.specialLog("WebpageStrategy", "reload url=$initialUrl, load=${webpageStrategy.fallbackUrl}")
    }
}
