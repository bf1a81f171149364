/*
 * Hosts the general-tab search result web view. startSearch or loadUrl builds the query's search
 * URL and loads it, and reload loads a given URL when the network is up and the last reload was at
 * least 300 ms ago. reportLoadFailure reports the failure and shows a notice state. onStart
 * attaches layout, pre-draw, attach-state and LiveData observers that keep the root height matched
 * to the nested parent and feed trackWebExposure; onStop removes them. An exposure is reported
 * when load progress has reached exposureRatio and the visible share reaches exposurePixelEnabled,
 * and startSearch and reload reset that state first.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.SavedExposureRect
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference

/**
 * The binding comes from the binding class's static inflate, called with the parent's own parent
 * as container and attachToParent false, so the view is not added to any parent here.
 */
class WebpageStrategy2(
    parent: ViewGroup,
) : WebActivityCallback<GeneralTabWebpageBinding>(
        GeneralTabWebpageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent.parent, false) as GeneralTabWebpageBinding,
    ),
    PageState {
    /**
     * Set by startSearch and read by buildSearchUrl; while null the search word is empty.
     */
    private var query: Query? = null

    /**
     * Time in ms of the last reload that passed the network check; zero lets the first reload
     * through.
     */
    private var lastReloadTime = 0L

    /**
     * The URL last passed to the web view; isBlankUrl reads it.
     */
    private var currentUrl: String? = null
    @JvmField
    var hasLoaded = false

    /**
     * Rewritten by every buildSearchUrl call.
     */
    var isUrlBlank = false
    /**
     * onStart gives it the web view and this state, and onStop detaches it; reportLoadFailure
     * cancels its check.
     */
    @JvmField
    var scriptHandler: WebBlankChecker? = null
    /**
     * The observer captured in onStart, so onStop removes the listeners from the same observer; if
     * the soft reference is cleared first, that removal is skipped.
     */
    private var observedViewRef: SoftReference<ViewTreeObserver>? = null
    /** The web view's show animation; HomeActivity cancels it when it hides the web result. */
    var showAnimator: ObjectAnimator? = null

    /**
     * One instance for the object's lifetime, so the remove call in onStart and onStop matches the
     * listener that was added.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener { adjustHeight() }
    }

    /**
     * The view's context must be a ViewModelStoreOwner, or the first use throws
     * ClassCastException.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(HomeViewModel2::class.java)
    }

    /**
     * Unlike homeViewModel this is resolved at construction, so the context cast happens then.
     */
    private val homeFeedsViewModel =
        ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(HomeFeedsViewModel::class.java)
    /**
     * The rect from the last exposure event; after getGlobalVisibleRect fills it, it bounds
     * getVisibleAreaPercent.
     */
    private var visibleRect: Rect? = null

    /**
     * Read from config once, defaulting to true.
     */
    val isWebViewEnabled by lazy {
        AppConfig.instance.getValue(
            true,
            "general_tab_webview_enabled",
        ) as Boolean
    }

    /**
     * Built at construction, which forces isWebViewEnabled to be read then.
     */
    @JvmField
    val tracker =
        WebViewTracker(
            "general",
            WEB_SUBTYPE,
            isWebViewEnabled,
        )

    private val stateObserver by lazy {
        Observer<Any?> { adjustHeight() }
    }

    /**
     * Errors are swallowed by runCatching. A null rect returns before the rect is stored or
     * filled. Otherwise the same Rect instance is stored in visibleRect and then filled with the
     * container's global visible bounds.
     */
    private val exposureObserver: Observer<ExposureInfo> =
        Observer { exposureInfo ->
            runCatching {
                exposureInfo.itemContainer?.getGlobalVisibleRect(
                    exposureInfo.rect?.also {
                        visibleRect = it
                    } ?: return@Observer,
                )
                if (exposureInfo.isEnable) {
                    // Passes the condition of the last reported exposure (1 before any), so the
                    // condition 1 early return in trackWebExposure applies only when that
                    // condition is 1.
                    trackWebExposure(exposureCondition, "tabExposure")
                }
            }
        }

    /**
     * Set once an exposure is reported; onLoadProgress ignores progress after that.
     */
    private var isExposed = false

    /**
     * Minimum value from getVisibleAreaPercent that counts as visible enough (default 1).
     */
    private val exposurePixelEnabled = AppConfig.instance.getValue<Int>(1, "key_sw_web_exposure_pixel")

    /**
     * Load progress from which the page counts as started (default 10).
     */
    private val exposureRatio = AppConfig.instance.getValue<Int>(10, "key_sw_web_exposure_ratio")

    /**
     * Together with the next four fields, per-load exposure state that startSearch and reload
     * reset.
     */
    private var visibleArea = 0
    private var isVisibleEnough = false

    private var isStarted: Boolean = false
    private var progress = 0
    private var exposureCondition = 1
    /**
     * Filled by getVisibleAreaPercent; its visible and cover rects feed the web status collected
     * for the report.
     */
    private val rawVisibleRect = SavedExposureRect()

    private val preDrawListener =
        ViewTreeObserver.OnPreDrawListener {
            // Returns true so drawing goes on; each pre-draw checks visibility with condition 1.
            trackWebExposure(1, "preDraw")
            true
        }

    private val attachStateListener =
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                adjustHeight()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }

    /**
     * Counter for updateWebViewColor, kept between 0x111111 and 0x999999.
     */
    private var colorCounter = 0x111111
    /**
     * Replaces about:blank as the reported URL in reportLoadFailure when not empty.
     */
    var fallbackUrl: String = ""

    override fun onStart() {
        LogUtils.i(TAG, "onStart")
        getWebView().onResume()
        val wId = tracker.tpId
        // Reports the show status to the tracker; onStop and onPageResumed send the matching hide
        // and show.
        WebViewTracker.`notifyWebViewStatus$default`(tracker, "show", null)
        // The context must also be a LifecycleOwner; the observer stops with that lifecycle or in
        // onStop.
        homeFeedsViewModel.exposure.observe(binding.root.context as LifecycleOwner, exposureObserver)
        scriptHandler?.let {
            it.webView = getWebView()
            it.state = this
        }
        observedViewRef = SoftReference(binding.webView.parentNestedView?.viewTreeObserver)
        // Removing before adding keeps a repeated onStart from registering the listener twice.
        observedViewRef?.get()?.removeOnGlobalLayoutListener(globalLayoutListener)
        observedViewRef?.get()?.addOnGlobalLayoutListener(globalLayoutListener)
        observedViewRef?.get()?.removeOnPreDrawListener(preDrawListener)
        observedViewRef?.get()?.addOnPreDrawListener(preDrawListener)
        getWebView().addOnAttachStateChangeListener(attachStateListener)
        // findFragment throws when the root is not inside a fragment; runCatching turns that into
        // null, and the hot-words observer is not added.
        runCatching { androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(binding.root) }.getOrNull()?.let {
            homeViewModel.hotWordsState.observe(it, stateObserver)
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i(TAG, "onStop")
        // Undoes onStart in roughly reverse order, using the observer saved there.
        observedViewRef?.get()?.removeOnGlobalLayoutListener(globalLayoutListener)
        observedViewRef?.get()?.removeOnPreDrawListener(preDrawListener)
        getWebView().removeOnAttachStateChangeListener(attachStateListener)
        homeViewModel.hotWordsState.removeObserver(stateObserver)
        getWebView().onPause()
        val wId = tracker.tpId
        WebViewTracker.`notifyWebViewStatus$default`(tracker, "hide", null)
        homeFeedsViewModel.exposure.removeObserver(exposureObserver)
        observedViewRef?.clear()
        observedViewRef = null
        // Cancels any pending check and drops its references to the web view and this state.
        scriptHandler?.apply {
            cancelCheck()
            checkTask = null
            webView = null
            state = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i(TAG, "onDestroy")
    }

    fun adjustHeight() {
        // No nested parent means no height to match, so nothing changes.
        val webviewHeight = binding.webView.parentNestedView?.height ?: return
        // For example, a parent 1800 px tall and a 120 px title give a root height of 1920 px.
        val height = webviewHeight + binding.titleView.height
        ViewSizeUtils.setViewHeight(height, binding.root)
        WebViewTracker.`updateAttached$default`(tracker)
    }

    override fun onBlankContent() {
        reportLoadFailure(info = "blankContent")
    }

    override fun isEnabled(): Boolean = true

    override fun onPagePaused() {
        LogUtils.i(TAG, "onPagePaused")
        getWebView().onPause()
        val wId = tracker.tpId
    }

    override fun onPageResumed() {
        LogUtils.i(TAG, "onPageResumed")
        getWebView().onResume()
        binding.webView.onResume()
        // Only when the page is not loading and the progress bar is gone, 300 ms later, the page
        // marker is toggled through updateWebViewColor.
        if (!binding.webView.loading && binding.progressBar.visibility == View.GONE) {
            // Runs in this object's own coroutine scope (getScope returns this).
            launch {
                delay(300L)
                updateWebViewColor(this@WebpageStrategy2)
            }
        }
        val wId = tracker.tpId
        WebViewTracker.`notifyWebViewStatus$default`(tracker, "show", null)
    }

    fun startSearch(query: Query) {
        LogUtils.i(TAG, "start search")
        this.query = query
        val url = buildSearchUrl()
        // Exposure state is cleared before the new URL loads, so progress and visibility from the
        // last page cannot report for this one.
        isExposed = false
        isVisibleEnough = false
        isStarted = false
        progress = 0
        visibleArea = 0
        tracker.reset()
        // Recording the URL here makes a later loadUrl for the same query do nothing.
        loadedUrl = url
        currentUrl = url
        binding.webView.loadUrl(url)
        // The search word event is sent once per Query object, as the flag stays set on it.
        if (!query.isTracked) {
            query.isTracked = true
            query.queryFrom?.let {
                it.onLineType = "7"
                SearchTrackUtil.trackSearchWordEvent(it, WEB_SUBTYPE)
            }
        }
        val engine = SearchEngineManager.getDefaultSearchEngine()
        val traceId = Tracking.tracker.requestId
        Tracking.tracker.report(
            "881301010011",
            linkedMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to WEB_SUBTYPE,
                "search_engine_name" to (engine?.name ?: ""),
                "search_engine_code" to (engine?.code ?: ""),
                "is_default" to (engine?.isDefault?.toString() ?: ""),
                "is_url_empty" to "${url.isEmpty()}",
                "event_type" to "4",
                "web_req_id" to traceId,
                "is_transfer_oaid" to if (SearchUrlUtils.containsOaid(
                        Uri.parse(url),
                    )
                ) {
                    "yes"
                } else {
                    "no"
                },
                "is_new_result" to "1",
                "is_webview_status" to if (isWebViewEnabled) "1" else "0",
            ),
        )
    }

    override fun getScope(): CoroutineScope = this

    /** The URL startSearch last loaded, so that a page is loaded once. */
    private var loadedUrl: String? = null

    /**
     * Loads the query's search URL (WebpageStrategy posts it once the notice and title listeners
     * are set); a URL that startSearch has already loaded is not loaded again.
     */
    fun loadUrl() {
        val url = buildSearchUrl()
        // Reloads only when the built URL differs from the one last loaded by startSearch or this
        // method.
        if (url != loadedUrl) {
            loadedUrl = url
            currentUrl = url
            getWebView().loadUrl(url)
        }
    }

    fun reload(url: String) {
        // Throttle: if the last accepted reload was at 1000 ms, a call at 1200 ms is dropped (200
        // < 300).
        if (System.currentTimeMillis() - lastReloadTime < 300L) {
            LogUtils.w(TAG, "reload break")
            return
        }
        // With no network, the notice shows state 2 and lastReloadTime stays unchanged, so a retry
        // is not throttled.
        if (!NetworkStateManager.isNetworkAvailable(false)) {
            binding.noticeView.state = 2
            binding.noticeView.refreshState()
            return
        }
        lastReloadTime = System.currentTimeMillis()
        // The reset and the load run in a coroutine of this scope, after the call returns;
        // loadedUrl is left as it was.
        launch {
            isExposed = false
            isVisibleEnough = false
            isStarted = false
            progress = 0
            visibleArea = 0
            tracker.reset()
            currentUrl = url
            getWebView().loadUrl(url)
        }
    }

    private fun getWebView(): NestedChildWebView = binding.webView

    /** The frame that holds the web view (HomeActivity hides it). */
    fun webRoot(): View = binding.layoutWeb

    fun reportLoadFailure(
        code: Int? = null,
        info: String,
    ) {
        LogUtils.w(TAG, "loadPageFail from=$info")
        // A null web view URL is reported as about:blank, and fallbackUrl then replaces it when
        // set.
        val success = getWebView().url ?: "about:blank"
        val safeSuccess = if (fallbackUrl.isNotEmpty() && success == "about:blank") fallbackUrl else success
        val engine = SearchEngineManager.getDefaultSearchEngine()
        Tracking.tracker.report(
            "881301178",
            linkedMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to WEB_SUBTYPE,
                "web_url" to safeSuccess,
                "fail_info" to if (code != null) "$code$info" else info,
                "search_engine_name" to (engine?.name ?: ""),
                "search_engine_code" to (engine?.code ?: ""),
            ),
        )
        // Ends the loading display and any pending blank check before the notice is shown.
        binding.progressBar.visibility = View.GONE
        scriptHandler?.cancelCheck()
        // The notice state depends on the network: 2 without it, 6 with it.
        if (!NetworkStateManager.isNetworkAvailable(false)) {
            binding.noticeView.state = 2
        } else {
            binding.noticeView.state = 6
        }
        binding.noticeView.refreshState()
    }

    override val isBlankUrl: Boolean
        get() = currentUrl.isNullOrEmpty() || currentUrl == "about:blank"

    /** The page has finished loading: its progress bar is gone. */
    override val isPageReady: Boolean
        get() = binding.progressBar.visibility == View.GONE

    fun buildSearchUrl(): String {
        val searchWord = query?.value ?: ""
        val engine = query?.queryFrom?.searchDarkWord?.searchEngineInfo
        val baseUrl =
            ActivityRouter.resolveSearchUrl(searchWord, "webpage", engine)
        // Side effect: every build records whether the resolved URL is blank.
        isUrlBlank = baseUrl.isBlank()
        return baseUrl
    }

    /**
     * The page's load progress (WebViewTouchListener; 101 from WebViewLoadCallback once the page has
     * finished): until the exposure is reported, progress from exposureRatio on marks the page
     * started, and a page already visible enough reports its exposure with this condition.
     */
    fun onLoadProgress(newProgress: Int, condition: Int, location: String) {
        // With exposureRatio 10, progress 8 is ignored; progress 35 marks the page started and
        // records 35, and a page already visible enough reports now.
        if (!isExposed && newProgress >= exposureRatio) {
            progress = newProgress
            isStarted = true
            if (isVisibleEnough) {
                trackWebExposure(condition, location)
            }
        }
    }

    private fun trackWebExposure(
        condition: Int,
        location: String,
    ) {
        val viewVisiblePercent = getWebView().getVisibleAreaPercent(visibleRect, savedRect = rawVisibleRect)
        // Reaching the threshold marks the view visible enough; falling below clears the mark, so
        // a later report needs visibility again.
        if (viewVisiblePercent >= exposurePixelEnabled) {
            // A repeat condition 1 check while already visible returns early and does not report
            // again; other conditions go on to report.
            if (isVisibleEnough && condition == 1) {
                return
            }
            visibleArea = viewVisiblePercent
            isVisibleEnough = true
        } else {
            isVisibleEnough = false
        }
        // Reports only when the page is both visible enough and started by onLoadProgress.
        if (isVisibleEnough && isStarted) {
            isExposed = true
            exposureCondition = condition
            val status =
                if (isWebViewEnabled) {
                    val visibleRect = rawVisibleRect.visibleRect
                    val coverRect = rawVisibleRect.coverRect
                    if (visibleRect != null) {
                        WebStatusUtils.collectStatus(tracker.webViewJs.status, getWebView(), visibleRect, coverRect)
                    } else {
                        null
                    }
                } else {
                    null
                }
            val traceId = Tracking.tracker.requestId
            val engine = SearchEngineManager.getDefaultSearchEngine()
            Tracking.tracker.report(
                "881301010011",
                linkedMapOf(
                        "event_type" to "13",
                        "visible_area" to "$visibleArea",
                        "progress" to "$progress",
                        "condition" to "$exposureCondition",
                    ).apply {
                        if (status != null) {
                            // Converts the status heights to pixels with the tracker's device
                            // pixel ratio.
                            val showHeight = WebStatusUtils.toPx(status.ssh, tracker.devicePixelRatio)
                            val rawHeight = WebStatusUtils.toPx(status.rh, tracker.devicePixelRatio)
                            put("web_px_show", "$showHeight")
                            put("web_px_height", "$rawHeight")
                            put("dpr", tracker.devicePixelRatio?.toString() ?: "")
                            put("is_dom_loaded", "${tracker.domLoaded}")
                        }
                    }.also {
                        // The insertion-ordered map holds the event fields, then any pixel fields,
                        // then these common fields, then the status JSON last.
                        it.put("tp_id", "H02")
                        it.put("sub_tp_id", WEB_SUBTYPE)
                        it.put("search_engine_name", engine?.name ?: "")
                        it.put("search_engine_code", engine?.code ?: "")
                        it.put("is_default", "${engine?.isDefault ?: ""}")
                        it.put("web_req_id", traceId)
                        it.put("is_new_result", "1")
                        it.put("is_webview_status", if (isWebViewEnabled) "1" else "0")
                    }.apply {
                        if (status != null) {
                            put(
                                "web_view_status",
                                MoshiHolder.moshi.adapter(SimpleWebViewStatus::class.java).toJson(status) ?: "",
                            )
                        }
                    },
            )
        }
    }

    companion object {
        private const val TAG = "WebpageStrategy"
        private const val WEB_SUBTYPE = "H29"

        const val NONE: Int = 0

        fun updateWebViewColor(strategy: WebpageStrategy2) {
            try {
                // The counter grows before use and wraps past 0x999999 back to 0x111111; for
                // example 0x111112 gives the color "#111112".
                if (++strategy.colorCounter > 0x999999) {
                    strategy.colorCounter = 0x111111
                }
                val count = strategy.colorCounter
                val color = "#${count.toString(16)}"
                // Toggles one 1 px absolutely positioned element: if it exists the script removes
                // it, otherwise it adds one in the current color, so calls alternate between add
                // and remove.
                val script =
                    "var p=document.getElementById('hhoonnoorr');if(p){document.body.removeChild(p);console.log('remove')}else{p=document.createElement('p');p.style.width='1px';p.style.height='1px';p.style.backgroundColor='$color';p.style.position='absolute';p.style.top='0px';p.style.left='0px';p.style.zIndex=999;p.id='hhoonnoorr';document.body.appendChild(p);console.log('add $color')}"
                LogUtils.i("WebpageStrategy", "updateWebViewColor $color")
                strategy.getWebView().evaluateJavascript(script) {}
            } catch (ignore: Exception) {
                LogUtils.i("WebpageStrategy", "updateWebViewColor error")
            }
        }
    }
}
