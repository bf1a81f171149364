/*
 * Shows a search result tab as an embedded web page, loads the query's search URL into it and
 * reports page-show, URL-load, exposure and load-failure analytics. onCreateView inflates the
 * layout and initView builds the web view and starts the first load; submitQuery, reload and that
 * first load all end in webView.loadUrl, and most of them then arm the WebBlankChecker. Exposure
 * is measured by a pre-draw listener on the root's ViewTreeObserver, which is added while the root
 * is attached and removed once trackWebExposure reports. LiveData observers for search state,
 * header state and network state trigger reloads, visible-rect updates and repaints. onDestroyView
 * unhooks the listeners and destroys the web view before calling super.
 */
package com.hihonor.search.feature.resultpage.presentation.page.tabcontent

import com.hihonor.search.feature.setting.manager.SearchEngineManager
import com.hihonor.search.base.listener.NetworkStateManager

import android.animation.ObjectAnimator
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.web.SimpleWebViewStatus
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.TypeToken
import com.hihonor.search.widget.exposure.SavedExposureRect
import com.hihonor.search.widget.exposure.getVisibleAreaPercent
import com.squareup.moshi.JsonAdapter
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLauncher
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.CrossNetworkManager
import unnamed.DeviceUtil2
import unnamed.DrawableUtils
import unnamed.ClickListener
import unnamed.HeaderState
import unnamed.downloadFile
import unnamed.HomeViewModel2
import unnamed.ActivityRouter
import unnamed.HonorWebEventUtil
import unnamed.InvalidClickHelper
import unnamed.MoshiHolder
import unnamed.PageState
import unnamed.PreDrawDispatcher
import unnamed.ResourceUtils
import unnamed.ResultWebBinding
import unnamed.SearchState
import unnamed.SearchTrackUtil
import unnamed.SearchUrlUtils
import unnamed.StateChangeListener
import unnamed.TabDispatchTask
import unnamed.UrlMatcher
import unnamed.WebBlankChecker
import unnamed.WebPageLoadCallback
import unnamed.ContextFunction
import unnamed.WebTabFragmentLambda
import unnamed.WebStatusUtils
import unnamed.WebTabAttachListener
import unnamed.WebViewClientBinder
import unnamed.ChromeClientConfig
import unnamed.WebTabFactory
import unnamed.WebViewTracker
import unnamed.forOaId

/**
 * Open so that subclasses can change the tp id, tag, event type, log tag, engine, URL building and
 * the visible-rect hooks; the lifecycle overrides are final.
 */
open class WebTabFragment : TabContentFragment(null), PageState {

    /**
     * Defaults returned by getInitialDelayMillis, getTimeoutMillis and getSubTpId, which
     * subclasses may override.
     */
    private val initialDelayMillis = 2000L
    private val timeoutMillis = 5000L
    private val subTpIdValue = "H22"

    private val viewModel: HomeViewModel2 by activityViewModels()

    /**
     * Read from AppConfig once, on first use, with true as the default. It gates the first load in
     * initView and the status collection in trackWebExposure.
     */
    private val webViewAvailable by lazy {
        AppConfig.instance.getValue(true, "key_sw_web_tab_available") as Boolean
    }

    override fun getTabType(): Long = 3L

    /**
     * Built on the first getJsBridge call. initView hands it the web view and, when it is enabled,
     * exposes its webViewJs to the page as "HonorSearchAndroid".
     */
    private val jsBridgeLazy = lazy { WebTabFactory(this, 0).invoke() as WebViewTracker }

    private lateinit var binding: ResultWebBinding
    /**
     * Set as a side effect of buildUrl. When true, reload passes the URL through forOaId before
     * loading it.
     */
    @JvmField
    var isTransferUrl: Boolean = false
    @JvmField
    var webView: NestedChildWebView? = null

    //上次重试时间
    private var lastReloadTime: Long = 0L

