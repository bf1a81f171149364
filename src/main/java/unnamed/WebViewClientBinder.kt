package unnamed

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hihonor.search.utils.LogUtils

/** The page callbacks a web result sets (WebPageLoadCallback fills them). */
class WebClientConfig {
    /** The page started loading: the web view. */
    @JvmField
    var onPageStarted: ((WebView?) -> Unit)? = null

    /** The page finished: the web view and its URL. */
    @JvmField
    var onPageFinished: ((WebView?, String?) -> Unit)? = null

    /** The main frame failed: the error code and its description. */
    @JvmField
    var onReceivedError: ((Int, String) -> Unit)? = null

    /** A link is about to load in the view: true when the page handled it (the web detail page opens app links). */
    @JvmField
    var shouldOverrideUrlLoading: ((WebView?, WebResourceRequest) -> Boolean)? = null
}

/** The progress callback a web result sets (WebTabFragmentLambda kind 0 fills it). */
class ChromeClientConfig {
    @JvmField
    var onProgressChanged: ((Int) -> Unit)? = null
}

/**
 * Sets a web result's clients from its callback configs: the page client hands page start,
 * finish and main-frame errors to the config; the chrome client the load progress.
 */
object WebViewClientBinder {
    private const val TAG = "WebViewClientBinder"

    /** searchUrl gives the result's search URL (ContextFunction kinds 14-16), logged with each page start. */
    @JvmStatic
    fun bindWebViewClient(view: WebView, searchUrl: () -> Any?, configure: (WebClientConfig) -> Unit) {
        val config = WebClientConfig()
        configure(config)
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                LogUtils.i(TAG, "onPageStarted search=${url == searchUrl()}")
                config.onPageStarted?.invoke(webView)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                config.onPageFinished?.invoke(webView, url)
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest): Boolean =
                config.shouldOverrideUrlLoading?.invoke(webView, request) ?: super.shouldOverrideUrlLoading(webView, request)

            override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(webView, request, error)
                if (request?.isForMainFrame == true && error != null) {
                    config.onReceivedError?.invoke(error.errorCode, error.description?.toString().orEmpty())
                }
            }
        }
    }

    @JvmStatic
    fun bindWebChromeClient(view: WebView, configure: (ChromeClientConfig) -> Unit) {
        val config = ChromeClientConfig()
        configure(config)
        view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                config.onProgressChanged?.invoke(newProgress)
            }
        }
    }
}
