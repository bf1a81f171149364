/*
 * Wraps one reusable WebView whose context, page-event listener and JS callback can all be swapped
 * behind fixed forwarding objects, so the view's clients are set only once. Events from both the
 * WebViewClient and the WebChromeClient reach MutableListener, which forwards them and turns them
 * into a WebViewState flow that callers read through progressFlow and isNotInProgress. about:blank
 * acts as the reset page: when it finishes, history is cleared and the state returns to NoneState.
 * startLoad routes page changes through that blank page, using IO coroutines that watch the flow
 * and switch to Main to call innerLoad. destroyWebView cancels those coroutines and tears the view
 * down once.
 */
package com.hihonor.feed.webview.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.hihonor.feed.ui.newsdetailpage.ErrorState
import com.hihonor.feed.ui.newsdetailpage.InitState
import com.hihonor.feed.ui.newsdetailpage.LoadingState
import com.hihonor.feed.ui.newsdetailpage.NoneState
import com.hihonor.feed.ui.newsdetailpage.StartState
import com.hihonor.feed.ui.newsdetailpage.SuccessState
import com.hihonor.feed.ui.newsdetailpage.WebViewState
import com.hihonor.feed.utils.firstOrNull
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.feed.webview.base.FeedJs
import com.hihonor.feed.webview.base.FeedWebChromeClient
import com.hihonor.feed.webview.base.FeedWebViewClient
import com.hihonor.feed.webview.base.FeedWebViewManager
import com.hihonor.feed.webview.base.IWebViewClientListener
import com.hihonor.servicecore.utils.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the web view for its whole life; after destroyWebView the instance should not load again,
 * because the view itself has been destroyed.
 */
class NewsNewWebViewWrapper(context: Context) {

    companion object {

        /**
         * Sent as the skin header value by getHeader when dark mode is on.
         */
        @SuppressLint("HardCodeDetector")
        private const val SKIN_MODE_NIGHT = "night"

        @SuppressLint("HardCodeDetector")
        private const val SKIN_MODE_DAY = "day"

        /**
         * Header name that getHeader attaches to every loadUrl call, carrying the day or night
         * value.
         */
        @SuppressLint("HardCodeDetector")
        private const val BYTE_SKIN_MODE_HEADER = "X-Volc-Honor-Skin-Mode"

        /**
         * Delay in milliseconds passed to postDelayed in updateArticleHeaderHeight.
         */
        private const val WEB_VIEW_DELAY = 400L
    }