    //record cur url
    @JvmField
    var currentUrl: String? = null
    @JvmField
    var progressAnimator: ObjectAnimator? = null

    /** The web view's show animation; HomeActivity cancels it when it hides the web result. */
    var showAnimator: ObjectAnimator? = null

    /** The frame that holds the web view (HomeActivity hides it); null before the view is made. */
    val webContainer: View?
        get() = if (::binding.isInitialized) binding.webContainer else null
    private var flagR: Boolean = false

    /** Set once the page's load event is reported (TabDispatchTask kind 1), so it goes out once. */
    @JvmField
    var hasLoaded = false
    /**
     * Cycles from 0x111111 to 0x999999, so each repaint marker gets a six-digit colour.
     */
    private var colorCounter = 0x111111
    /**
     * The URL most recently loaded by submitQuery or the first load. The pop handler compares
     * against it, and reportLoadFailure reports it when the view shows about:blank.
     */
    private var lastLoadedUrl: String = ""
    @JvmField
    var webViewHelper: WebBlankChecker? = null
    /**
     * Soft reference to the root's ViewTreeObserver, captured on attach. updatePreDrawListener
     * does nothing until it is set.
     */
    private var observerRef: SoftReference<ViewTreeObserver>? = null

    /**
     * Ignored while the tab is not shown or the state is a change. The three checks are separate
     * ifs, so a state that matches several kinds runs each branch in order: update reloads, a tab
     * switch resets the visible rect, and a pop may reload.
     */
    private val searchStateObserver = Observer<SearchState> { it ->
        if (!isShow || it.isChange()) {
            return@Observer
        }
        if (it.isUpdate()) {
            reload(SearchState.Update.toString())
        }
        if (it.isSwitchTab()) {
            updateVisibleRect(null)
        }
        if (it.isPop()) {
            // A pop back to the URL that was already loaded leaves the whole observer untouched.
            if (lastLoadedUrl == it.genWebCurrentUrl()) return@Observer
            webView?.apply {
                currentUrl = url
            }
            flagR = true
            // currentUrl was just copied from the view, so a view with no url or at about:blank
            // triggers a reload. With no url at all, reload resubmits the query.
            if (isBlankPage()) {
                reload("reLoad")
            }
        }
    }

