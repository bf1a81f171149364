package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.ActivityRouter
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.BlankCheckRunnable
import unnamed.BlockDownloadListener
import unnamed.ChromeClientConfig
import unnamed.ContextFunction
import unnamed.LockViewModel
import unnamed.PageState
import unnamed.PreDrawDispatcher
import unnamed.ResultDispatchCallback
import unnamed.ResultViewModel2
import unnamed.ResultWebBinding
import unnamed.WebCallbackAdapter
import unnamed.WebFragmentCallback
import unnamed.WebViewCallback
import unnamed.WebViewClientBinder

/**
 * The old result page's web tab (TagContentAdapter creates it when the device's WebView works).
 * It holds what its callers use: the members that HomeActivity reads, the web view that
 * ResultWebObserver fades in and the fade-in animator (HomeActivity hides the view and cancels the
 * animator when the device is unlocked), and those ResultWebObserver and WebFragmentLazyProvider use
 * (binding, visibleRect, reload); and the loading, blank-check and exposure members that the
 * class's own callbacks use (WebViewCallback: page start and progress; WebFragmentCallback: page
 * finish and load errors; BlankCheckRunnable: the blank check; WebFragmentAttachListener: the
 * pre-draw exposure check and the cancel on detach; PreDrawDispatcher kind 1: area exposure).
 * The blank check is the web tab's (WebBlankChecker), run on this page (PageState). Its view is the
 * result_web layout with the web view that loads the search engine's results (onViewCreated); a
 * tapped link goes to WebCallbackAdapter kind 3, a download to ResultDispatchCallback kind 10.
 */
open class ResultWebFragment : Fragment(), PageState {

    @JvmField
    var webView: NestedChildWebView? = null

    @JvmField
    var animator: Animator? = null

    /** The result_web views (ResultWebObserver reads the network notice; unset it throws). */
    lateinit var binding: ResultWebBinding

    /** The searched text (WebCallbackAdapter kind 3 opens a tapped link only while there is one). */
    @JvmField
    val searchWordViewModel = activityViewModels<LockViewModel>()

    /** The web area's visible part, as ResultWebObserver kind 2 records it. */
    @JvmField
    var visibleRect: Rect? = null

    /** The page's URL, as the page start (WebViewCallback kind 1) and finish (WebFragmentCallback) record it. */
    @JvmField
    var currentUrl: String? = null

    /** The running blank check (BlankCheckRunnable cancels it and launches the next). */
    @JvmField
    var reloadJob: Job? = null

    /** Posted on the web view 10 s after the last page start, progress or finish (the callbacks). */
    @JvmField
    val blankChecker: Runnable = BlankCheckRunnable(this)

    /** The root's tree observer while it is attached (WebFragmentAttachListener kind 0). */
    @JvmField
    var observerRef: SoftReference<ViewTreeObserver>? = null

    private val preDrawListener = PreDrawDispatcher(this, 1)

    /** The exposure went out (once per page: the callbacks and the pre-draw check test it). */
    @JvmField
    var exposed: Boolean = false

    /** The page is far enough loaded to count as exposed (progress reached exposureRatio, or finished). */
    @JvmField
    var isReady: Boolean = false

    /** Enough of the web view shows (reportExposure measures it). */
    @JvmField
    var isVisibleEnough: Boolean = false

    /** The load progress when the page became ready (101: finished). */
    @JvmField
    var progress: Int = 0

    /** The progress from which the page counts as ready (the web tab's remote switch, default 10). */
    @JvmField
    val exposureRatio =
        (AppConfig.instance.getValue(10, "key_sw_web_exposure_ratio") as Number).toInt()

    /** The visible pixels from which the web view counts as shown (the web tab's remote switch, default 1). */
    private val exposurePixel =
        (AppConfig.instance.getValue(1, "key_sw_web_exposure_pixel") as Number).toInt()

    /** The page's URL was empty (WebFragmentCallback then reports "searchEngineIsEmpty" on finish). */
    @JvmField
    var isUrlBlank: Boolean = false