    /**
     * Forwards web view events to a swappable listener and tracks the page load state.
     */
    inner class MutableListener : IWebViewClientListener {
        /**
         * While null, events are dropped and shouldOverrideUrlLoading returns false, so the
         * WebView handles navigation itself.
         */
        var innerListener: IWebViewClientListener? = null

        /**
         * Starts as NoneState, the same value a finished about:blank produces, so a fresh wrapper
         * counts as idle and blank.
         */
        val webViewStateFlow = MutableStateFlow<WebViewState>(NoneState)

        override fun onHideCustomView() {
            innerListener?.onHideCustomView()
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            innerListener?.onPageFinished(webView, url)
            val lastState = webViewStateFlow.value
            // Finishing the blank page is the end of a reset: history and form data are wiped and
            // settings re-applied, so the next article starts from a clean view.
            if (url == "about:blank") {
                this@NewsNewWebViewWrapper.webView.apply {
                    clearHistory()
                    clearFormData()
                    stopNestedScroll()
                    if (parent == null) {
                        invalidate()
                    }
                    FeedWebViewManager.initWebViewSettings(this, true)
                }
                // startLoad's loadJob waits for this NoneState before loading the requested url.
                webViewStateFlow.value = NoneState
                Logger.i(mTAG, "finished-> blank page")
            } else {
                // Only a load in StartState or LoadingState becomes SuccessState; an ErrorState
                // from this load stays, and so does InitState if the page never started.
                if (lastState is StartState || lastState is LoadingState) {
                    refreshMode()
                    webViewStateFlow.value = SuccessState
                }
                Logger.i(mTAG, "finished-> url finish page")
            }
            Logger.i(mTAG, "finished-> load completed last state:$lastState current state:${webViewStateFlow.value}")
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            val lastState = webViewStateFlow.value
            innerListener?.onPageStarted(webView, url, favicon)
            when {
                url == "about:blank" -> {
                    Logger.i(mTAG, "start-> blank page")
                }

                // An ErrorState here comes from the current load, since innerLoad resets the state
                // to InitState first, so a start event does not hide the error.
                lastState is ErrorState -> {
                    Logger.i(mTAG, "start-> error state:${lastState.code}")
                }

                else -> {
                    Logger.i(mTAG, "start-> start completed")
                    webViewStateFlow.value = StartState
                }
            }
        }

        override fun onProgressChanged(webView: WebView?, newProgress: Int) {
            val lastState = webViewStateFlow.value
            innerListener?.onProgressChanged(webView, newProgress)
            // Progress is not recorded once an error is set, and progress on the blank page is not
            // recorded either.
            if (lastState is ErrorState) {
                Logger.i(mTAG, "progress-> error state:${lastState.code}")
            } else if (webView?.url == "about:blank") {
                Logger.i(mTAG, "progress-> blank page")
            } else {
                webViewStateFlow.value = LoadingState(newProgress)
                Logger.i(mTAG, "progress-> loading completed:$newProgress")
            }
        }

        override fun onReceivedError(
            webView: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            innerListener?.onReceivedError(webView, request, error)
            // Subresource failures are only forwarded; only the main frame's failure changes the
            // page state.
            if (request?.isForMainFrame == true) {
                webViewStateFlow.value = ErrorState(error?.errorCode.toString())
            }
            Logger.i(mTAG, "error-> receive error frame:${webViewStateFlow.value}")
        }

        override fun onReceivedHttpError(
            webView: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            innerListener?.onReceivedHttpError(webView, request, errorResponse)
            if (request?.isForMainFrame == true) {
                // For example, a 404 response becomes ErrorState("404"); with no response the code
                // is an empty string.
                webViewStateFlow.value = ErrorState(errorResponse?.statusCode?.toString() ?: "")
            }
            Logger.i(mTAG, "error-> receive http error frame:${webViewStateFlow.value}")
        }

        override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
            innerListener?.onReceivedSslError(webView, handler, error)
            // Unlike the two handlers above, this one sets ErrorState for any frame. The handler
            // is only passed to the inner listener.
            webViewStateFlow.value = ErrorState(error?.primaryError.toString())
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            innerListener?.onReceivedTitle(view, title)
        }

        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
            innerListener?.onShowCustomView(view, callback)
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            return innerListener?.shouldOverrideUrlLoading(webView, request) ?: false
        }
    }

    /**
     * Forwards JS bridge calls to a swappable callback.
     */
    inner class MutableJsCallback : IFeedJsCallback {

        var innerCallback: IFeedJsCallback? = null

        override fun foldConfig(): FeedJsEntry<FoldConfig> {
            // Without an inner callback, the interface's default fold config is returned.
            return innerCallback?.foldConfig() ?: super.foldConfig()
        }

        override fun onClick(region: String) {
            innerCallback?.onClick(region)
        }

        override fun onJumpApp(url: String, packageName: String) {
            innerCallback?.onJumpApp(url, packageName)
        }

        override fun showErrorPage(code: Int) {
            innerCallback?.showErrorPage(code)
        }
    }

    /**
     * Construction time, shared by the log tag and FeedBridgeWebView so that log lines from
     * different instances can be told apart.
     */
    private val timeKey = System.currentTimeMillis()

    private val mTAG = "__webWrapper_$timeKey"

    /**
     * The web view holds this wrapper, so changeContext can move it onto a new base context
     * without recreating it.
     */
    private val mutableContextWrapper = MutableContextWrapper(context)

    /**
     * Declared before webView, because the webView initializer reads webListener and callback, and
     * Kotlin runs property initializers in declaration order.
     */
    private var webListener: MutableListener = MutableListener()

    private var callback: MutableJsCallback = MutableJsCallback()

    /**
     * Both clients share webListener, so every page event feeds the same state flow.
     */
    val webView = FeedBridgeWebView(mutableContextWrapper, timeKey = timeKey).apply {
        setFeedJsCallback(this@NewsNewWebViewWrapper.callback)

        webViewClient = FeedWebViewClient(webListener)

        webChromeClient = FeedWebChromeClient(webListener)

        this.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    var inCache = false

    private var isDestroyed = false

    /**
     * Waits for the blank page to finish before loading the real url; cancelled by each startLoad
     * and by destroyWebView.
     */
    private var loadJob: Job? = null

    /**
     * Reloads about:blank after a later success when startLoad is called with needReset; cancelled
     * in the same places as loadJob.
     */
    private var preloadJob: Job? = null

    private fun getHeader(): HashMap<String, String> {
        // A new map is built on each call, so every load sends the dark-mode setting current at
        // that moment.
        return HashMap<String, String>().apply {
            val skinMode = if (isDarkMode()) SKIN_MODE_NIGHT else SKIN_MODE_DAY

            Logger.d(mTAG, "LoadUrl AddHeader skinMode:$skinMode")

            put(BYTE_SKIN_MODE_HEADER, skinMode)
        }
    }

    @SuppressLint("SensitiveBehaviorDetector")
    private fun innerLoad(url: String) {
        Logger.i(mTAG, "start load -> load url normally")
        val currentUrl = webView.url
        // Asking for about:blank while already idle on it is a no-op, which avoids another reset
        // cycle.
        if (currentUrl == "about:blank" && url == currentUrl && webListener.webViewStateFlow.value is NoneState) {
            Logger.w(mTAG, "start load -> already empty inner loading over")
            return
        }
        // InitState replaces any earlier SuccessState or ErrorState, so the events of this load
        // start from a known state.
        webListener.webViewStateFlow.value = InitState()
        Logger.d(mTAG, "start load -> load url:$url")
        webView.loadUrl(url, getHeader())
        if (url == "about:blank") {
            Logger.i(mTAG, "start load ->  empty url and clear view")
            webView.clearView()
        }
    }

    @SuppressLint("NumberDetector")
    fun articleHeaderHeight(): Int {
        // The page's header height multiplied by the zoom scale, truncated; a scale of 2.5 and a
        // height of 121 give 302.5, returned as 302.
        return (webView.run { scale * getArticleHeaderHeight() }).also {
            Logger.d(mTAG, "ArticleHeaderHeight webView scale:${webView.scale}  height:${webView.height}")
        }.toInt()
    }

    fun changeCallback(callback: IFeedJsCallback?) {
        // Passing null detaches the current callback; the web view keeps the same
        // MutableJsCallback.
        this.callback.innerCallback = callback
    }

    fun changeContext(context: Context) {
        mutableContextWrapper.setBaseContext(context)
    }

    fun changeListener(listener: IWebViewClientListener?) {
        webListener.innerListener = listener
    }

    fun destroyWebView() {
        // Only logs; teardown continues even without a callback.
        if (callback.innerCallback == null) {
            Logger.i(mTAG, "destroy no need")
        }
        (webView.parent as? ViewGroup)?.removeView(webView)
        if (isDestroyed) {
            Logger.i(mTAG, "current webView:$webView was destroyed")
            return
        }
        isDestroyed = true
        // Jobs are cancelled first so that no pending coroutine calls innerLoad on the destroyed
        // view.
        loadJob?.cancel()
        loadJob = null
        preloadJob?.cancel()
        preloadJob = null
        callback.innerCallback = null
        webListener.innerListener = null
        webView.apply {
            webChromeClient = null
            // A plain client replaces the feed client, so late events no longer reach webListener
            // or change the state flow.
            webViewClient = WebViewClient()
            resetArticleHeaderHeight()
            stopLoading()
            stopNestedScroll()
            clearHistory()
            removeAllViews()
            clearAnimation()
            clearFormData()
            clearCache(false)
            destroy()
        }
    }

    fun isNotInProgress(): Boolean {
        val state = webListener.webViewStateFlow.value
        // InitState, StartState and LoadingState count as in progress.
        return state is SuccessState || state is ErrorState || state is NoneState
    }

    fun progressFlow(): StateFlow<WebViewState> {
        return webListener.webViewStateFlow.asStateFlow()
    }

    /**
     * The web view must be attached to a ViewGroup parent, or the cast throws; only the parent's
     * horizontal padding changes.
     */
    fun refreshColumn(padding: Int) {
        (webView.parent as ViewGroup).setPadding(padding, 0, padding, 0)
    }

    fun refreshMode() {
        // Passes the current dark-mode flag to the page's changeNightMode function; onPageFinished
        // calls this on each successful load.
        FeedJs.callJsMethod(webView, "changeNightMode", isDarkMode())
    }

    /**
     * Unlike destroyWebView, this keeps the view usable: it detaches the view and its owners, then
     * blanks it through startLoad, which also cancels pending jobs.
     */
    fun resetWebView() {
        if (callback.innerCallback == null) {
            Logger.i(mTAG, "reset no need")
        }
        (webView.parent as? ViewGroup)?.removeView(webView)
        callback.innerCallback = null
        webListener.innerListener = null
        startLoad("about:blank")
    }

    fun scale(): Float {
        return webView.scale
    }

    @SuppressLint("SensitiveBehaviorDetector")
    fun startLoad(url: String, needReset: Boolean = false) {
        // A new request replaces any pending one, so at most one deferred load or reset is active.
        loadJob?.cancel()
        loadJob = null
        preloadJob?.cancel()
        preloadJob = null
        // With needReset, the page is put back to about:blank as soon as a new SuccessState is
        // seen, such as the success of the load started below.
        if (needReset) {
            // Once the current page has loaded successfully, switch back to the blank page.
            preloadJob = CoroutineScope(Dispatchers.IO).launch {
                // The state flow holds the current value, so a SuccessState of the previous page is
                // skipped first and only a later success completes this wait.
                webListener.webViewStateFlow.firstOrNull { state ->
                    state !is SuccessState
                }
                webListener.webViewStateFlow.firstOrNull { state ->
                    state is SuccessState
                }
                // innerLoad touches the WebView, so it runs on the main thread after the IO wait.
                withContext(Dispatchers.Main) {
                    innerLoad("about:blank")
                }
            }
            preloadJob?.invokeOnCompletion {
                Logger.e(mTAG, "preload job cancel")
            }
        }
        // Case traces: same url or no url yet loads directly. A different url first loads
        // about:blank. If the view is on a blank page that has not yet finished, loading waits in
        // loadJob. A finished blank page loads straight away.
        if (webView.url != "about:blank") {
            if (webView.url.isNullOrBlank() || webView.url == url) {
                Logger.i(mTAG, "start load -> is same not reset and load")
                innerLoad(url)
                return
            }
            Logger.i(mTAG, "start load -> is not same need reset")
            webView.stopLoading()
            innerLoad("about:blank")
            // A request for about:blank is done once the reset has started.
            if (url == "about:blank") {
                Logger.w(mTAG, "start load -> empty url and current is already empty start load over")
                return
            }
        }
        // A state other than NoneState on the blank page means it has not finished yet, and
        // loading now would race with the reset.
        if (webView.url == "about:blank" && webListener.webViewStateFlow.value !is NoneState) {
            // Wait until the blank page has finished before loading the requested url.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                Logger.i(mTAG, "start load -> empty url is not complete")
                // In the shown code only onPageFinished for about:blank sets NoneState, so this
                // returns once the blank page finishes.
                webListener.webViewStateFlow.firstOrNull { state ->
                    state is NoneState
                }
                withContext(Dispatchers.Main) {
                    innerLoad(url)
                }
            }
            loadJob?.invokeOnCompletion {
                Logger.i(mTAG, "start load -> job running over")
            }
            return
        }
        Logger.i(mTAG, "start load -> empty already loaded")
        innerLoad(url)
    }

    fun updateArticleHeaderHeight() {
        // Runs after WEB_VIEW_DELAY on the view's handler; destroyWebView does not cancel it.
        webView.postDelayed({
            webView.updateArticleHeaderHeight()
        }, WEB_VIEW_DELAY)
    }
}