    /**
     * Resolved from the activity's ViewModelProvider, the same activity scope that
     * activityViewModels uses for viewModel.
     */
    private val headerStateViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeViewModel2::class.java]
    }
    /**
     * Skipped while the tab is hidden or the header is folded; a header SWITCH resets the visible
     * rect.
     */
    private val headerStateObserver by lazy {
        Observer<Any> {
            if (!isShow || it == HeaderState.FOLD) {
                return@Observer
            }
            if (it == HeaderState.SWITCH) {
                updateVisibleRect(null)
            }
        }
    }

    /** The tab is on screen: resumed and visible (added, not hidden, its view shown). */
    val isShow: Boolean
        get() = isResumed && isVisible

    /**
     * Passed to getVisibleAreaPercent as the area to measure against.
     */
    @JvmField
    var visibleRect: Rect? = null
    /**
     * Set when the exposure event is sent. While it is true, onRootAttachChanged does not re-add
     * the pre-draw listener. resetExposureState clears it.
     */
    @JvmField
    var isExposureReported: Boolean = false
    /**
     * True when the last measured visible percent reached exposurePixelThreshold.
     */
    @JvmField
    var isVisibleAreaEligible: Boolean = false
    /**
     * Must be true together with isVisibleAreaEligible before an exposure is reported.
     */
    @JvmField
    var isExposureReady: Boolean = false
    private var visibleAreaPercent: Int = 0
    /**
     * Sent as the "progress" value of the exposure event and reset to 0 for each new query.
     */
    @JvmField
    var progress: Int = 0
    /**
     * The from value of the call that fired the report, sent as "condition".
     */
    private var exposureCondition: Int = 1

    /**
     * From config with a default of 1, and compared with the visible percent. With the default,
     * any measured area of 1 or more makes the page eligible.
     */
    private val exposurePixelThreshold =
        (AppConfig.instance.getValue(1, "key_sw_web_exposure_pixel") as Number).toInt()

    @JvmField
    val exposureRatioThreshold =
        (AppConfig.instance.getValue(10, "key_sw_web_exposure_ratio") as Number).toInt()
    /**
     * Filled by getVisibleAreaPercent through savedRect. Its visibleRect and coverRect feed the
     * web view status collection.
     */
    private val exposureRect: SavedExposureRect = SavedExposureRect()

    /**
     * No-op hook, called with null on a tab switch and on a header SWITCH.
     */
    open fun updateVisibleRect(rect: Rect?) {}

    /**
     * The listeners are created once per fragment, so onDestroyView and updatePreDrawListener
     * remove the same objects they added.
     */
    private val webViewAttachListener = WebTabAttachListener(this, 1)
    private val rootAttachListener = WebTabAttachListener(this, 0)
    private val preDrawListener = PreDrawDispatcher(this, 3)

    /**
     * Each getSearchEngine call asks the manager again. With no engine, the name and code are sent
     * as empty strings.
     */
    final override fun trackPageShow(curTab: HomeFragmentAnimWrapper) {
        val tracker = AnalyticsHolder.tracker
        val params = mutableMapOf<String, String?>("tp_id" to "H02")
        params["sub_tp_id"] = getSubTpId()
        params["web_req_id"] = tracker.webReqId
        params["search_engine_name"] = getSearchEngine()?.name ?: ""
        params["search_engine_code"] = getSearchEngine()?.code ?: ""
        params["tag_type"] = getTagType()
        params["tag_name"] = getTagName()
        tracker.report("881301100", params)
    }

    /**
     * Measures first and stores the result in exposureRect. A call with from 1 while the page is
     * already eligible returns without storing the new percent or reporting. Example: with
     * threshold 1, an area of 0 clears eligibility and an area of 35 sets it and stores 35.
     */
    fun trackWebExposure(from: Int, url: String) {
        val newVisibleArea =
            webView.getVisibleAreaPercent(visibleRect, savedRect = exposureRect)
        if (newVisibleArea >= exposurePixelThreshold) {
            if (isVisibleAreaEligible && from == 1) {
                return
            }
            visibleAreaPercent = newVisibleArea
            isVisibleAreaEligible = true
        } else {
            isVisibleAreaEligible = false
        }
        if (isVisibleAreaEligible && isExposureReady) {
            isExposureReported = true
            exposureCondition = from
            // Collected only when the web view is available, exists and the saved rect has a
            // visible part. Otherwise it is null, and the px, dpr, DOM and status params are left
            // out.
            val exposureInfo: SimpleWebViewStatus? =
                if (isWebViewAvailable()) webView?.let { view ->
                    exposureRect.visibleRect?.let { rect ->
                        WebStatusUtils.collectStatus(
                            getJsBridge().webViewJs.status,
                            view,
                            rect,
                            exposureRect.coverRect
                        )
                    }
                } else {
                    null
                }
            val tracker = AnalyticsHolder.tracker
            val params = mutableMapOf<String, String?>("event_type" to "13")
            params["visible_area"] = "$visibleAreaPercent"
            params["progress"] = "$progress"
            params["condition"] = "$exposureCondition"
            exposureInfo?.let {
                // The ssh and rh values are converted to pixels with the bridge's device pixel
                // ratio.
                params["web_px_show"] = "${WebStatusUtils.toPx(it.ssh, getJsBridge().devicePixelRatio)}"
                params["web_px_height"] = "${WebStatusUtils.toPx(it.rh, getJsBridge().devicePixelRatio)}"
                params["dpr"] = getJsBridge().devicePixelRatio?.toString() ?: ""
                params["is_dom_loaded"] = "${getJsBridge().domLoaded}"
            }
            params["tp_id"] = "H02"
            params["sub_tp_id"] = getSubTpId()
            params["search_engine_name"] = getSearchEngine()?.name ?: ""
            params["search_engine_code"] = getSearchEngine()?.code ?: ""
            params["is_default"] = getSearchEngine()?.isDefault?.toString() ?: ""
            params["web_req_id"] = tracker.webReqId
            params["is_new_result"] = "1"
            params["is_webview_status"] = if (isWebViewAvailable()) "1" else "0"
            exposureInfo?.let {
                // The adapter is built on every report from the shared Moshi instance. A null JSON
                // result is sent as an empty string.
                val adapter: JsonAdapter<SimpleWebViewStatus> =
                    MoshiHolder.moshi.adapter(object : TypeToken<SimpleWebViewStatus>() {}.type)
                params["web_view_status"] = adapter.toJson(it) ?: ""
            }
            tracker.report("881301010011", params)
            updatePreDrawListener(false)
        }
    }

    /**
     * Clears all exposure flags and re-adds the pre-draw listener, so the next page can be
     * measured and reported again. submitQuery calls it before loading.
     */
    private fun resetExposureState() {
        isExposureReported = false
        isVisibleAreaEligible = false
        isExposureReady = false
        progress = 0
        visibleAreaPercent = 0
        updatePreDrawListener(true)
    }

    fun reload(from: String) {
        // Throttle: a call within 300 ms of the last accepted one is only logged.
        if (System.currentTimeMillis() - lastReloadTime < 300L) {
            LogUtils.w(getLogTag(), "reload break")
            return
        }
        // Offline, the notice switches to state 2 and lastReloadTime is not updated, so the next
        // tap is not throttled.
        if (!NetworkStateManager.instance.isNetworkConnected(false)) {
            binding.netContainer.state = 2
            binding.netContainer.refreshState()
            return
        }
        lastReloadTime = System.currentTimeMillis()
        // Runs in the view's lifecycle scope. viewLifecycleOwner throws when there is no view, and
        // the job is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val url = currentUrl
            if (url.isNullOrEmpty()) {
                submitQuery(getQuery())
                return@launch
            }
            // forOaId passes the converted URL to the callback, or null, which skips loading. It
            // also receives the caller's source tag and a live visibility check.
            if (isTransferUrl) url.forOaId(
                requireContext(), from = from, isVisible = {
                    isShow
                }) { ours ->
                ours?.run {
                    trackWebExposure(
                        from = HonorWebEventUtil.EXP_ALGO_REQUEST_FINISHED,
                        url = url
                    )
                    this@WebTabFragment.webView?.loadUrl(ours)
                    // Arms the blank-page check with 5000 after each load started here.
                    webViewHelper?.scheduleCheck(5000)
                }
            } else {
                trackWebExposure(
                    from = HonorWebEventUtil.EXP_ALGO_REQUEST_FINISHED,
                    url = url
                )
                webView?.loadUrl(url)
                webViewHelper?.scheduleCheck(5000)
            }
        }
    }

    /**
     * Builds the web view on the given context and binds its client and chrome client to this
     * fragment through WebViewClientBinder. Downloads go to the view model only when both url and
     * mimetype are non-null, and the content disposition is passed as the file name.
     */
    private fun createWebView(context: Context): NestedChildWebView {
        val view = NestedChildWebView(context, null)
        WebViewClientBinder.bindWebViewClient(
            view,
            ContextFunction(this, 16),
            WebPageLoadCallback(14, this, context, view)
        )
        @Suppress("UNCHECKED_CAST")
        WebViewClientBinder.bindWebChromeClient(view, WebTabFragmentLambda(this, view, 0) as (ChromeClientConfig) -> Unit)
        view.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
            if (url != null && mimetype != null) {
                viewModel.downloadFile(
                    context = context,
                    url = url,
                    fileName = contentDisposition,
                    type = mimetype
                )
            }
        }
        return view
    }

    open fun getEventType(): String = "4"

    /**
     * resolveSearchUrl gets the query value and, when the query came from a dark word, that word's
     * engine info, which may be null. Side effect: it sets isTransferUrl for the later load.
     */
    open fun buildUrl(): String {
        val query = getQuery()
        val searchEngineInfo = getQuery().queryFrom?.searchDarkWord?.searchEngineInfo
        val url =
            ActivityRouter.resolveSearchUrl(query.value, "webtab", searchEngineInfo)
        isTransferUrl = UrlMatcher.needsOaidTransfer(url)
        return url
    }

    fun isWebViewAvailable(): Boolean {
        return webViewAvailable
    }

    open fun getTagType(): String {
        return "1"
    }

    open fun getTagName(): String {
        return ResourceUtils.getString(R.string.web, "getString(...)")
    }

    /*
   * 上报加载失败埋点
   * */
    fun reportLoadFailure(code: Int?, description: String) {
        LogUtils.w(getLogTag(), "loadPageFail from=$description")
        // When the view has no url, "about:blank" stands in for it. If it is blank and something
        // was loaded before, lastLoadedUrl is reported instead. Example: a failure after loading X
        // while the view shows about:blank reports X.
        val currentUrl =
            webView?.url ?: "about:blank"
        val newUrl = if (lastLoadedUrl.isNotEmpty() && currentUrl == "about:blank") {
            lastLoadedUrl
        } else {
            currentUrl
        }
        // The code and description are joined with no separator, so -2 and "timeout" give
        // "-2timeout". A null code sends the description alone.
        val loadFailCode = code?.let { "$code$description" } ?: description
        val tracker = AnalyticsHolder.tracker
        val params = mutableMapOf<String, String?>("tp_id" to "H02")
        params["sub_tp_id"] = getSubTpId()
        params["web_url"] = newUrl
        params["fail_info"] = loadFailCode
        params["search_engine_name"] = getSearchEngine()?.name ?: ""
        params["search_engine_code"] = getSearchEngine()?.code ?: ""
        tracker.report("881301178", params)
        // Hides the bar and cancels the blank check, then shows notice state 2 when offline or 6
        // otherwise.
        binding.progressBar.visibility = View.GONE
        webViewHelper?.cancelCheck()
        if (!NetworkStateManager.instance.isNetworkConnected(false)) {
            binding.netContainer.state = 2
        } else {
            binding.netContainer.state = 6
        }
        binding.netContainer.refreshState()
    }

    /**
     * binding is lateinit, so calling this before onCreateView throws.
     */
    fun getBinding() = binding

    open fun getSubTpId(): String = subTpIdValue

    open fun getInitialDelayMillis(): Long = initialDelayMillis

    open fun getTimeoutMillis(): Long = timeoutMillis

    /** WebTabFragmentAction: the page finished loading (its bar and blank check follow there). */
    fun onPageFinished() {
        LogUtils.i(getLogTag(), "onPageFinished")
    }

    /**
     * The first call creates the tracker, which is then reused.
     */
    fun getJsBridge() = jsBridgeLazy.value

    open fun getLogTag(): String = "WebTabFragment"

    final override fun scrollToTop() {
        // The fling is stopped first so that leftover momentum does not move the page off the top
        // again.
        webView?.cancelFling()
        webView?.scrollTo(0, 0)
    }

    final override val isBlankUrl: Boolean
        get() = isBlankPage()

    /** The page has finished loading: its progress bar is gone. */
    final override val isPageReady: Boolean
        get() = ::binding.isInitialized && binding.progressBar.visibility == View.GONE

    /**
     * The fragment's lifecycleScope, which lives until the fragment is destroyed rather than only
     * the view.
     */
    final override fun getScope(): CoroutineScope = getCoroutineScope()

    /**
     * Based on the stored currentUrl, not the web view's live url.
     */
    fun isBlankPage(): Boolean {
        return currentUrl.isNullOrEmpty() || currentUrl == "about:blank"
    }

    final override fun onBlankContent() {
        // With a null code, fail_info is just "blankContent".
        reportLoadFailure(null, "blankContent")
    }

    fun getCoroutineScope(): CoroutineScope {
        return lifecycleScope
    }

    /**
     * buildUrl runs before the load so that isTransferUrl is up to date. Exposure and bridge state
     * are reset before loadUrl so the new page starts fresh. The URL is loaded directly, without
     * forOaId, then recorded and reported.
     */
    final override fun submitQuery(query: Query) {
        scrollToTop()
        val url = buildUrl()
        resetExposureState()
        getJsBridge().reset()
        webView?.loadUrl(url)
        lastLoadedUrl = url
        trackUrlLoad(url)
    }

    /**
     * Toggles a 1px marker element in the page so the web content repaints.
     */
    fun updateWebViewColor() {
        try {
            // Example: 0x111111 becomes 0x111112, giving "#111112". After 0x999999 the next value,
            // 0x99999a, is too large and wraps to 0x111111.
            colorCounter += 1
            if (colorCounter > 0x999999) {
                colorCounter = 0x111111
            }
            // No padding is needed, because every value in the range has six hex digits.
            val colorHex = "#${colorCounter.toString(16)}"
            val jsCode =
                "var p=document.getElementById('hhoonnoorr');" +
                        "if(p){document.body.removeChild(p);console.log('remove')}" +
                        "else{p=document.createElement('p');" +
                        "p.style.width='1px';" +
                        "p.style.height='1px';" +
                        "p.style.backgroundColor='$colorHex';" +
                        "p.style.position='absolute';" +
                        "p.style.top='0px';" +
                        "p.style.left='0px';" +
                        "p.style.zIndex=999;" +
                        "p.id='hhoonnoorr';" +
                        "document.body.appendChild(p);console.log('add $colorHex')" +
                        "}"
            LogUtils.i(getLogTag(), "updateWebViewColor $colorHex")
            // Each call toggles the marker: it removes one if present, otherwise adds one. The
            // script's result is ignored, and any exception is only logged.
            webView?.evaluateJavascript(jsCode) {}
        } catch (e: Exception) {
            LogUtils.i(getLogTag(), "updateWebViewColor error")
        }
    }

    /**
     * WebTabAttachListener kind 0: while the root is attached its tree observer carries the
     * pre-draw exposure check (until the exposure is reported).
     */
    fun onRootAttachChanged(root: View, attached: Boolean) {
        if (attached) {
            // The observer is captured on each attach, and the listener is added only while the
            // exposure is still unreported.
            observerRef = SoftReference(root.viewTreeObserver)
            updatePreDrawListener(!isExposureReported)
        } else {
            updatePreDrawListener(false)
        }
    }

    private fun updatePreDrawListener(isAdd: Boolean) {
        // Returns when no observer was captured yet, which is the case before the root first
        // attaches.
        val observer = runCatching { observerRef }.getOrNull() ?: return
        val preDrawListener = runCatching { preDrawListener }.getOrNull() ?: return
        try {
            // Removing before adding keeps repeated calls from stacking duplicate listeners. An
            // add on a dead observer throws and is swallowed below.
            if (observerRef?.get()?.isAlive == true) {
                observerRef?.get()?.removeOnPreDrawListener(preDrawListener)
            }
            if (isAdd) {
                observerRef?.get()?.addOnPreDrawListener(preDrawListener)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Runs from onViewCreated after the binding exists. Both the card and the web frame get the
     * large corner radius.
     */
    open fun initView() {
        LogUtils.i(getLogTag(), "initView")
        val radius = resources.getDimension(R.dimen.magic_corner_radius_large)
        DrawableUtils.setRoundCorners(binding.cardContainer, radius, cornerFlags = 11)
        DrawableUtils.setRoundCorners(binding.webContainer, radius, cornerFlags = 11)
        try {
            // Tablets and foldables build the view on the activity context. Other devices build it
            // on a MutableContextWrapper around the application context, which is repointed at the
            // fragment's context below.
            val isOpen = DeviceUtil2.isTablet() || DeviceUtil2.isFoldScreen()
            webView = if (isOpen) {
                createWebView(requireContext())
            } else {
                createWebView(MutableContextWrapper(AppContextHolder2.getContext()))
            }
            getJsBridge().webView = webView
            if (getJsBridge().enabled) {
                webView?.addJavascriptInterface(getJsBridge().webViewJs, "HonorSearchAndroid")
            }
        } catch (e: Exception) {
            LogUtils.e(getLogTag(), e.message)
        }
        // Offline at start, the notice switches to state 2 and the view stops taking user input.
        if (!NetworkStateManager.instance.isNetworkConnected(false)) {
            binding.netContainer.state = 2
            webView?.available4User = false
            binding.netContainer.refreshState()
        }
        webView?.run {
            // Only a view built on the wrapper gets its base context switched; for an
            // activity-context view the cast gives null.
            val transferWebView = this.context as? MutableContextWrapper
            transferWebView?.setBaseContext(requireContext())
            // Index 0 places the web view beneath the container's other children, such as the
            // notice and progress bar.
            binding.webContainer.addView(this@run, 0)
            binding.progressBar.progress = 0
            // isPageReady stays false while this bar is shown.
            binding.progressBar.visibility = View.VISIBLE
            webViewHelper = WebBlankChecker(this@run, this@WebTabFragment)
            setScrollState(TabDispatchTask(this@WebTabFragment, 1))
        }
        // The first load always goes through forOaId, whatever isTransferUrl is. lastLoadedUrl
        // keeps the built URL, while trackUrlLoad gets the converted one.
        lifecycleScope.launch {
            webViewAvailable.takeIf {
                it
            }?.apply {
                val browserPageUrl = buildUrl()
                browserPageUrl.forOaId(
                    requireContext(), from = "initRunApp", isVisible = {
                        isShow
                    }) {
                    it?.run {
                        trackWebExposure(
                            from = HonorWebEventUtil.EXP_ALGO_REQUEST_FINISHED,
                            url = browserPageUrl
                        )
                        webView?.loadUrl(it)
                        lastLoadedUrl = browserPageUrl
                        webViewHelper?.scheduleCheck(5000)
                        trackUrlLoad(it)
                    }
                }
            }
        }
        webView?.addOnAttachStateChangeListener(webViewAttachListener)
    }

    fun trackUrlLoad(url: String) {
        // event_type is always "4" here, while getEventType only sets the search word's online
        // type below. is_transfer_oaid comes from parsing the URL.
        val tracker = AnalyticsHolder.tracker
        val params = mutableMapOf<String, String?>("tp_id" to "H02")
        params["sub_tp_id"] = getSubTpId()
        params["search_engine_name"] = getSearchEngine()?.name ?: ""
        params["search_engine_code"] = getSearchEngine()?.code ?: ""
        params["is_default"] = getSearchEngine()?.isDefault?.toString() ?: ""
        params["is_url_empty"] = url.isEmpty().toString()
        params["event_type"] = "4"
        params["web_req_id"] = tracker.webReqId
        params["is_transfer_oaid"] = if (SearchUrlUtils.containsOaid(Uri.parse(url))) "yes" else "no"
        params["is_new_result"] = "1"
        params["is_webview_status"] = if (isWebViewAvailable()) "1" else "0"
        tracker.report("881301010011", params)
        // The search word is reported with the event type as its online type (as the web card sets
        // "7"), which subclasses may override.
        getQuery().queryFrom?.run {
            this.onLineType = getEventType()
            SearchTrackUtil.trackSearchWordEvent(this, getSubTpId())
        }
    }

    open fun getSearchEngine(): SearchEngine? = SearchEngineManager.getCurrentSearchEngine()

    /** Told when the page's visible area changes (keyboard, scrolling); the plain web tab keeps its size. */
    open fun onVisibleRectChanged(visibleRect: Rect?) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the parent's manager without recursion and unregistered in onDestroy.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtils.i(getLogTag(), "onCreateView")
        binding = ResultWebBinding.inflate(inflater, container, false)
        // The root listener is added before the view attaches, so the first attach captures the
        // tree observer.
        binding.root.addOnAttachStateChangeListener(rootAttachListener)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i(getLogTag(), "onViewCreated")
        // initView runs before the observers are registered, because their callbacks may reload
        // through the binding and the web view.
        initView()
        headerStateViewModel.headerState.observe(viewLifecycleOwner, headerStateObserver)
        viewModel.connectState.observe(viewLifecycleOwner, searchStateObserver)
        // Every network state emission repaints the page rather than reloading it.
        val networkObserver = Observer<Boolean> {
            updateWebViewColor()
        }
        NetworkStateManager.instance.observeNetworkState(viewLifecycleOwner, networkObserver)
        // Only three pairs are handled: type -1 with state 6 reloads, type 0 with state 2 opens
        // the network diagnosis, and type -1 with state 2 opens the wireless settings. Any other
        // pair does nothing.
        binding.netContainer.clickListener = object : ClickListener {
            override fun onClick(v: View, type: Int, state: Int) {
                if (type == -1 && state == 6) {
                    reload("click")
                } else if (type == 0 && state == 2) {
                    context?.let {
                        ActivityLauncher.openNetworkDiagnosis(it)
                    }
                } else if (type == -1 && state == 2) {
                    InvalidClickHelper.openWirelessSettings(activity)
                }
            }
        }
        binding.netContainer.stateChangeListener = object : StateChangeListener {
            override fun onStateChange(view: View, visibility: Int) {
                var show = false
                // The notice view hands on its state (NoticeView.state), not a visibility: the
                // WebView is shown and accepts user input only in state 0, when no notice shows.
                if (visibility == View.VISIBLE) {
                    show = true
                }
                webView?.visibility = if (show) View.VISIBLE else View.GONE
                webView?.available4User = show
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        webView?.onResume()
        LogUtils.i(getLogTag(), "reRenderingHtml")
        webView?.onResume()
        // On resume, once nothing is loading and the progress bar is already hidden, the loaded
        // page is only repainted after 300 ms (not reloaded).
        if (webView?.loading == false && binding.progressBar.visibility == View.GONE) {
            // The job runs in the view's lifecycle scope, so destroying the view within 300 ms
            // cancels the repaint.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300L)
                updateWebViewColor()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    final override fun onDestroyView() {
        // The listeners are removed while observerRef still holds the observer, and the reference
        // is cleared only afterwards.
        binding.root.removeOnAttachStateChangeListener(rootAttachListener)
        updatePreDrawListener(isAdd = false)
        observerRef?.clear()
        observerRef = null
        webView?.removeOnAttachStateChangeListener(webViewAttachListener)
        // The checker's links to its task, web view and state are cut so it holds nothing of the
        // destroyed view.
        webViewHelper?.let {
            it.cancelCheck()
            it.checkTask = null
            it.webView = null
            it.state = null
        }
        webView?.apply {
            val transferWebView = webView?.context as? MutableContextWrapper
            // The wrapper is pointed back at the application context, so the destroyed view no
            // longer refers to the fragment's context. The view is then detached from its parent,
            // stopped and destroyed.
            transferWebView?.setBaseContext(AppContextHolder2.getContext())
            (webView?.parent as? ViewGroup)?.removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearView()
            removeAllViews()
            destroy()
        }
        // Set to null before super, so any later ?. call on webView does nothing.
        webView = null
        super.onDestroyView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        LogUtils.i(getLogTag(), "onDestroy")
        // Pairs with the registration made in onCreate.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val navigationMask = 0
    }
}