    /**
     * Measures the web view's visible part (within visibleRect) and, when enough shows and the page
     * is ready, reports the exposure once and drops the pre-draw check. condition: 1 the area
     * (pre-draw), 2 the progress, 3 the finish.
     */
    fun reportExposure(condition: Int, from: String) {
        isVisibleEnough = webView.getVisibleAreaPercent(visibleRect) >= exposurePixel
        LogUtils.i("ResultWebFragment", "reportExposure from=$from visible=$isVisibleEnough ready=$isReady")
        if (isVisibleEnough && isReady && !exposed) {
            exposed = true
            val params = mutableMapOf<String, Any?>("event_type" to "13")
            params["progress"] = "$progress"
            params["condition"] = "$condition"
            AnalyticsHolder.tracker.report("881301010011", params)
            updatePreDrawListener(false)
        }
    }

    /**
     * A page failed (a main-frame error with its code, an empty search URL, a blank page): reported,
     * the bar hidden, the blank check stopped and the network notice shown (2 offline, so
     * ResultWebObserver reloads when the network returns; 6 otherwise).
     */
    fun reportLoadFail(code: Int?, msg: String) {
        LogUtils.w("ResultWebFragment", "loadPageFail from=$msg")
        val params = mutableMapOf<String, Any?>("web_url" to (webView?.url ?: currentUrl))
        params["fail_info"] = code?.let { "$it$msg" } ?: msg
        AnalyticsHolder.tracker.report("881301178", params)
        binding.progressBar.visibility = View.GONE
        cancelPendingChecks()
        binding.netContainer.state = if (NetworkStateManager.isNetworkConnected(false)) 6 else 2
    }

    /** Stops the posted blank check and a running one. */
    fun cancelPendingChecks() {
        webView?.removeCallbacks(blankChecker)
        reloadJob?.takeIf { it.isActive }?.cancel()
    }

    /** Adds (or only removes) the pre-draw exposure check on the held tree observer. */
    fun updatePreDrawListener(isAdd: Boolean) {
        val observer = observerRef?.get() ?: return
        try {
            // A dead observer throws on removal.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            }
            if (isAdd) {
                observer.addOnPreDrawListener(preDrawListener)
            }
        } catch (ignore: Throwable) {
        }
    }

    /** No blank check for an empty or about:blank page (WebBlankChecker). */
    override val isBlankUrl: Boolean
        get() = currentUrl.isNullOrEmpty() || currentUrl == "about:blank"

    /** The page has finished loading: its progress bar is gone. */
    override val isPageReady: Boolean
        get() = ::binding.isInitialized && binding.progressBar.visibility == View.GONE

    override fun getScope(): CoroutineScope = lifecycleScope

    /** A white or black page (BlankCheckCoroutine's check). */
    override fun onBlankContent() {
        reportLoadFail(null, "blankContent")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The page's web view, under the bar and the network notice (as the new result page's web tab
     * builds its own): its page start, finish and failure and its load progress go to this page's
     * callbacks, and it loads the search engine's results for the query.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = NestedChildWebView(requireContext(), null)
        WebViewClientBinder.bindWebViewClient(web, ContextFunction(this, 14)) { client ->
            client.onPageStarted = WebViewCallback(this, web, 1) as (WebView?) -> Unit
            client.onPageFinished = WebFragmentCallback(this, 1) as (WebView?, String?) -> Unit
            client.onReceivedError = WebFragmentCallback(this, 0) as (Int, String) -> Unit
            client.shouldOverrideUrlLoading = WebCallbackAdapter(3, this, requireContext()) as (WebView?, WebResourceRequest) -> Boolean
        }
        WebViewClientBinder.bindWebChromeClient(web, WebViewCallback(this, web, 0) as (ChromeClientConfig) -> Unit)
        web.setDownloadListener(BlockDownloadListener(ResultDispatchCallback(10, this, requireContext())))
        binding.webContainer.addView(web, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = web
        val url = buildSearchUrl()
        isUrlBlank = url.isEmpty()
        web.loadUrl(url)
    }

    /**
     * The search engine's results page for the result page's query (its pending query, as its tag
     * pages ask with it); the web client's search URL (ContextFunction kind 14).
     */
    fun buildSearchUrl(): String =
        ActivityRouter.resolveSearchUrl(ViewModelProvider(requireActivity())[ResultViewModel2::class.java].pendingQuery.orEmpty(), "webtab", null)

    override fun onDestroyView() {
        cancelPendingChecks()
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** Reloads the page in the web view (ResultWebObserver: "networkState" when the network returns). */
    fun reload(from: String) {
        LogUtils.i("ResultWebFragment", "reload from=$from")
        webView?.reload()
    }

    companion object {
        const val defaultIndex = 0
    }
}
