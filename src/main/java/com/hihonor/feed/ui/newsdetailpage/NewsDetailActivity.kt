/*
 * Shows one news article in a WebView with a recommendation list and a fixed bottom advert beneath
 * it, inside a scrolling container. Web callbacks and the manager's progress flow feed
 * WebViewState values into setWebViewState. That method drops a repeat of the same state class,
 * except for loading progress, and then runs updateUI. updateUI picks the notice view, starts or
 * cancels the delayed loading notice, and decides when to reveal the list and the preload. The
 * view model supplies the url, the article body and the list pages through flows and LiveData, and
 * a regained network retries the load. A read percent is tracked as the furthest fraction of the
 * web area seen, and it is logged on pause.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ActivityNewsDetailBinding
import com.hihonor.feed.extension.getNavagationBarHeight
import com.hihonor.feed.extension.safePost
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.channel.ChannelManager
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity
import com.hihonor.feed.ui.mixvideo.manager.SyncUserAction
import com.hihonor.feed.ui.newsdetailpage.business.ActivityManagerBusiness
import com.hihonor.feed.ui.newsdetailpage.business.FixedAdvertiseBusiness
import com.hihonor.feed.ui.newsdetailpage.business.H5FullScreenBusiness
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.ui.viewmodel.ChannelCategoryViewModel
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.FeedVideoBarUtils
import com.hihonor.feed.utils.LittleVideoCardUtils
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.utils.dip_12
import com.hihonor.feed.utils.dip_8
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.feed.webview.base.IWebNewsListener
import com.hihonor.feed.webview.news.FeedJsEntry
import com.hihonor.feed.webview.news.FoldConfig
import com.hihonor.feed.webview.news.IFeedJsCallback
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.servicecore.utils.startActivitySafely
import com.hihonor.uikit.hwresources.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.DebouncedClickHandler
import unnamed.NewsDetailClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

@NBSInstrumented
class NewsDetailActivity : BaseDataBindingActivity<ActivityNewsDetailBinding>(), IWebNewsListener,
    IFeedJsCallback {

    /**
     * Handles the page's own full-screen custom view; onBackPressed asks it first, so leaving full
     * screen consumes the back press.
     */
    private val h5FullScreenBusiness by lazy {
        H5FullScreenBusiness(this)
    }

    /**
     * Drives the fixed bottom advert; its callback re-runs visibility exposure, and it is
     * refreshed on every accepted web state and every bottom-ad state.
     */
    internal val fixedAdvertiseBusiness by lazy {
        FixedAdvertiseBusiness(mBinding, {
            mViewModel.exposureManager.onVisibilityExposure(true)
        }, mViewModel)
    }

    /**
     * The layout listener installed by showInSizeChangeBusiness, kept so that a later call and
     * onDestroy can remove it.
     */
    private var sizeChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Code of the last ErrorState, cleared by SuccessState; while it is non-blank,
     * cancelLoadingJob leaves the notice view as it is.
     */
    private var error: String? = null
    /**
     * Last page title that is non-empty and differs from the url; it feeds the default header
     * height used for the title-bar fade.
     */
    private var h5Title: String? = null
    /**
     * Delayed coroutine that shows the loading notice; startLoadingJob and cancelLoadingJob are
     * the only places that replace or cancel it.
     */
    private var showLoadingJob: Job? = null
    /**
     * Last region reported through onClick, empty until the first report; handlePercent and the
     * expand tracking compare it with STATE_FOLD.
     */
    private var webViewFoldState: String = ""

    /**
     * Current page state, starting at NoneState; assign it only through setWebViewState so the
     * de-duplication and UI update run.
     */
    @set:JvmName("webViewStateValue")
    internal var webViewState: WebViewState = NoneState
    /**
     * Holds the coroutine that collects the web manager's progress states for the lifetime of the
     * activity.
     */
    private var webStateJob: Job? = null

    val mViewModel: NewsDetailViewModel by viewModels()
    /**
     * When true, the next updateRecommendData call pushes the list data whatever the progress is,
     * and then resets the flag.
     */
    var isDataUpdateReady = false

    /**
     * Set in onResume and passed to logStay in onPause, so each resumed period is logged
     * separately.
     */
    private var stayStartTime: Long = 0
    /**
     * Highest read percent reached so far; 0 means not yet computed, and after that it holds 1 to
     * 100 and only grows.
     */
    private var percent = 0

    /**
     * Set in onPageStarted; onPageFinished subtracts it to report the load duration in
     * milliseconds.
     */
    private var startLoadTime: Long = 0

    /**
     * Notice background for notice states above 1; states 0 and 1 use the transparent drawable
     * below.
     */
    private val whiteDrawable: Drawable? by lazy {
        ResourceUtils.getDrawableSafely(this, R.color.magic_color_bg)
    }
    private val transparentDrawable: Drawable? by lazy {
        ResourceUtils.getDrawableSafely(this, com.hihonor.feed.R.color.transparent)
    }

    /**
     * Created on first access; the log line at the end of initView forces its creation during
     * setup.
     */
    private val webViewManager by lazy {
        NewsWebViewManager(this, mBinding.webViewWrapper, this, this)
    }
    /**
     * On regaining the network it forces LoadingState(99), which is at least
     * PROGRESSBAR_INVISIBLE, so the delayed loading notice is dropped and the list and preload
     * paths run; it then hides the notice and retries. On losing the network, updateUI shows the
     * no-network notice (state 2) for Start, Loading and Error states.
     */
    private val mNetworkObserver by lazy {
        Observer<Boolean> {
            Logger.i("__TextDetailNew", "networkObserve : " + it + " " + webViewState)
            if (it) {
                setWebViewState(LoadingState(99))
                operateNoticeView(false, 0)
                mViewModel.retryData()
            } else {
                updateUI()
            }
        }
    }
    /**
     * Passes each bottom-advert state straight to the fixed advert handler.
     */
    private val bottomAdObserve by lazy {
        Observer<NewsDetailViewModel.BottomADState> {
            fixedAdvertiseBusiness.update(
                this, it
            )
        }
    }

    /**
     * Runs on every out-of-data state, successful or not, re-checking whether the list can be
     * pushed with the current read percent.
     */
    private val outDataStateObserve by lazy {
        Observer<NewsDetailViewModel.OutDataState> {
            val load = it == NewsDetailViewModel.OutDataState.GetOutSideDataSuccess
            Logger.i("__TextDetailNew", "outDataStateObserve : " + load)
            updateRecommendData(getPercent())
            // Bottom content is shown from here only when the preloading web view does not
            // already show it (updatePreload).
            if (load && !webViewManager.isPreloadSwitchOn()) {
                showBottomContent()
            }
        }
    }

    /**
     * A refresh first empties the list data and scrolls to the top, so the new page replaces the
     * old one instead of being appended.
     */
    private val uiStateObserve by lazy {
        Observer<BaseViewModel.UIState> {
            Logger.i("__TextDetailNew", "observe state:" + it)
            val isRefresh = it is BaseViewModel.UIState.Refreshing
            if (isRefresh) {
                clearData()
                mBinding.recyclerView.scrollToTop()
            }

            // When no more pages exist the end indicator is shown; during a refresh or while pages
            // remain loading is just marked complete.
            if (!mViewModel.hasMore && !isRefresh) {
                mBinding.recyclerView.loadMoreEnd()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            updateRecommendData(getPercent())
        }
    }

    /**
     * Only refresh and load-more pages are handled; every other UI data type is ignored. Each page
     * is appended to the recycler, even an empty one.
     */
    private val uiDataObserve by lazy {
        Observer<BaseViewModel.UIData> {
            val data = when (it) {
                is ChannelCategoryViewModel.RefreshData -> it.data
                is ChannelCategoryViewModel.LoadMoreData -> it.data
                else -> return@Observer
            }
            mBinding.recyclerView.addData(data)
            // Only a non-empty page is handed on to the list.
            if (data.isEmpty()) {
                return@Observer
            }
            updateData(data.toMutableList())

        }
    }

    private val topTabObserve by lazy {
        Observer<TopTab> {
            mBinding.recyclerView.setTopTab(it)
        }
    }
    /**
     * Type 2 with a non-negative position opens the network settings dialog. Type 4 restarts from
     * InitState, which retries the data, but only while the network is up. Type 5 with a
     * non-negative position goes back.
     */
    private val mNoticeViewClickListener: DebouncedClickHandler = object : DebouncedClickHandler() {
        override fun onRealClick(view: View, position: Int, type: Int) {
            if (type == 2) {
                if (position >= 0) {
                    AndroidUtil.networkSettingDialog(this@NewsDetailActivity)
                }
            } else if (type == 4) {
                if (NetworkStateManager.isNetworkAvailable()) {
                    setWebViewState(InitState())
                }
            }
            if (type == 5) {
                if (position >= 0) {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Registered with observeForever in onCreate and removed in onDestroy. It scrolls to the top
     * only for the confirm event, and only while this activity is resumed.
     */
    private val mStatusBarClickObserver: Observer<String> = Observer<String> {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        if (it != "STATUS_BAR_CLICK_EVENT_CONFIRM") {
            return@Observer
        } else {
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                Logger.d(TAG, "calendar is not resume,return")
                return@Observer
            }
        }
        mBinding.contentView.smoothScrollTop()
    }
    /**
     * One weak reference shared by the create and finish notifications, so the activity registry
     * holds no strong reference to the activity.
     */
    private val weakReference by lazy {
        WeakReference<Activity>(this)
    }

    override fun bindViewMode() {
        mViewModel.clientName =
            ClientNameUtil.getClientName(mViewModel.channel)

    }

    /**
     * The list is cleared in place, and the same list is then assigned back so that LiveData
     * dispatches the change to its observers.
     */
    override fun clearData() {
        mViewModel.data.value?.let {
            it.clear()
        }
        mViewModel.data.value = mViewModel.data.value
    }

    override fun finish() {
        super.finish()
        // The registry is notified after super.finish().
        ActivityManagerBusiness.onFinish(weakReference)
    }

    override fun foldConfig(): FeedJsEntry<FoldConfig> {
        return mViewModel.foldConfig()
    }

    override fun getLayoutId(): Int {
        return com.hihonor.feed.R.layout.activity_news_detail
    }

    /**
     * Registers every LiveData observer with this activity as owner, wires the list, scroll and
     * click listeners, and finally starts the flow collectors. The list stays GONE until a
     * successful load or the bottom-content paths reveal it.
     */
    override fun initView() {
        Logger.i(TAG, "initView")
        mViewModel.uiData.observe(this, uiDataObserve)
        mViewModel.uiState.observe(this, uiStateObserve)
        mViewModel.outDataState.observe(this, outDataStateObserve)
        mViewModel.outDataState.observe(this, NewsDetailActivityOutDataStateObserve2(this).invoke())
        mViewModel.topTab.observe(this, topTabObserve)
        mViewModel.bottomADState.observe(this, bottomAdObserve)
        NetworkStateManager.observeNetworkChange(mNetworkObserver, this)
        setScreenOrientation()
        mBinding.recyclerView.visibility = View.GONE

        mBinding.ivBack.setOnClickListener(NewsDetailClickListener(this, 0))
        // The more button opens the feedback sheet only when the view model returns a
        // dislike/report entry.
        mBinding.ivMore.doubleClick {
            mViewModel.dislikeReport()?.let {
                showBottomSheet(it)
            }
        }
        mBinding.recyclerView.createAdapter(
            mViewModel.channel,
            HiFeedManager.getSceneCode(),
            mViewModel.exposureManager
        )

        mBinding.recyclerView.setWebListener(this)
        mBinding.recyclerView.setLoadMoreListener {
            mViewModel.loadMore()
        }
        mViewModel.exposureManager.setRecycleExposure(mBinding.recyclerView, 0, isBatch = false, isInstant = true)
        // When the nested container stops scrolling, exposure is recalculated, but only while the
        // activity is resumed.
        mBinding.contentView.idleListener = {
            Logger.d(
                TAG, "nestedContainer scroll idle, isActivityResumed=" + isActivityResumed
            )
            if (isActivityResumed) {
                mViewModel.exposureManager.onVisibilityExposure(true)
            }
        }
        // Fades the title bar in over the article header as the page scrolls, then updates the
        // read percent; a scroll event without a vertical change is skipped.
        mBinding.contentView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY == oldScrollY) {
                return@setOnScrollChangeListener
            }
            // Uses the measured header height when the manager reports a positive value; otherwise
            // it falls back to an estimate built from the title, the page scale and the container
            // width.
            val webViewHeight = webViewManager.articleHeaderHeight()
            val toolbarHeight = AvatarToolbarManager.getAvatarHeight(2.0f)
            val defaultHeight = AvatarToolbarManager.getDefaultArticleHeaderHeight(
                mViewModel.getTitle(h5Title), webViewManager.scale(),
                mBinding.webContainer.width
            )
            val alpha = AvatarToolbarManager.calculateAlpha(
                scrollY,
                if (webViewHeight > 0) webViewHeight else defaultHeight,
                toolbarHeight
            )
            mBinding.clTitleBar.alpha = alpha
            handlePercent()
        }
        Logger.i(TAG, "init webView:$webViewManager")
        mBinding.noticeView.setClickListener(mNoticeViewClickListener)
        observeData()
    }

    override fun itemClick(
        data: InfoStream,
        position: Int,
        jsExposure: Boolean,
        innerId: String?,
        sceneCode: String,
        isLittleVideoRefresh: Boolean
    ) {
        // Wraps the click into an entry whose launcher starts the target intent through
        // startActivitySafely, and lets the view model handle it.
        val itemClickEntry = ItemClickEntry(
            this@NewsDetailActivity,
            data,
            position,
            sceneCode,
            isLittleVideoRefresh
        ) {
            this@NewsDetailActivity.startActivitySafely(it)
        }
        mViewModel.itemClick(itemClickEntry)
    }

    override fun jumpActivity(intent: Intent, cls: Class<*>) {
        intent.setClass(this, cls)
        this.startActivitySafely(intent)
    }

    override fun onBackPressed() {
        // A full-screen video that is showing is closed first, and the activity stays open.
        if (h5FullScreenBusiness.back()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Tracks an expand click only on a move from folded to expanded; repeated expand reports are
     * not tracked again.
     */
    override fun onClick(region: String) {
        Logger.d("__TextDetailNew", "onClick: STATE：$region")
        if (webViewFoldState == STATE_FOLD && region == STATE_EXPAND) {
            mViewModel.trackClickExpand()
        }
        webViewFoldState = region
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mBinding.recyclerView.refreshAdVideo()
        // The header height is re-measured only after a successful load, because before that there
        // is no finished article to measure.
        if (webViewState is SuccessState) {
            webViewManager.updateArticleHeaderHeight()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed forever rather than with the lifecycle, which is why onDestroy must remove this
        // observer.
        LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
            .observeForever(mStatusBarClickObserver)
        ActivityManagerBusiness.onCreate(weakReference)
    }

    override fun onDestroy() {
        // Releases the web view and the list before the view model is destroyed and the global
        // observers and listeners are removed, all before super.onDestroy().
        webViewManager.recycleWebView()
        mBinding.webViewWrapper.visibility = View.INVISIBLE
        mBinding.recyclerView.releaseView()
        mBinding.recyclerView.visibility = View.GONE
        mViewModel.destroy()
        LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
            .removeObserver(mStatusBarClickObserver)
        AdContextListManager.removeAdContextList(mViewModel.topTab.value?.topTabId)
        NetworkStateManager.removeNetworkObserver(mNetworkObserver)
        mBinding.webViewWrapper.removeOnLayoutChangeListener(sizeChangeListener)
        sizeChangeListener = null
        mBinding.flAd.setVisibilityListener(null)
        super.onDestroy()
    }

    /**
     * Undoes onShowCustomView: shows the toolbar and status bar again, sets the bar colours from
     * dark mode (light bars in light mode), pads the full-screen frame above the navigation bar
     * and re-runs exposure.
     */
    override fun onHideCustomView() {
        h5FullScreenBusiness.hide(mBinding)
        mBinding.toolBar.visibility = View.VISIBLE
        showStatusBar()
        val darkMode = isDarkMode()
        FeedVideoBarUtils.setStatusBarLightMode(this, !darkMode)
        FeedVideoBarUtils.setNavBarBackground(this, !darkMode)
        mBinding.rootContainer.findViewById<View>(com.hihonor.feed.R.id.fl_full_screen)?.let {
            val navigationBarHeight = getNavagationBarHeight()
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, navigationBarHeight)
        }
        mViewModel.exposureManager.onVisibilityExposure(true)
    }

    override fun onJumpApp(url: String, packageName: String) {
    }

    override fun onLittleVideoCardClick(
        view: View,
        item: InfosJson,
        parentPosition: Int,
        position: Int,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        tabId: String?,
        sceneCode: String?
    ) {
        // The tapped item is stored in SyncUserAction.infoJson before the click is built; a
        // missing scene code falls back to a fixed default.
        SyncUserAction.infoJson = item
        val click = LittleVideoCardClick(
            this,
            item,
            parentPosition,
            position,
            categoryDrawId,
            categoryVersion,
            categoryDrawVersion,
            sceneCode ?: "honorBoard"
        ) { intent ->
            this.startActivitySafely(intent)
        }
        mViewModel.littleVideoCardClick(click)
    }

    override fun onLoadMoreVideoList(infoStream: InfoStream) {
        mViewModel.onLoadMoreVideoList(infoStream)
    }

    @SuppressLint("NumberDetector")
    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.d(TAG, "onPageFinished...")
        // The blank page is ignored, so blanking or recycling the web view never reports a success
        // or a load event.
        if (url == "about:blank") {
            return
        }
        // Only a load that started or was in progress becomes SuccessState, so a finished page
        // keeps an ErrorState.
        if ((webViewState is StartState || webViewState is LoadingState) && url != null) {
            setWebViewState(SuccessState)
            webViewManager.refreshMode()
        }

        if (!url.isNullOrBlank()) {
            // If the page ended in error, the error code is sent with the load event; otherwise it
            // is null. The duration is truncated to Int.
            val errorCode = (webViewState as? ErrorState)?.code

            val duration = (System.currentTimeMillis() - startLoadTime)

            mViewModel.trackWebViewLoadEvent(
                url,
                errorCode,
                duration.toInt(),
                webViewManager.isCache()
            )
            mViewModel.trackDetailActivityOpenState(errorCode)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.i(TAG, "onPageStarted")
        if (url == "about:blank") {
            return
        }
        // While in ErrorState a new page start is ignored, so the error stays until InitState,
        // from a retry or a network change, replaces it.
        if (webViewState is ErrorState) {
            Logger.i(TAG, "error state")
            return
        }
        startLoadTime = System.currentTimeMillis()
        setWebViewState(StartState)
    }

    override fun onPause() {
        super.onPause()
        mViewModel.logStay(
            stayStartTime,
            this.getExposureDuration(),
            this.getPercent()
        )
        mViewModel.exposureManager.onVisibilityExposure(false)
    }

    /**
     * Each progress value makes a new LoadingState. Loading-to-loading changes are never
     * de-duplicated, so every update runs updateUI.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (view?.url == "about:blank") {
            return
        }
        if (webViewState is ErrorState) {
            Logger.i(TAG, "error state")
            return
        }
        setWebViewState(LoadingState(newProgress))
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Logger.i(TAG, "onReceivedError")
        // Sub-resource failures such as images or scripts are ignored; only the main document
        // switches the page to ErrorState.
        if (request?.isForMainFrame == true) {
            setWebViewState(ErrorState(error?.errorCode.toString()))
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Logger.i(TAG, "onReceivedHttpError")
        if (request?.isForMainFrame == true) {
            // A missing response gives an empty error code; that code is not 404 or none, so it
            // shows notice state 4.
            setWebViewState(ErrorState(errorResponse?.statusCode?.toString() ?: ""))
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Logger.i(TAG, "onReceivedSslError")
        // Every SSL error switches to ErrorState whatever the frame, with the primary error number
        // as the code.
        setWebViewState(ErrorState(error?.primaryError.toString()))
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // A title that equals the current url, compared case-sensitively, is treated as no title
        // and ignored.
        val url = mViewModel.urlStateFlow.value?.url ?: ""
        if (title.isNullOrEmpty() || title.equals(url, false)) {
            return
        }
        Logger.i(TAG, "onReceivedTitle : " + title + " ")
        h5Title = title
    }

    override fun onReleaseMore(
        videoDatas: ArrayList<InfosJson>,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        sceneCode: String?
    ) {
        LittleVideoCardUtils.onReleaseMore(
            this,
            categoryId,
            categoryDrawId,
            categoryVersion,
            categoryDrawVersion,
            videoDatas,
            sceneCode = sceneCode ?: "honorBoard"
        )
    }

    override fun onResume() {
        super.onResume()
        stayStartTime = System.currentTimeMillis()
        mViewModel.exposureManager.onVisibilityExposure(true)
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // A null view returns before anything changes; otherwise the video goes full screen, the
        // bars are hidden and darkened, and exposure is paused.
        h5FullScreenBusiness.show(mBinding, view ?: return, callback)
        mBinding.toolBar.visibility = View.INVISIBLE
        hideStatusBar()
        FeedVideoBarUtils.setStatusBarLightMode(this, false)
        FeedVideoBarUtils.setNavBarBackground(this, false)
        mViewModel.exposureManager.onVisibilityExposure(false)
    }

    /**
     * Derives the list and advert side padding and the toolbar and web-video insets from the
     * column margin dp. With dp 60, no ring screen and dp2px(24f) giving 72, the cell is 60 - 72 =
     * -12, which is clamped to 0, so the toolbar gets no margins and the web view gets dip_8.
     */
    override fun refreshColumn(dp: Int) {
        h5FullScreenBusiness.refreshColumn(this)
        val margins = if (AndroidUtil.isRingScreen) dip_8 else 0
        val newData = dp.minus(dip_12).plus(margins)
        val webVideoCellSize = when (val cell = dp.plus(margins).minus(dp2px(24f))) {
            in Int.MIN_VALUE..-1 -> 0
            else -> cell
        }
        mBinding.recyclerView.refreshColumn(newData)
        mBinding.flAd.setPadding(
            newData, mBinding.flAd.paddingTop, newData, mBinding.flAd.paddingBottom
        )
        webViewManager.refreshColumn(dip_8 + webVideoCellSize)

        (mBinding.toolBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = webVideoCellSize
            marginEnd = webVideoCellSize
        }.let {
            mBinding.toolBar.layoutParams = it
        }
        setBlurIfNecessary(
            mBinding.webContainer, mBinding.webContainer, mBinding.hnBlurPattern, mBinding.recyclerView
        )
    }

    override fun setExposure(expose: LinkedHashMap<String, String>) {
        // Fields from super and from the view model are written first, so exposure_duration is set
        // last and overrides any earlier value.
        super.setExposure(expose)
        with(mViewModel) { expose.setExposure() }
        expose["exposure_duration"] = this.getExposureDuration().toString()
    }

    override fun setScreenWindowInsets(paddingHeight: Int, windowInsets: WindowInsets?) {
        super.setScreenWindowInsets(paddingHeight, windowInsets)
        // Insets can arrive before data binding is ready; in that case only the base class handles
        // them.
        if (!isDataBindingInitialised) {
            return
        }
        windowInsets?.let {
            mBinding.hnBlurPattern.computeAroundPadding(it)
        }
        mBinding.noticeView.setPadding(
            mBinding.noticeView.paddingLeft,
            mBinding.noticeView.paddingTop,
            mBinding.noticeView.paddingRight,
            paddingHeight
        )
        // The bottom blur strip is sized to exactly the bottom inset.
        mBinding.hnBlurBottomContainer.layoutParams = mBinding.hnBlurBottomContainer.layoutParams.apply {
            height = paddingHeight
        }
        mBinding.rootContainer.findViewById<View>(com.hihonor.feed.R.id.fl_full_screen)?.let {
            it.setPadding(
                it.paddingLeft, it.paddingTop, it.paddingRight, paddingHeight
            )
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load every navigation itself.
        return false
    }

    override fun showErrorPage(code: Int) {
        Logger.i(TAG, "showErrorPage")
        // The state change is switched to MainThreadUtils.launch because it touches views.
        MainThreadUtils.launch {
            setWebViewState(ErrorState(code.toString()))
        }
    }

    override fun showPopUpWindow(
        itemView: View, dislikeAndReport: DislikeAndReport?, position: Int
    ) {
        // A null dislike/report entry means no pop-up is shown.
        ChannelManager.showPopUpWindow(this, itemView, dislikeAndReport ?: return, position)
    }

    /**
     * The listener's type 1 routes to onHideMoreClick, which drops a rapid second click.
     */
    private fun View.doubleClick(clickAction: () -> Unit) = setOnClickListener(NewsDetailClickListener(clickAction, 1))

    /**
     * Given a LoadingState, it hides the notice only if no error is recorded, and cancels the
     * pending loading notice only from progress 70 upward; at progress 50 the job survives and can
     * still show the notice. Without a state the job is always cancelled.
     */
    private fun cancelLoadingJob(loadingState: LoadingState? = null) {
        if (loadingState != null) {
            if (error.isNullOrBlank()) {
                operateNoticeView(false, 0)
            }

            if (loadingState.progress >= PROGRESSBAR_INVISIBLE) {
                showLoadingJob?.cancel()
                showLoadingJob = null
            }
        } else {
            showLoadingJob?.cancel()
            showLoadingJob = null
        }
    }

    /**
     * Adds a one-shot layout listener that removes itself before re-running exposure, so items
     * that were just laid out get counted. Each updateData call adds another one.
     */
    private fun checkAdapter() {
        mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mViewModel.exposureManager.onVisibilityExposure(true)
            }

        })
    }

    /**
     * Calls the base back handling directly, so the back button skips the full-screen check in
     * onBackPressed.
     */
    private fun onBackButtonClick(v: View) {
        super.onBackPressed()
    }

    /**
     * Computes the percent on first use, so logging before any scroll still reports the first
     * screen.
     */
    private fun getPercent(): Int {
        if (percent == 0) {
            handlePercent()
        }
        return percent
    }

    /**
     * Status 404 and the "none" code from a blank url map to notice state 5; every other code maps
     * to 4.
     */
    private fun handleErrorState(state: ErrorState): Int {
        return if (state.code == "404" || state.code == "none") 5 else 4
    }

    /**
     * If the wrapper is 2000 px tall and its visible rect ends at 500, the percent is 500 / 2000 =
     * 25. Folded with position 1000 and threshold 4000, the content becomes 8000 and the result is
     * 6. When no part is visible, the full height is used.
     */
    @SuppressLint("NumberDetector")
    private fun handlePercent() {
        // 网页的实际高度
        val wrapperVisibleRect = Rect()

        val showHeight = mBinding.webViewWrapper.getLocalVisibleRect(wrapperVisibleRect)
        var contentHeight = max(mBinding.webViewWrapper.height * 1.0, 1.0)
        val wrapperHeight = mBinding.webViewWrapper.height

        val foldPosition = mViewModel.foldConfig().data.foldPosition
        val foldThreshold = mViewModel.foldConfig().data.foldThreshold

        if (webViewFoldState == STATE_FOLD && foldPosition > 0 && foldThreshold > 0) {
            // 按h5折叠阈值与折叠位置的比值，把线上的Web容器内容高度转为没折叠前的内容高度，进行计算
            contentHeight = contentHeight / foldPosition * foldThreshold
        }
        val current = if (showHeight) wrapperVisibleRect.bottom else wrapperHeight
        val percent = (current / max(contentHeight, 1.0) * 100).toInt()
        // The result is clamped to 1 to 100 before setPercent, which keeps only a larger value.
        this.setPercent(
            if (percent >= 100) {
                100
            } else if (percent < 1) {
                1
            } else {
                percent
            }
        )
    }

    /**
     * Loads the author's avatar, shows the name and formats the publish time. An author with an
     * empty name hides the whole title bar, keeping its space, while the time is still set.
     */
    internal fun initToolBar(bodyJson: BodyJson?) {
        bodyJson?.let {
            bodyJson.author?.let {
                mBinding.rivAvatar.loadFeedImage(it.avatarUrl) { }
                val name = it.name
                if (name.isNullOrEmpty()) {
                    Logger.i("__TextDetailNew", "author name is NullOrEmpty")
                    mBinding.clTitleBar.visibility = View.INVISIBLE
                } else {
                    mBinding.tvAuthor.text = it.name
                }
            }
        }
        bodyJson?.publishTime?.let {
            val formatTime = AvatarToolbarManager.timeConversion(it)
            Logger.i("__TextDetailNew", " publishTime : $it timeConversion time : $formatTime")
            mBinding.tvPublishTime.text = formatTime
        }
    }

    /**
     * A blank url goes straight to ErrorState("none"), which shows notice state 5. Without the
     * preload switch the bottom content is shown at once without the list, and the list is added
     * once the web wrapper is taller than MIN_WEB_SHOW.
     */
    internal fun loadNews(url: String?) {
        if (url.isNullOrBlank()) {
            setWebViewState(ErrorState("none"))
            return
        }
        Logger.i("__TextDetailNew", "load url")
        webViewManager.loadUrl(url)

        if (!webViewManager.isPreloadSwitchOn()) {
            showInSizeChangeBusiness(mBinding.webViewWrapper) {
                Logger.i(TAG, "webView show in size change business:" + it)
                showBottomContent(it)
            }
        }
    }

    /**
     * Starts three collectors in lifecycleScope. Entering InitState retries the data, and a
     * non-null url goes back through InitState and then loads.
     */
    private fun observeData() {
        webStateJob = lifecycleScope.launch {
            setWebViewState(InitState())
            // The manager may expose no flow; then only the InitState above is set, and the states
            // come from the web callbacks.
            webViewManager.webProgress?.collect { state ->
                setWebViewState(state)
            }
        }
        lifecycleScope.launch {
            mViewModel.urlStateFlow.collect {
                // The view model holds no url (null) until the news is loaded or after it is
                // released; a failed load reaches the page through outDataState instead.
                if (it != null) {
                    setWebViewState(InitState())
                    loadNews(it.url)
                }
                if (it == null) {
                    setWebViewState(NoneState)
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.bodyJsonFlow.collect { body ->
                body?.let {
                    initToolBar(it)
                }
            }
        }
    }

    /**
     * Toggles visibility only when it differs, always passes the state on, and swaps the
     * background only when the drawable instance changes.
     */
    internal fun operateNoticeView(isVisible: Boolean, state: Int) {
        val visible = mBinding.noticeView.visibility == View.VISIBLE
        Logger.i(TAG, "operateNoticeView isVisible:" + isVisible + " state:" + state)
        if (visible != isVisible) {
            mBinding.noticeView.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
        mBinding.noticeView.setState(state)

        val background = if (state > 1) whiteDrawable else transparentDrawable
        if (background != mBinding.noticeView.background) {
            mBinding.noticeView.background = background
        }
    }

    /**
     * The percent never decreases; a value above 100 is stored as 100.
     */
    private fun setPercent(current: Int) {
        if (current > percent) {
            percent = if (current > 100) 100 else current
        }
    }

    internal fun setWebViewState(state: WebViewState) {
        // A new state of the same class as the current one is dropped unless the current state is
        // a LoadingState. So a second InitState or StartState does nothing, and a later ErrorState
        // keeps the first error code.
        if (webViewState !is LoadingState && (webViewState.javaClass == state.javaClass)) {
            return
        }
        this.webViewState = state
        Logger.i(TAG, "webViewChanged  " + this.webViewState + " " + Thread.currentThread())
        if (webViewState is InitState) {
            mViewModel.retryData()
        }
        if (webViewState is ErrorState) {
            error = (webViewState as ErrorState).code
        }
        if (webViewState is SuccessState) {
            error = null
        }
        updateUI()
        // Every accepted state also re-applies the last bottom-advert state, so the advert follows
        // the page status.
        fixedAdvertiseBusiness.update(
            this, mViewModel.bottomADState.value
        )
    }

    /**
     * Re-applies the bottom-advert state with useData; only a true value also reveals the
     * recommendation list.
     */
    private fun showBottomContent(useData: Boolean = false) {
        fixedAdvertiseBusiness.update(
            this, mViewModel.bottomADState.value, useData
        )
        if (useData) {
            mBinding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun showBottomSheet(dislikeAndReport: DislikeAndReport) {
        // With no network the sheet is not opened, and nothing tells the user.
        if (!NetworkStateManager.isNetworkAvailable()) {
            return
        }
        val intent =
            Intent(this@NewsDetailActivity, FeedbackHwBottomSheetActivity::class.java).apply {
                this.putExtra("bottomsheetcontents", dislikeAndReport)
                this.putExtra(
                    "channel",
                    mViewModel.channel
                )
                this.putExtra(
                    "sceneCode",
                    mViewModel.sceneCode
                )
            }
        this@NewsDetailActivity.startActivitySafely(intent)
    }

    /**
     * Calls action(false) at once, then replaces any earlier listener with one that calls
     * action(true) on every layout pass where the target is taller than MIN_WEB_SHOW. For example,
     * top 250 and bottom 400 give 150, which shows the content.
     */
    private fun showInSizeChangeBusiness(target: ViewGroup, action: (Boolean) -> Unit) {
        action.invoke(false)
        val previousListener = sizeChangeListener
        target.removeOnLayoutChangeListener(previousListener)
        val listener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val isChangedToShow = bottom - top > MIN_WEB_SHOW
            if (isChangedToShow) {
                action.invoke(true)
            }
            if (previousListener != null && isChangedToShow) {
                target.removeOnLayoutChangeListener(previousListener)
            }
        }
        sizeChangeListener = listener
        target.addOnLayoutChangeListener(listener)
    }

    /**
     * After 600 ms the loading notice (state 1) appears only if the web view is still loading. The
     * scope is not tied to the lifecycle, so only a restart or cancelLoadingJob stops the job.
     */
    private fun startLoadingJob() {
        showLoadingJob?.cancel()
        showLoadingJob = CoroutineScope(Dispatchers.Main).launch {
            delay(DELAY_LOADING_TIME)
            if (!webViewManager.isNotInProgress()) {
                operateNoticeView(true, 1)
            }
        }
    }

    /**
     * A given position is scrolled to after the new data has been laid out, through a post on the
     * recycler.
     */
    internal fun updateData(data: MutableList<InfoStream>, position: Int? = null) {
        checkAdapter()
        mBinding.recyclerView.setNewData(data)

        position?.let { pos ->
            mBinding.recyclerView.safePost {
                mBinding.recyclerView.scrollToPosition(pos)
            }
        }
    }

    /**
     * Above progress 70 the notice is reset to state 0 and a pooled web view is pre-created; with
     * the preload switch on, the list is shown as well.
     */
    private fun updatePreload(state: Int) {
        if (state > PROGRESSBAR_INVISIBLE) {
            mBinding.noticeView.setState(0)
            NewsDetailWebViewPool.getInstance().preCreate()
            if (webViewManager.isPreloadSwitchOn()) {
                showBottomContent(true)
            }
        }
    }

    /**
     * The list data is pushed when the state is above 70, the data is non-empty and the recycler
     * has exactly one child, or whenever isDataUpdateReady is set. For example, state 80 with five
     * items and one child pushes, while three children do not. The && binds before ||.
     */
    private fun updateRecommendData(state: Int) {
        val data = mViewModel.data.value
        val hasData = data.isNullOrEmpty() || mBinding.recyclerView.childCount != 1
        if (state > PROGRESSBAR_INVISIBLE && !hasData || isDataUpdateReady) {
            Logger.d(
                TAG, "updateData after web showed :" + isDataUpdateReady + ",size:" + data?.size
            )
            isDataUpdateReady = false
            data?.let {
                updateData(data)
            }
        }
    }

    /**
     * Start and Loading need the network; without it they fall to the last branch and show state
     * 2. Success and Init/None act whatever the network, and Error shows 4 or 5 only while online.
     */
    private fun updateUI() {
        val currentState = webViewState
        Logger.d(TAG, "update ui state:" + currentState)
        when {
            currentState is StartState && NetworkStateManager.isNetworkAvailable() -> {
                return
            }

            currentState is LoadingState && NetworkStateManager.isNetworkAvailable() -> {
                cancelLoadingJob(currentState)
                val state = currentState.progress
                updateRecommendData(state)
                updatePreload(state)
            }

            currentState is ErrorState && NetworkStateManager.isNetworkAvailable() -> {
                operateNoticeView(
                    true,
                    handleErrorState(currentState)
                )
                mViewModel.reportEmptyData()
            }

            currentState is SuccessState -> {
                cancelLoadingJob()
                mBinding.recyclerView.visibility = View.VISIBLE
                operateNoticeView(false, 0)
            }

            currentState is InitState || currentState is NoneState -> {
                startLoadingJob()
            }

            else -> {
                if (NetworkStateManager.isNetworkAvailable()) {
                    operateNoticeView(true, 4)
                } else {
                    operateNoticeView(true, 2)
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds to wait before the loading notice, the minimum web wrapper height in px
         * that counts as shown, and the progress or percent above which the page counts as
         * visible.
         */
        private const val DELAY_LOADING_TIME = 600L
        private const val ERROR_404 = "404"
        private const val ERROR_NONE = "none"
        private const val MIN_WEB_SHOW = 100
        private const val PROGRESSBAR_INVISIBLE = 70
        private const val SEFA_SPACE_PHONE = 24.0f
        private const val STATE_EXPAND = "state_expand"
        private const val STATE_FOLD = "state_fold"
        private const val TAG = "__TextDetailNew"

        /** The status-bar click observer's handling, in the static form NewsDetailObserver calls. */
        @JvmStatic
        fun handleStatusBarClick(activity: NewsDetailActivity, event: String) = activity.mStatusBarClickObserver.onChanged(event)

        /** The back button's click (NewsDetailClickListener, type 0). */
        @JvmStatic
        fun onBackButtonClick(activity: NewsDetailActivity, v: View) = activity.onBackButtonClick(v)

        /** The more button's click (doubleClick; NewsDetailClickListener, type 1): a double click is ignored. */
        @JvmStatic
        fun onHideMoreClick(clickAction: () -> Unit, v: View) {
            if (!DoubleClickUtils.isDoubleClick()) {
                clickAction.invoke()
            }
        }
    }
}
