/*
 * Drives a vertically paged list of mixed short videos and ads. It runs either inside
 * MixVideoDetailActivity, where it loads the launching item from the Intent, or embedded in
 * another page, where loading is left to refresh and load-more. bindView takes the adapter and
 * layout manager held by the view model, puts them into the binding, registers observers and
 * listeners, and starts the first load. Page, operation and playback callbacks then start or stop
 * players, run a timer for picture ads and report play and finish events through
 * mixedVideoPointsManager. The host must call init before bindView, then forward onResume,
 * onPause, onDestroy and onActivityResult so players, timers and forever-observers are resumed,
 * stopped and released.
 */
package com.hihonor.feed.ui.mixvideo.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.data.bean.toInfosJson
import com.hihonor.feed.databinding.ViewMixVideoListBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.extension.delay
import com.hihonor.feed.extension.delayRun
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.isNetworkConnected
import com.hihonor.feed.extension.safePost
import com.hihonor.feed.extension.safePostDelayed
import com.hihonor.feed.extension.show
import com.hihonor.feed.extension.toVideoData
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.remoteservice.IFeedMemoryFileService
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.BaseDialogActivity
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.littlevideo.listener.LittleVideoListener
import com.hihonor.feed.ui.littlevideo.listener.ScreenBrightnessConfigListener
import com.hihonor.feed.ui.littlevideo.pager.IListPagerListener
import com.hihonor.feed.ui.littlevideo.pager.VideoListLayoutManager
import com.hihonor.feed.ui.mixvideo.activity.MixVideoDetailActivity
import com.hihonor.feed.ui.mixvideo.adapter.MixVideoAdapter
import com.hihonor.feed.ui.mixvideo.data.AdRecordData
import com.hihonor.feed.ui.mixvideo.data.UserActionCache
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.ui.viewmodel.MixVideoListViewModel
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.AudioManagerUtils
import com.hihonor.feed.utils.FeedLocalActivityManager
import com.hihonor.feed.utils.HwDisplayUtils
import com.hihonor.feed.utils.MemoryFileUtils
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.utils.ShareUtils
import com.hihonor.feed.videoplay.listener.OperationListener
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.feed.widget.HwSwipeRefreshCallback
import com.hihonor.feed.widget.HwSwipeRefreshLayout
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.startActivityForResultSafely
import com.hihonor.servicecore.utils.startActivitySafely
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Date
import kotlinx.coroutines.Job
import unnamed.DebouncedClickHandler

@NBSInstrumented
class MixVideoListViewManager {

    /**
     * Set only by deleteCurrentVideo when the item at position 0 is removed in the activity host;
     * backCallback hands it back to the caller as "info_id".
     */
    private var firstDeleteInfoId: InfoIdJson? = null
    /**
     * Written only by onViewShowing; when embedded, playback in delayPlay, playItem,
     * expireToReplay and handleServiceEvent only starts while this is true.
     */
    var isVisible = false
    private var context: Context? = null
    internal var viewModel: MixVideoListViewModel? = null
    /**
     * Last state seen by scrollListener; auto-advance from video completion and from the
     * picture-ad timer happens only while this equals SCROLL_STATE_IDLE.
     */
    private var scrollState = 0
    /**
     * Becomes true after the first deletion at position 0, so the "feedback_delete" event is
     * posted at most once and backCallback knows to set RESULT_OK.
     */
    var isDeleteFirstVideo = false
    var deleteVideoNum = 0
    private var intent: Intent? = null
    /**
     * Set by onShare and cleared by handleDismissNegativeFeedback; while true, onVideoComplete
     * seeks back to 0 instead of moving to the next video.
     */
    var isShare = false
    /**
     * The first onResume only clears this flag, because playback for the first page is started by
     * the adapter and the page callbacks rather than by the resume path.
     */
    private var isFirstShow = true
    /**
     * True from a pull-down refresh start until RefreshSuccess or RefreshFailure arrives; long
     * presses are ignored meanwhile.
     */
    private var isPullDownRefreshing = false
    internal var viewBinding: ViewMixVideoListBinding? = null
    /**
     * Job returned by delay for the picture-ad countdown; startPictureAdShowTimer cancels any
     * previous job first, so at most one countdown is pending.
     */
    var pictureAdShowTimer: Job? = null

    /**
     * True between onResume and onPause; delayPlay reads it so an embedded list does not start
     * playing while its host is paused.
     */
    internal var isResume = false
    /**
     * When true on a later onResume, the list releases its players, goes back to position 0 and
     * plays from there; the flag is cleared inside that posted block.
     */
    internal var isBackgroundRefresh = false
    /**
     * Set by the adapter's pause operation and cleared by its play operation, by page release and
     * by deletion; while true onResume leaves the video paused.
     */
    private var isManuallyPause = false
    /**
     * Item that was current at onPause; isItemRefresh compares it with the item now at the current
     * position.
     */
    var pauseItem: LittleVideoData? = null
    /**
     * Read once when the manager is created and passed unchanged into every DislikeAndReport built
     * for the feedback sheet.
     */
    private val sessionStartMode = HiFeedManager.getSessionStartMode()
    /**
     * Set in onPause so onResume reports a new play event only after a real pause, not on the
     * first resume.
     */
    private var isEnterBackground = false
    internal val mixedVideoPointsManager by lazy {
        MixedVideoPointsManager()
    }

    val exposureManager by lazy {
        ExposureManager()
    }

    /**
     * Supplied by the host through setPullDownExitListener and invoked both by the refresh
     * layout's exit and by the notice view's pull-down exit.
     */
    private var pullDownExitListener: HwSwipeRefreshLayout.PullDownExitListener? = null

    /**
     * The setter forwards only a non-null value that differs from the stored one. The view model
     * receives it only if init has already run, since init does not read this field; setting it
     * earlier stores the lambda without forwarding it.
     */
    var onLoadStart: ((Int) -> Unit)? = null
        set(value) {
            if (value != null && value != field) {
                viewModel?.onLoadStart = value
                field = value
            }
        }

    /**
     * The LiveData observers are kept as fields so removeObserver can detach the same instances
     * that initObserver attached with observeForever.
     */
    private val networkObserver = Observer { isConnected: Boolean ->
        handleNetworkState(isConnected)
    }

    private val noticeStateObserver = Observer { state: Int? ->
        handleNoticeState(state)
    }

    private val uiStateObserver = Observer { state: BaseViewModel.UIState? ->
        handleUiState(state)
    }

    private val uiDataObserver = Observer { data: BaseViewModel.UIData? ->
        handleUiData(data)
    }

    /**
     * Without an explicit view model, context must be both a ViewModelStoreOwner and a
     * ComponentActivity, otherwise the casts throw ClassCastException. The view model is then
     * scoped to that activity, and its scene code is copied into the points manager for later
     * reports.
     */
    fun init(context: Context, viewModel: MixVideoListViewModel? = null) {
        this.context = context
        if (viewModel == null) {
            this.viewModel = ViewModelProvider(
                context as ViewModelStoreOwner,
                (context as ComponentActivity).defaultViewModelProviderFactory
            ).get(MixVideoListViewModel::class.java)
        } else {
            this.viewModel = viewModel
        }
        mixedVideoPointsManager.sceneCode = this.viewModel?.getSceneCode()
    }

    /**
     * Treats urlExpire as epoch milliseconds and compares it with the current time. A null or
     * unparsable value falls back to 0, which any current time exceeds, so such items count as
     * expired. For example, urlExpire "1000" is always expired, while a value one hour ahead is
     * not.
     */
    fun isExpire(urlExpire: String?): Boolean {
        val curTime = Date().time
        val vedioUrlExpireDate = NumberUtils.toLongSafely(urlExpire) ?: 0L
        return curTime > vedioUrlExpireDate
    }

    /**
     * Wires page, operation, refresh, load-more, playback, notice and scroll listeners. bindView
     * calls it once, after the adapter, layout manager and viewBinding exist, because every
     * registration goes through them.
     */
    private fun initEvent() {
        viewModel?.getLayoutManager()?.apply {
            setListPagerListener(object : IListPagerListener {

                // Cancels the picture-ad countdown while the user drags, so the timer cannot
                // auto-advance mid-gesture, and clears the load-more footer state.
                override fun onDragging() {
                    val videoData = viewModel?.getAdapter()?.currentItem
                    if (videoData?.infoClass == "999" && videoData.adData?.data?.subType == 4) {
                        cancelPictureAdShowTimer()
                    }
                    Logger.d(TAG, "little video onDragging")
                    viewModel?.getAdapter()?.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                }


                // Restarts the countdown if the adapter's current item is still a picture ad
                // ("999" with subType 4) once the drag turns into settling.
                override fun onSettling() {
                    val videoData = viewModel?.getAdapter()?.currentItem
                    if (videoData?.infoClass == "999" && videoData.adData?.data?.subType == 4) {
                        startPictureAdShowTimer()
                    }
                    Logger.d(TAG, "little video onSettling")
                }

                override fun onPageDragging(position: Int) {
                    Logger.d(TAG, "position_log:$position")
                }

                // Handles a newly selected page. It stores the position, then either starts the
                // picture-ad countdown or plays the item, refreshing the detail first when an
                // online item's URL has expired.
                override fun onPageSelected(
                    dir: Int,
                    position: Int,
                    view: View?
                ) {
                    val itemList = viewModel?.getAdapter()?.getCurrentList()
                    val item = itemList?.getOrNull(position)
                    if (item == null) {
                        Logger.d(TAG, "item is null")
                        return
                    }
                    // Updated before anything else so currentItem, playVideo and playNextVideo all
                    // address the newly selected page.
                    viewModel?.getAdapter()?.currentPosition = position
                    // Picture ads are never played as video; they only start the 5-second
                    // countdown and return before the play report below.
                    if (item.infoClass == "999" && item.adData?.data?.subType == 4) {
                        startPictureAdShowTimer()
                        return
                    }
                    // Items with infoClass "999" are played without an expiry check. Other items
                    // are checked only when a network is available; offline they are played as
                    // they are.
                    if (item.infoClass == "999") {
                        viewModel?.getAdapter()?.play(
                            view, item, position
                        )
                    } else {
                        if (NetworkStateManager.isNetworkAvailable()) {
                            FeedVideoPlayManager.checkMobilePlay()
                            val isExpire = isExpire(item.urlExpire)
                            if (isExpire) {
                                Logger.d(TAG, "expire_play_log:%s", "过期了")
                                item.isExpire = true
                                // An expired item is marked and its detail reloaded with the
                                // reload flag true; playback is expected to resume through
                                // expireToReplay or the reload result rather than here.
                                viewModel?.loadVideoDetail(item, true)
                            } else {
                                Logger.d(TAG, "expire_play_log:%s", "未过期")
                                viewModel?.getAdapter()?.play(view, item, position)
                            }
                        } else {
                            viewModel?.getAdapter()?.play(
                                view, item, position
                            )
                        }
                    }
                    // Reports a play for every non-picture-ad selection, including an expired item
                    // whose detail is still loading.
                    mixedVideoPointsManager.reportVideoPlay(viewModel, item)
                }

                // Runs when a page leaves the screen: it stops the picture-ad countdown, drops any
                // manual pause so the next page can auto-play, resets coverState to 0 (the hide
                // callbacks set it to 1) and reports the video as finished. Any exception is only
                // logged.
                override fun onPageReleased(
                    dir: Int,
                    position: Int,
                    view: View?
                ) {
                    try {
                        cancelPictureAdShowTimer()
                        if (isManuallyPause) {
                            isManuallyPause = false
                        }
                        val data = viewModel?.getAdapter()?.getCurrentList()
                        val item = data?.getOrNull(position)
                        Logger.d(TAG, "onPageReleased pos:$position")
                        item?.coverState = 0
                        viewModel?.let {
                            mixedVideoPointsManager.reportVideoOver(
                                fromResource,
                                item,
                                it
                            )
                        }
                    } catch (e: Exception) {
                        Logger.d(TAG, "cover_log:${e.message}")
                    }
                }

                override fun onNewPageAttachedToWindow(position: Int) {
                    Logger.d(TAG, "onNewPageAttachedToWindow:$position")
                }
            })
        }

        viewModel?.getAdapter()?.setOperationListener(object : OperationListener {
            // Opens the dislike/report sheet on long press. It does nothing while the notice state
            // is 5 or a pull-down refresh is running, and only shows the sheet in the activity
            // host.
            override fun onLongPress() {
                Logger.d(TAG, "long press start")
                if (viewModel?.getNoticeState()?.value == 5) {
                    return
                }
                if (isPullDownRefreshing) {
                    return
                }
                val currentItem = viewModel?.getAdapter()?.currentItem
                // Falls back to the view model's launching item when the adapter has no current
                // item yet.
                val infoClass = currentItem?.infoClass ?: viewModel?.getInfosJson()?.infoClass
                val show999AdDislike = infoClass == "999"
                if (show999AdDislike) {
                    // Ad data is stored globally so trackLongPressEvent can attach it; the
                    // picture-ad countdown stops here and handleDismissNegativeFeedback restarts
                    // it when the sheet closes.
                    AdRecordData.recordMediaAdData = currentItem?.adData
                    if (currentItem?.adData?.data?.subType == 4) {
                        cancelPictureAdShowTimer()
                    }
                }
                if (isActivitySource()) {
                    showDislikeDialogFromActivity(show999AdDislike)
                }
            }

            // Shares the title followed directly by the share URL. An item without a shareUrl
            // returns from the let block, so nothing is shared, counted or tracked for it.
            override fun onShare(item: LittleVideoData?) {
                context?.let { context ->
                    val sceneCode = viewModel?.getSceneCode()
                    item?.let { data ->
                        isShare = true
                        val title = data.infoJson?.body?.title ?: ""
                        val shareUrl = data.infoJson?.body?.shareUrl
                            ?: return@let
                        ShareUtils.share(context, title.plus(shareUrl))
                        // After 500 ms the share count goes up by one; a null or non-numeric count
                        // counts as 0, so "7" becomes "8" and null becomes "1".
                        delay(500L) {
                            data.shareCount = ((data.shareCount?.toLongOrNull() ?: 0L) + 1L).toString()
                            // Only the first out-of-flow video is cached, keyed by the source
                            // category id, so initViewModelData can later overlay the like, digg
                            // and share state onto the launching item.
                            if (data.isFirstOutFlowVideo) {
                                UserActionCacheManager.putCache(
                                    viewModel?.getFromCategoryId(),
                                    UserActionCache(
                                        data.infoIdJson, data.likeState == "state_like",
                                        data.diggCount, data.shareCount
                                    )
                                )
                            }
                        }
                        mixedVideoPointsManager.share(data, sceneCode)
                        mixedVideoPointsManager.trackClick(
                            viewModel?.getTopTab() != null,
                            "share",
                            data
                        )
                    }
                }
            }

            // Toggles the like state and adjusts diggCount by one; for example "state_like" with
            // "10" becomes "state_dislike" with "9". diggCount must be numeric or null, since
            // toLong throws on other text and null counts as 0.
            override fun onLike(item: LittleVideoData?) {
                item?.let {
                    val isLike = it.likeState == "state_like"
                    if (isLike) {
                        val digg = it.diggCount?.toLong() ?: 0
                        it.diggCount = "${digg - 1}"
                        if (it.isFirstOutFlowVideo) {
                            val userCache = UserActionCache(
                                it.infoIdJson, false, it.diggCount, it.shareCount
                            )
                            UserActionCacheManager.putCache(viewModel?.getFromCategoryId(), userCache)
                        }
                    } else {
                        val digg = it.diggCount?.toLong() ?: 0
                        it.diggCount = "${digg + 1}"
                        if (it.isFirstOutFlowVideo) {
                            val userCache = UserActionCache(
                                it.infoIdJson, true, it.diggCount, it.shareCount
                            )
                            UserActionCacheManager.putCache(viewModel?.getFromCategoryId(), userCache)
                        }
                    }
                    it.likeState = if (isLike) {
                        "state_dislike"
                    } else {
                        "state_like"
                    }
                    // Uses the top tab's version when the list sits under a top tab, otherwise the
                    // category version taken from the launching Intent.
                    val drawId = if (viewModel?.getTopTab() != null) {
                        viewModel?.getTopTab()?.topTabVersion
                    } else {
                        viewModel?.getFromCategoryVersion()
                    }
                    it.categoryVersion = drawId

                    // The event names are chosen from the state after the toggle, so a new like
                    // reports "digg" and "follow".
                    mixedVideoPointsManager.giveAlike(
                        it, if (it.likeState == "state_like") "digg" else "undigg", viewModel?.getSceneCode()
                    )
                    mixedVideoPointsManager.trackClick(
                        viewModel?.getTopTab()
                            != null, if (
                            it.likeState == "state_like") {
                            "follow"
                        } else { "cancel_follow" }, it
                    )
                }
            }

            // Manual play and pause are mirrored into isManuallyPause so onResume does not restart
            // a video the user paused.
            override fun onPlay() {
                viewModel?.onMamuallyPlay()
                isManuallyPause = false
            }

            override fun onPause() {
                viewModel?.onManuallyPause()
                isManuallyPause = true
            }
        })
        viewBinding?.refreshLayout?.setCallback(object : HwSwipeRefreshCallback() {
            // In the activity host a pull-down only shows a "pull up for more" toast and ends the
            // refresh at once with false. Embedded, it marks the refresh as running and reloads
            // the current category with refresh set to true.
            override fun onRefreshStart() {
                super.onRefreshStart()
                if (isActivitySource()) {
                    context?.let {
                        ToastUtils.showMessage(
                            it,
                            it.resources.getString(R.string.feed_pull_up_to_view_more_content)
                        )
                    }
                    this@MixVideoListViewManager.viewBinding?.refreshLayout?.notifyRefreshStatusEnd(false)
                } else {
                    isPullDownRefreshing = true
                    viewModel?.loadVideoList(
                        CategoryInfo(
                            viewModel?.getCurrentCategoryId() ?: "",
                            viewModel?.getCuttentCategoryVersion(),
                            null,
                            viewModel?.getBizStrategiesDigest()
                        ),
                        true
                    )
                }
            }
        })
        // Pulling past the exit threshold is passed on to the host's pullDownExitListener.
        viewBinding?.refreshLayout?.setPullDownExitListener(object :
            HwSwipeRefreshLayout.PullDownExitListener {
            override fun onExit() {
                exitPullDown()
            }
        })

        // Load-more requests the next page of the current category with the refresh flag false;
        // onPreload below sends the same request.
        viewModel?.getAdapter()?.onLoadMoreListener = {
            if (intent == null) {
                viewModel?.getTopTab()?.categoryDrawId
            } else {
                viewModel?.getCategoryDrawId()
            }

            viewModel?.loadVideoList(
                CategoryInfo(
                    viewModel?.getCurrentCategoryId() ?: "",
                    viewModel?.getCuttentCategoryVersion(),
                    null,
                    viewModel?.getBizStrategiesDigest()
                ), false
            )
        }

        viewModel?.getAdapter()?.setLittleVideoListener(object : LittleVideoListener {

            override fun onSetDuration(duration: Long, vollowDuration: Long) {}
            override fun onLoadingEnd(item: LittleVideoData) {}
            override fun onPreload() {
                viewModel?.loadVideoList(
                    CategoryInfo(
                        viewModel?.getCurrentCategoryId() ?: "",
                        viewModel?.getCuttentCategoryVersion(),
                        null,
                        viewModel?.getBizStrategiesDigest()
                    ), false
                )
            }

            // Reports the video as fully watched, then either loops it or advances. While the
            // feedback sheet is on top it seeks back to 0; it advances only when more data exists,
            // no share is in progress and the list is idle, and otherwise loops.
            override fun onVideoComplete(item: LittleVideoData) {
                viewModel?.let {
                    mixedVideoPointsManager.reportVideoOver(fromResource, item, it, true)
                }
                val activity = FeedLocalActivityManager.getTopActivity()

                if (activity != null && activity is FeedbackHwBottomSheetActivity) {
                    viewModel?.getAdapter()?.mCurrentPlayView?.controller?.seek(0)
                    Logger.d(
                        TAG, "FeedbackHwBottomSheetActivity is showing"
                    )
                    return
                }
                if (viewModel?.hasNextData() == true
                    && isShare.not() && scrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    playNextVideo()
                } else {
                    viewModel?.getAdapter()?.mCurrentPlayView?.controller?.seek(0)
                }
            }

            // Checks the mobile-data policy and reports a play for the first video started by the
            // adapter itself.
            override fun onFirstVideoPlay(item: LittleVideoData) {
                FeedVideoPlayManager.checkMobilePlay()
                mixedVideoPointsManager.reportVideoPlay(viewModel, item)
            }

            // A reload request follows the same path as an expired URL: mark the item and fetch
            // its detail again.
            override fun onReload(item: LittleVideoData) {
                item.isExpire = true
                viewModel?.loadVideoDetail(item, true)
            }

            override fun onLoadError(item: LittleVideoData) {
                mixedVideoPointsManager.trackPlayError(item)
            }

            // Called after an expired item is refreshed; embedded lists replay only while visible,
            // the activity host always replays.
            override fun expireToReplay() {
                if (!isActivitySource()) {
                    if (isVisible) {
                        playVideo()
                    }
                } else {
                    playVideo()
                }
            }

            override fun hideCoverWhenRender(item: LittleVideoData) {
                item.coverState = 1
            }

            // Unlike onVideoComplete, ignores isShare and does not seek back when it cannot
            // advance.
            override fun onAdVideoComplete(adVideo: AdVideo) {
                val activity = FeedLocalActivityManager.getTopActivity()
                if (activity != null && activity is FeedbackHwBottomSheetActivity) {
                    Logger.d(
                        TAG,
                        "FeedbackHwBottomSheetActivity is showing"
                    )
                    return
                }
                if (this@MixVideoListViewManager.viewModel?.hasNextData() == true
                    && scrollState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    playNextVideo()
                }
            }

            // Marks the cover as hidden, the same state hideCoverWhenRender sets, which
            // onPageReleased and onResume reset to 0.
            override fun onHideCover(item: LittleVideoData, position: Int) {
                item.coverState = 1
            }
        })

        viewBinding?.noticeView?.setClickListener(object : DebouncedClickHandler() {
            // State 2 with position 0 opens the network settings dialog. State 4 retries,
            // reloading the deep-link item or clearing data and reloading the list. State 5 with
            // position 0 finishes the host if it is an Activity.
            override fun onRealClick(view: View, position: Int, state: Int) {
                Logger.d(TAG, "noticeView onclick $view $position $state")
                if (state == 2 && position == 0) {
                    AndroidUtil.networkSettingDialog(context)
                } else if (state == 4) {
                    if (viewModel?.isFromDpJump() == true) {
                        viewModel?.showNormal()
                        loadDeepLinkData()
                    } else {
                        viewModel?.setEmptyData(true)
                        viewModel?.showNormal()
                        loadVideoList()
                    }
                } else if (state == 5 && position == 0) {
                    (context as? Activity)?.finish()
                }
            }
        })
        viewBinding?.noticeView?.onPullDownExitListener = {
            Logger.i(TAG, "onPullDownExitListener")
            pullDownExitListener?.onExit()
        }
        // Registered once here and removed in onDestroy; it records scroll state and re-enables
        // clicks.
        viewBinding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    fun exitPullDown() {
        Logger.i(TAG, "onExit()")
        pullDownExitListener?.onExit()
    }

    /**
     * playNextVideo disables clicks on rootView before its smooth scroll; this listener enables
     * them again once scrolling becomes idle, so taps cannot land mid-transition.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewBinding?.rootView?.disableClick(false)
            }
        }
    }

    /**
     * Network changes are observed only in the activity host and are tied to owner's lifecycle.
     * The three view-model LiveData use observeForever, so they keep firing regardless of the
     * owner until onDestroy calls removeObserver. The service event bus observer is tied to owner.
     */
    private fun initObserver(owner: LifecycleOwner) {
        if (isActivitySource()) {
            try {
                NetworkStateManager.observeNetworkChange(networkObserver, owner)
            } catch (e: Exception) {
                Logger.d(TAG, "observeNetworkChange exception %s", e)
            }
        }
        viewModel?.getNoticeState()?.observeForever(noticeStateObserver)
        viewModel?.uiState?.observeForever(uiStateObserver)
        viewModel?.uiData?.observeForever(uiDataObserver)
        LiveEventBus.get("FEED_VIDEO_SERVICE_EVENT", Any::class.java)
            .observe(owner) {
                // The event payload is cast to String?, so anything posted on this channel must be
                // a string or null.
                handleServiceEvent(it as String?)
            }
    }

    /**
     * When the video service reports a successful bind while the list is visible, every item is
     * rebound and the current one plays 500 ms later.
     */
    private fun handleServiceEvent(action: String?) {
        if (action == "FEED_VIDEO_SERVICE_BIND_SUCCESS" && isVisible) {
            viewModel?.getAdapter()?.notifyDataSetChanged()
            viewBinding?.recyclerView?.safePostDelayed({ playVideo() }, 500L)
        }
    }

    /**
     * Resolved on the first onResume; if context is still null then, the null result is cached by
     * lazy and audio focus is never requested.
     */
    private val audioManager by lazy {
        context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * On reconnect it re-checks the mobile-data policy and loads the AI tag if the launching item
     * has none and no earlier load succeeded. In the activity host, a deep-link launch whose
     * notice view shows state 2 retries the deep-link load.
     */
    private fun handleNetworkState(isConnected: Boolean) {
        val isNetworkError = viewBinding?.noticeView?.state == 2
            && viewModel?.isFromDpJump() == true
        if (isConnected) {
            FeedVideoPlayManager.checkMobilePlay()
            val infosJson = viewModel?.getInfosJson()
            val aiTag = infosJson?.body?.aiTag
            if (aiTag.isNullOrEmpty() &&
                viewModel?.isLoadAiTagSuccess() == false
            ) {
                viewModel?.loadAiTag()
            }
        }
        if (isActivitySource() && isConnected && isNetworkError) {
            viewModel?.showNormal()
            loadDeepLinkData()
        }
    }

    /**
     * Mirrors the view model's notice state onto noticeView: 0 hides it, while 1, 2, 4 and 5 show
     * it in that state. Null and any other value leave it unchanged.
     */
    private fun handleNoticeState(state: Int?) {
        when (state) {
            1 -> {
                viewBinding?.noticeView?.show()
                viewBinding?.noticeView?.setState(1)
            }

            2 -> {
                viewBinding?.noticeView?.show()
                viewBinding?.noticeView?.setState(2)
            }

            0 -> {
                viewBinding?.noticeView?.hide()
                viewBinding?.noticeView?.setState(0)
            }

            5 -> {
                viewBinding?.noticeView?.show()
                viewBinding?.noticeView?.setState(5)
            }

            4 -> {
                viewBinding?.noticeView?.show()
                viewBinding?.noticeView?.setState(4)
            }
        }
    }

    /**
     * preload true skips the final finish report. Observers are removed first so no late LiveData
     * update reaches released views. Ads are released only when context is an Activity; the ad
     * context list is removed by category draw id, and the global engine cache is cleared.
     */
    fun onDestroy(preload: Boolean = false) {
        Logger.d(TAG, "onDestroy")
        removeObserver()
        viewModel?.let {
            if (!preload) {
                mixedVideoPointsManager.reportVideoOver(
                    fromResource,
                    it.getAdapter()?.currentItem,
                    it
                )
            }
            viewModel?.getAdapter()?.releaseAllVideoView(viewBinding?.recyclerView)
            if (context is Activity) {
                it.getAdapter()?.releaseAd()
            }
            AdContextListManager.removeAdContextList(it.getCategoryDrawId())
        }
        viewBinding?.recyclerView?.removeOnScrollListener(scrollListener)
        EngineUtil.clearAllCache()
    }

    /**
     * Saves the current item for isItemRefresh, reports it as finished, pauses exposure tracking,
     * stops playback and cancels any picture-ad countdown.
     */
    fun onPause() {
        Logger.d(TAG, "onPause")
        val currentItem = viewModel?.getAdapter()?.currentItem
        pauseItem = currentItem
        isResume = false
        isEnterBackground = true
        viewModel?.let {
            mixedVideoPointsManager.reportVideoOver(
                fromResource,
                it.getAdapter()?.currentItem,
                it
            )
        }
        exposureManager.onVisibilityExposure(false)
        viewModel?.getAdapter()?.stop()
        val videoData = viewModel?.getAdapter()?.currentItem
        if (videoData?.infoClass == "999" && videoData.adData?.data?.subType == 4) {
            cancelPictureAdShowTimer()
        }
    }

    private fun showLoading() {
        viewModel?.showLoading()
    }

    /**
     * The first call only clears isFirstShow. Later calls either restart from position 0 after a
     * background refresh, or recover the adapter and resume the current video unless it was paused
     * by hand or the item at the current position changed.
     */
    fun onResume() {
        Logger.d(TAG, "onResume")
        isResume = true
        exposureManager.onVisibilityExposure(true)
        if (isFirstShow) {
            isFirstShow = false
        } else {
            Logger.d(TAG, "onResume isBackgroudRefresh:$isBackgroundRefresh")

            if (isBackgroundRefresh) {
                // Posted so the restart runs after pending layout work; releasing first ensures
                // the old player is gone before position 0 plays.
                this.viewBinding?.recyclerView?.safePost {
                    isBackgroundRefresh = false
                    viewModel?.getAdapter()?.release()
                    viewModel?.getLayoutManager()?.setCurPos(0)
                    playVideo()
                }
            } else {
                viewModel?.getAdapter()?.recover()
                if (!isManuallyPause && !isItemRefresh()) {
                    val layoutManager = viewModel?.getLayoutManager()
                    // If no current position is set, -1 finds no view, so videoView is null and
                    // play receives a null view.
                    val view = layoutManager?.findViewByPosition(
                        viewModel?.getAdapter()?.currentPosition ?: -1
                    )
                    val videoView = view?.findViewById<HonorVideoView>(R.id.video_view)
                    val isPrepared = videoView?.controller?.isPrepared()
                    val currentData = viewModel?.getAdapter()?.currentItem
                    Logger.d(TAG, "isPrepared %s", isPrepared)
                    // A prepared player is simply resumed; otherwise the cover is reset and the
                    // current item is played again from scratch.
                    if (isPrepared == true) {
                        viewModel?.getAdapter()?.onResume()
                    } else {
                        currentData?.coverState = 0
                        viewModel?.getAdapter()?.play(
                            videoView, currentData, viewModel?.getAdapter()
                                ?.currentPosition ?: -1
                        )
                    }
                }
            }
        }
        // Counts the return from background as a new play of the current item.
        if (isEnterBackground) {
            mixedVideoPointsManager.reportVideoPlay(
                viewModel,
                viewModel?.getAdapter()?.currentItem
            )
        }
        isEnterBackground = false
        val videoData = viewModel?.getAdapter()?.currentItem
        if (videoData?.infoClass == "999" && videoData.adData?.data?.subType == 4) {
            startPictureAdShowTimer()
        }
        // Audio focus is requested on every resume, not only the first.
        audioManager?.apply {
            AudioManagerUtils.requestAudioFocus(this@apply)
        }
    }

    /**
     * Called by the host whenever the list is shown or hidden; only the flag changes, playback is
     * not started or stopped here.
     */
    fun onViewShowing(isVisible: Boolean) {
        Logger.d(TAG, "onViewShowing -> isShowing:$isVisible")
        this.isVisible = isVisible
    }

    fun setPullDownExitListener(pullDownExitListener: HwSwipeRefreshLayout.PullDownExitListener) {
        this.pullDownExitListener = pullDownExitListener
    }

    fun setScreenBrightnessConfigListener(screenBrightnessConfigListener: ScreenBrightnessConfigListener) {
        viewModel?.getAdapter()?.setScreenBrightnessConfigListener(screenBrightnessConfigListener)
    }

    /**
     * Only the activity host acts on back. If the first item was deleted, the result carries its
     * id and request code 10012 so the caller can drop it; then players are released and the
     * engine cache cleared.
     */
    fun backCallback() {
        if (!isActivitySource()) {
            return
        }
        if (isDeleteFirstVideo) {
            val intent = Intent().apply {
                putExtra("info_id", firstDeleteInfoId)
                putExtra("request_code", 10012)
            }
            (context as? BaseDialogActivity)?.setResult(Activity.RESULT_OK, intent)
        }
        viewModel?.getAdapter()?.release()
        EngineUtil.clearAllCache()
    }

    /**
     * Applies the host's bar sizes to the notice view, refresh distance and refresh tip margin;
     * the margin is only reset when it differs. Video layout is recomputed only when bottomHeight
     * differs from the adapter's navigation bar height.
     */
    fun refreshColumn(bottomHeight: Int, topContainerHeight: Int) {
        viewBinding?.noticeView?.setPadding(
            0,
            0,
            0,
            bottomHeight
        )
        viewBinding?.refreshLayout?.setRefreshLayoutTopDistance(topContainerHeight)
        val refreshNotice =
            viewBinding?.refreshNotice?.layoutParams as? FrameLayout.LayoutParams
        if (refreshNotice?.topMargin != topContainerHeight) {
            Logger.d(TAG, "checkRefreshLayout topContainerHeight: $topContainerHeight")
            refreshNotice?.setMargins(
                0,
                topContainerHeight,
                0,
                0
            )
        }
        if (viewModel?.getAdapter()?.getNavgationBarHeight() == bottomHeight) {
            return
        }
        videoSafeDistance(bottomHeight, topContainerHeight)
    }

    /**
     * Computes the free space left around a 16:9 video and gives it to the adapter. Width 1080
     * gives height 1920; with screen 2400, top 200 and bottom 100, 2400-400-100=1900 is below 1920
     * so hasNavBar is true, and safeDistance is 180 with a navigation bar or 280 without.
     */
    private fun videoSafeDistance(bottomHeight: Int, topContainerHeight: Int) {
        context?.let {
            val screenWidth = HwDisplayUtils.getScreenWidth(it)
            val screenHeight = HwDisplayUtils.getScreenHeight(it)
            // 16:9 video height for the current screen width
            val videoHeight = screenWidth * (16 / 9.0)
            val hasNavBar = screenHeight - (topContainerHeight * 2) - bottomHeight < videoHeight
            val safeDistance =
                if (BarUtils.hasNavigationBar(it)) {
                    screenHeight - videoHeight - topContainerHeight - bottomHeight
                } else screenHeight - videoHeight - topContainerHeight
            Logger.d(TAG, "safeDistance %s,%s", screenWidth, screenHeight)
            Logger.d(
                TAG,
                "safeDistance %s,%s,%s,%s",
                topContainerHeight,
                hasNavBar,
                bottomHeight,
                safeDistance
            )
            viewModel?.getAdapter()?.setDistance(
                topContainerHeight,
                hasNavBar,
                BarUtils.hasNavigationBar(it),
                bottomHeight,
                safeDistance.toInt()
            )
            // Every item is rebound so already-created pages pick up the new distances.
            viewModel?.getAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Creates a fresh adapter on each call and passes whether the list was opened without an
     * Intent. Auto-play is enabled only in the activity host. The order matters: views and the
     * view model are connected first, then observers, listeners and finally the first data load.
     */
    fun bindView(
        lifecycleOwner: LifecycleOwner,
        viewBinding: ViewMixVideoListBinding?,
        intent: Intent? = null
    ) {
        viewModel?.setAdapter(MixVideoAdapter(lifecycleOwner, intent == null))
        viewModel?.getAdapter()?.isNeedAutoPlayVideoView = isActivitySource()
        viewModel?.getAdapter()?.action = object : NoDoubleClickAction() {
            // Starts screens opened from list items. Outside the activity host it adds
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
            // non-Activity context.
            override fun startFeedWebViewActivity(intent: Intent, clazz: Class<*>) {
                if (context != null) {
                    intent.setClass(context!!, clazz)
                    if (isActivitySource()) {
                        (context as Activity).startActivitySafely(intent)
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context!!.startActivitySafely(intent)
                    }
                }
            }
        }

        viewModel?.setLayoutManager(VideoListLayoutManager(context, RecyclerView.VERTICAL, false))
        viewModel?.getLayoutManager()?.setScrollVerticallyEnabled(true)
        viewModel?.getLayoutManager()?.setCurPos(0)
        this.intent = intent
        viewModel?.setIntent(intent)
        this.viewBinding = viewBinding
        viewBinding?.viewModel = viewModel
        this.viewBinding?.recyclerView?.adapter = viewModel?.getAdapter()
        this.viewBinding?.recyclerView?.layoutManager = viewModel?.getLayoutManager()
        // Without an item animator, replacing or removing items by deletion or refresh does not
        // animate pages in the middle of a swipe.
        this.viewBinding?.recyclerView?.itemAnimator = null
        this.viewBinding?.recyclerView?.setScrollTopEnable(false)
        this.viewBinding?.refreshLayout?.setNoticeView(this.viewBinding?.refreshNotice)
        this.viewBinding?.refreshLayout?.setOffLoadingDistance(R.dimen.ui_48_dip)
        // Pull-to-exit is only supported when the list sits under a top tab.
        if (viewModel?.getTopTab() != null) {
            this.viewBinding?.refreshLayout?.setSupportPullExit(true)
        }

        viewBinding?.recyclerView?.let {
            exposureManager.setRecycleExposure(it)
        }
        // Observers are attached before startData so the states posted by the first load reach the
        // handlers.
        initObserver(lifecycleOwner)
        initEvent()
        startData()
    }

    /**
     * Embedded lists load nothing here and wait for a refresh. The activity host reads the Intent
     * first, then either fetches the deep-link item by id or shows the item passed in directly.
     */
    private fun startData() {
        if (!isActivitySource()) {
            Logger.d(
                TAG, "startData to page, not load"
            )
            return
        }
        initViewModelData()
        if (viewModel?.isFromDpJump() == true) {
            loadDeepLinkData()
        } else {
            isDataExpire()
        }
    }

    /**
     * Returns 0 when no view model or adapter exists.
     */
    fun getCountVideoPlayedNotAd(): Int {
        return viewModel?.getAdapter()?.countVideoPlayedNumNotAd ?: 0
    }

    /**
     * Built fresh on each read from the view model's source fields; null outside the activity
     * host, which the report calls receive as is.
     */
    internal val fromResource: FromResource?
        get() {
            return if (isActivitySource()) {
                FromResource(
                    viewModel?.getFromCpId(),
                    viewModel?.getFromResourceId(),
                    viewModel?.getFromResourceTitle()
                )
            } else null
        }

    /**
     * Shows the launching item as a one-item list. If its URL has expired, videoUrl is cleared so
     * the stale address is never played, the placeholder is shown and the detail is fetched.
     * Otherwise preload sources are cached and it is shown. If conversion returns null, nothing is
     * shown.
     */
    private fun isDataExpire() {
        val videoDataList = mutableListOf<LittleVideoData>()
        val mLittleVideoDataTmp = viewModel?.getInfosJson()?.toVideoData(
            viewModel?.getFromCategoryId() ?: "",
            viewModel?.getReportCallPosition()
                ?: "",
            viewModel?.getFromResource(),
            true,
            0,
            bitmap = viewModel?.getBitmap(),
            coverImageUrl = viewModel?.coverImageUrl
        )
        val isExpire = isExpire(mLittleVideoDataTmp?.urlExpire)
        if (isExpire) {
            mLittleVideoDataTmp?.let {
                it.videoUrl = ""
                videoDataList.add(it)
                viewModel?.getAdapter()?.apply {
                    setNewData(videoDataList, true)
                }
                viewModel?.getData()?.postValue(videoDataList)
                viewModel?.loadVideoDetail(it)
            }
        } else {
            mLittleVideoDataTmp?.let {
                videoDataList.add(it)
                viewModel?.cacheSmallVideoPreStrategySources(videoDataList, true)
                viewModel?.getAdapter()?.apply {
                    setNewData(videoDataList, true)
                }
                viewModel?.getData()?.postValue(videoDataList)
            }
        }
    }

    /**
     * False both when context is null and when it is any other context, which is how an embedded
     * host is recognised.
     */
    internal fun isActivitySource(): Boolean {
        return context != null && context is MixVideoDetailActivity
    }

    /**
     * When the 5 seconds end without being able to advance, because there is no next item or the
     * list is not idle, the timer schedules itself again. It keeps polling every 5 seconds until
     * it advances or is cancelled.
     */
    private fun startPictureAdShowTimer() {
        pictureAdShowTimer?.cancel(null)
        // picture ads stay for 5 s, then move on to the next item when possible
        pictureAdShowTimer = delay(5000L) {
            if (viewModel?.hasNextData() == true && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                playNextVideo()
            } else {
                startPictureAdShowTimer()
            }
        }
    }

    /**
     * Nulling the job lets a later cancel run as a no-op.
     */
    private fun cancelPictureAdShowTimer() {
        pictureAdShowTimer?.cancel(null)
        pictureAdShowTimer = null
    }

    /**
     * Fetches the deep-link item using the honor info id, channel and extInfo from the Intent,
     * with empty strings when absent; offline it only switches to the network error notice.
     */
    private fun loadDeepLinkData() {
        if (NetworkStateManager.isNetworkAvailable()) {
            viewModel?.loadVideoDetail(
                false,
                viewModel?.getHonorInfoId() ?: "",
                viewModel?.channel ?: "",
                viewModel?.getExtInfo() ?: ""
            )
        } else {
            viewModel?.showNetworkError()
        }
    }

    /**
     * Used by the notice retry: a full refresh of the current category with loading shown; offline
     * it only switches to the network error notice.
     */
    private fun loadVideoList() {
        if (NetworkStateManager.isNetworkAvailable()) {
            showLoading()
            viewModel?.loadVideoList(
                CategoryInfo(
                    viewModel?.getCurrentCategoryId() ?: "",
                    viewModel?.getCuttentCategoryVersion(),
                    null,
                    viewModel?.getBizStrategiesDigest()
                ), true, true
            )
        } else {
            viewModel?.showNetworkError()
        }
    }

    /**
     * Builds the feedback payload from the adapter's current item, or from the launching item when
     * the adapter has none. fromResourceId is serialized to JSON, with "" on failure. The sheet
     * opens with request code 10011 and no transition; tracking happens even if context is not a
     * BaseDialogActivity and nothing opens.
     */
    private fun showDislikeDialogFromActivity(show999AdDislike: Boolean) {
        val currentItem = viewModel?.getAdapter()?.currentItem
        val currentPosition = viewModel?.getAdapter()?.currentPosition
        val activity = context as? BaseDialogActivity
        val data = if (currentItem != null) {
            DislikeAndReport(
                categoryId = viewModel?.getCurrentCategoryId() ?: "",
                uniqueId = currentItem.uniqueId,
                reportFrom = null,
                infoId = currentItem.infoIdJson,
                cpId = currentItem.cpId,
                dislikeReasons = currentItem.disLikeReasons,
                infoClass = currentItem.infoJson?.infoClass,
                shareUrl = null,
                isMixVideo = true,
                isPictureTextAd = show999AdDislike,
                sessionStartMode = sessionStartMode,
                title = currentItem.infoJson?.body?.title,
                fromResourceId = try {
                    MoshiUtils.getAdapter<InfoIdJson>(InfoIdJson::class.java)
                        .toJson(currentItem.fromResource?.fromResourceId)
                        .orEmpty()
                } catch (exception: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!${exception.message}")
                    ""
                },
                fromResourceTitle = currentItem.fromResource?.formResourceTitle,
                position = currentPosition,
                repoInfo = currentItem.infoJson?.body?.repoInfo,
                fromCpId = viewModel?.getFromCpId(),
                tpId = "S06",
                actionCallback = @JvmSerializableLambda { }
            )
        } else {
            DislikeAndReport(
                categoryId = viewModel?.getCurrentCategoryId() ?: "",
                uniqueId = viewModel?.getInfosJson()?.body?.uniqueId,
                reportFrom = null,
                infoId = viewModel?.getInfosJson()?.body?.infoId,
                cpId = viewModel?.getInfosJson()?.body?.cpId,
                dislikeReasons = viewModel?.getInfosJson()?.body?.disLikeReasons,
                infoClass = viewModel?.getInfosJson()?.infoClass,
                shareUrl = null,
                isMixVideo = true,
                isPictureTextAd = show999AdDislike,
                sessionStartMode = sessionStartMode,
                title = viewModel?.getInfosJson()?.body?.title,
                fromResourceId = try {
                    MoshiUtils.getAdapter<InfoIdJson>(InfoIdJson::class.java)
                        .toJson(viewModel?.getFromResourceId())
                        .orEmpty()
                } catch (exception: Exception) {
                    Logger.e("MoshiUtils", "toJson,error Exception!${exception.message}")
                    ""
                },
                fromResourceTitle = viewModel?.getFromResourceTitle(),
                position = currentPosition,
                repoInfo = viewModel?.getInfosJson()?.body?.repoInfo,
                fromCpId = viewModel?.getFromCpId(),
                tpId = "S06",
                actionCallback = @JvmSerializableLambda { }
            )
        }
        // Tracking runs before the sheet starts so the event is recorded even if the start fails.
        trackLongPressEvent(show999AdDislike, data)
        val intent = Intent(context, FeedbackHwBottomSheetActivity::class.java)
        intent.putExtra("bottomsheetcontents", data)
        activity?.startActivityForResultSafely(
            intent,
            10011
        )
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Ad items are tracked with the ad data saved during the long press; other items use the
     * regular exposure event built from the same payload and position.
     */
    private fun trackLongPressEvent(
        show999AdDislike: Boolean,
        reason: DislikeAndReport
    ) {
        if (show999AdDislike) {
            TrackEventManager.trackAdBottomSheetEvent(
                reason,
                AdRecordData.recordMediaAdData,
                "7"
            )
        } else {
            TrackEventManager.trackEvent(
                0,
                "884701010004",
                TrackEventManager.exposureData(
                    reason,
                    "7",
                    reason.position
                )
            )
        }
    }

    /**
     * Compares the vid saved at onPause with the vid at the current position in the view model's
     * data. Equal vids, including both null, give false; any difference gives true, and onResume
     * then skips resuming.
     */
    private fun isItemRefresh(): Boolean {
        val itemList = viewModel?.getData()?.value
        val currentItem = itemList?.getOrNull(viewModel?.getAdapter()?.currentPosition ?: -1)
        Logger.d(TAG, "isItemRefresh ${pauseItem?.vid} *** ${currentItem?.vid}")
        return pauseItem?.vid != currentItem?.vid
    }

    /**
     * Turns view-model load states into refresh and footer UI. Refresh results only update the UI
     * for embedded lists; the activity host just clears the refreshing flag.
     */
    private fun handleUiState(state: BaseViewModel.UIState?) {
        when (state) {
            is BaseViewModel.UIState.RefreshSuccess -> {
                isPullDownRefreshing = false
                if (!isActivitySource()) {
                    viewBinding?.noticeView?.setState(0)
                    viewModel?.getAdapter()?.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                    // The refresh tip appears only when hasLocalData is false; a size of 8 picks
                    // the plural string for 8.
                    if (!state.hasLocalData) {
                        val size = state.size
                        viewBinding?.refreshNotice?.showRefreshTip(
                            false,
                            serviceCoreGlobalContext.resources
                                .getQuantityString(
                                    R.plurals.net_request_refresh_success, size, size
                                )
                        )
                    }
                    // Ends the refresh animation with success equal to !hasLocalData.
                    notifyRefreshEndWhenDataReceive(!state.hasLocalData)
                }
            }

            is BaseViewModel.UIState.RefreshFailure -> {
                isPullDownRefreshing = false
                if (isActivitySource()) {
                    return
                }
                // With items already on screen a failure keeps them, shows a fail tip, ends the
                // refresh and replays the current item after releasing players. With no items it
                // switches to the server or network error notice depending on connectivity.
                if (state.hasData) {
                    if (!NetworkStateManager.isNetworkAvailable()) {
                        ToastUtils.showMessage(
                            serviceCoreGlobalContext,
                            serviceCoreGlobalContext.getString(R.string.feed_toast_no_network)
                        )
                    }
                    viewBinding?.refreshNotice?.showRefreshTip(
                        true,
                        serviceCoreGlobalContext
                            .getString(R.string.net_request_refresh_fail)
                    )
                    notifyRefreshEndWhenDataReceive(true)
                    viewModel?.getAdapter()?.release {
                        delayPlay()
                    }
                } else {
                    if (NetworkStateManager.isNetworkAvailable()) {
                        viewModel?.showServerError()
                    } else {
                        viewModel?.showNetworkError()
                    }
                }
            }

            is BaseViewModel.UIState.LoadMoreSuccess -> {
                viewModel?.getAdapter()?.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
            }

            is BaseViewModel.UIState.LoadingMore -> {
                viewModel?.getAdapter()?.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.LOADING)
            }

            is BaseViewModel.UIState.LoadMoreFailure -> {
                viewModel?.getAdapter()?.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.LOAD_MORE_FAILURE)
            }
            else -> {}
        }
    }

    /**
     * A refresh result replaces the list only after the adapter's players are released, then
     * resets to position 0, scrolls to the top and plays. Load-more results are cached for
     * preloading and appended.
     */
    private fun handleUiData(data: BaseViewModel.UIData?) {
        when (data) {
            is MixVideoListViewModel.RefreshData -> {
                Logger.d(TAG, "refresh start refresh")
                viewModel?.getAdapter()?.release {
                    resetLayoutManager()
                    viewModel?.cacheSmallVideoPreStrategySources(data.data, true)
                    viewModel?.getAdapter()?.setNewData(data.data, true)
                    viewBinding?.recyclerView?.scrollToPosition(0)
                    delayPlay()
                }
            }

            is MixVideoListViewModel.LoadMoreData -> {
                viewModel?.cacheSmallVideoPreStrategySources(data.data, false)
                viewModel?.getAdapter()?.addData(data.data, true)
            }
            else -> {}
        }
    }

    /**
     * Also called by handleUiState when a refresh ends, and public so the host can end a refresh
     * it started.
     */
    fun notifyRefreshEndWhenDataReceive(isSuccess: Boolean) {
        viewBinding?.refreshLayout?.notifyRefreshStatusEnd(isSuccess)
    }

    /**
     * Exceptions while detaching are only logged, so onDestroy continues with releasing players.
     */
    private fun removeObserver() {
        try {
            NetworkStateManager.removeNetworkObserver(networkObserver)
            viewModel?.getNoticeState()?.removeObserver(noticeStateObserver)
            viewModel?.uiState?.removeObserver(uiStateObserver)
            viewModel?.uiData?.removeObserver(uiDataObserver)
        } catch (e: Exception) {
            Logger.e(TAG, "removeObserve exception ${e.message}")
        }
    }

    /**
     * Sets only the layout manager's page index; the adapter's currentPosition is left as it is.
     */
    internal fun resetLayoutManager() {
        viewModel?.getLayoutManager()?.setCurPos(0)
    }

    /**
     * Advances one page. It disables clicks until scrolling is idle, shows the current cover,
     * releases the player and scrolls smoothly, setting the new position first so currentItem
     * points at the next item. Past the end, currentItem is null and it returns after scrolling.
     * Picture ads start the countdown, "999" items play at once and others go through playItem.
     */
    private fun playNextVideo() {
        cancelPictureAdShowTimer()
        viewModel?.getAdapter()?.let { adapter ->
            viewBinding?.rootView?.disableClick(true)
            adapter.showCover(adapter.currentPosition)
            adapter.release()
            val nextPos = adapter.currentPosition + 1
            viewBinding?.recyclerView?.smoothScrollToPosition(nextPos)
            viewModel?.getLayoutManager()?.setCurPos(nextPos)
            viewModel?.getAdapter()?.currentPosition = nextPos
            val nextData = adapter.currentItem ?: return
            if (nextData.infoClass == "999" && nextData.adData?.data?.subType == 4) {
                startPictureAdShowTimer()
                return
            }
            if (nextData.infoClass == "999") {
                playVideo()
            } else { playItem(nextData) }
            viewModel?.let {
                mixedVideoPointsManager.reportVideoPlay(
                    it,
                    it.getAdapter()?.getItem(nextPos)
                )
            }
        }
    }

    /**
     * Expired items are marked and their detail reloaded; others play after 500 ms so the smooth
     * scroll can finish, and embedded lists only play while visible.
     */
    private fun playItem(it: LittleVideoData) {
        val isExpire = isExpire(it.urlExpire)
        if (isExpire) {
            it.isExpire = true
            viewModel?.loadVideoDetail(it, true)
        } else {
            viewBinding?.recyclerView?.safePostDelayed({
                if (!isActivitySource()) {
                    if (isVisible) {
                        playVideo()
                    }
                } else {
                    playVideo()
                }
            }, 500L)
        }
    }

    /**
     * Copies the launch Intent into the view model. The launching item is set twice, the second
     * time overlaid with cached user actions. Category version comes from the item body only for
     * infoClass "102" with a body category id. Deep links force call position "301". A binder
     * under "extra" supplies the cover bitmap through a memory file, and failures are only logged.
     */
    private fun initViewModelData() {
        val infoStream = intent?.getSerializableExtra("feed_info_stream") as? InfoStream
        viewModel?.setInfosJson(infoStream?.toInfosJson())
        viewModel?.setUniqueBodyJsonId(infoStream?.bodyJson?.uniqueId)
        val categoryId = intent?.getStringExtra("category_id") ?: ""
        val categoryDrawId = viewModel?.getInfosJson()?.body?.categoryDrawId ?: ""
        viewModel?.setFromCategoryId(categoryId)
        viewModel?.setCategoryId(categoryId)
        viewModel?.setCategoryDrawId(categoryDrawId)
        viewModel?.setFromCategoryVersion(intent?.getLongExtra("categoryVersion", 0L))
        viewModel?.setBizStrategiesDigest(intent?.getStringExtra("bizStrategiesDigest"))
        viewModel?.setNeedQuestionnaireConfition(
            intent?.getBooleanExtra(
                "need_questionnaire_count", false
            )
        )
        viewModel?.setCategoryVersion(
            if (infoStream?.infoClass == "102") {
                if (infoStream.bodyJson?.categoryId
                    != null
                ) {
                    infoStream.bodyJson?.categoryVersion
                } else {
                    intent?.getLongExtra("categoryVersion", 0L)
                }
            } else {
                intent?.getLongExtra("categoryVersion", 0L)
            }
        )
        viewModel?.setCategoryDrawVersion(viewModel?.getInfosJson()?.body?.categoryDrawVersion)
        val infoJson = infoStream?.toInfosJson()
        viewModel?.setInfosJson(
            UserActionCacheManager.refreshInfosJsonFromCache(
                viewModel?.getFromCategoryId(), infoJson
            )
        )
        viewModel?.initIntentParam(viewModel?.getInfosJson(), categoryId, categoryDrawId)
        viewModel?.setExtraCpId(intent?.getStringExtra("extra_cpId") ?: "")
        viewModel?.setFromCpId(infoStream?.cpId() ?: "")
        viewModel?.setFromResourceId(infoStream?.infoId())
        viewModel?.setFromResourceTitle(infoStream?.title())
        viewModel?.setExtraCpId(intent?.getStringExtra("extra_cpId") ?: "")
        viewModel?.setFromPageId(intent?.getStringExtra("from_page_id"))
        viewModel?.setFromPageName(intent?.getStringExtra("from_page_name"))
        viewModel?.setHonorInfoId(intent?.extras?.getString("honorInfoId") ?: "")
        viewModel?.setMCallPosition(intent?.getStringExtra("call_position"))
        viewModel?.setExtInfo(intent?.extras?.getString("extInfo") ?: "")
        viewModel?.coverImageUrl = intent?.getStringExtra("coverImageUrl")
        viewModel?.channel = intent?.extras?.getString("channel")
        viewModel?.setFromDpJump(
            intent?.extras?.getBoolean("isFromDp") ?: false
        )
        if (viewModel?.isFromDpJump() == true) {
            viewModel?.setMCallPosition("301")
        } else {
            viewModel?.setMCallPosition(intent?.getStringExtra("call_position"))
        }
        viewModel?.setExtInfo(intent?.extras?.getString("extInfo") ?: "")
        val bundle = intent?.getBundleExtra("extra")
        val binder = bundle?.getBinder(
            "file_descriptor"
        )
        if (binder != null) {
            val iMemoryFile =
                IFeedMemoryFileService.Stub.asInterface(binder)
            try {
                viewModel?.setBitmap(MemoryFileUtils.getMemoryFile(iMemoryFile.fileDescriptor))
            } catch (e: Exception) {
                Logger.d(TAG, "getMemoryFile error %s", e)
            }
        }
        exposureManager.setCallPosition(viewModel?.getCurrentCallPosition() ?: "2011")
    }

    /**
     * Only the feedback sheet's request 10011 is handled; the current item is deleted only when
     * the sheet returns RESULT_OK and a network is connected.
     */
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        Logger.d(TAG, "onActivityResult")
        if (requestCode != 10011) return
        if (resultCode == Activity.RESULT_OK && isNetworkConnected()) {
            deleteCurrentVideo()
        }
    }

    /**
     * Plays the adapter's current item in the view found at the current position and reports the
     * play. If that page is not laid out, the view is null; with no current item nothing happens.
     */
    internal fun playVideo() {
        Logger.d(
            TAG, "playVideo ${viewModel?.getAdapter()?.currentItem}"
        )

        viewModel?.getAdapter()?.apply {
            currentItem?.let {
                val view =
                    viewModel?.getLayoutManager()?.findViewByPosition(
                        viewModel?.getAdapter()?.currentPosition ?: -1
                    )
                viewModel?.getAdapter()?.play(
                    view, it, viewModel?.getAdapter()?.currentPosition ?: -1
                )
                mixedVideoPointsManager.reportVideoPlay(
                    this@MixVideoListViewManager.viewModel,
                    it
                )
            }
        }
    }

    /**
     * Starting the refresh runs the same onRefreshStart callback as a manual pull-down; a refresh
     * already in progress is left alone.
     */
    fun clickRefresh() {
        if (viewBinding?.refreshLayout?.isRefreshing == false) {
            viewBinding?.refreshLayout?.startRefresh()
        }
    }

    /**
     * Called when the feedback sheet closes: ends the share state so completed videos can advance
     * again, and restarts the countdown stopped by the long press on a picture ad.
     */
    fun handleDismissNegativeFeedback() {
        Logger.d(TAG, "handleDismissNegativeFeedback")
        isShare = false
        val currentItem = viewModel?.getAdapter()?.currentItem
        if (currentItem?.infoClass == "999" && currentItem.adData?.data?.subType == 4) {
            startPictureAdShowTimer()
        }
    }

    /**
     * Runs after the adapter releases its players. It reports the current item as finished,
     * remembers and announces a first-position deletion once, and removes the item from both a
     * copy of the adapter list and the view model data. It then submits the new list and loads
     * more when fewer than 5 items remain ahead; for example size 10 at position 6 gives 4.
     */
    private fun deleteCurrentVideo() {
        Logger.d(TAG, "deleteCurrentVideo start")
        isManuallyPause = false
        viewModel?.getAdapter()?.let { adapter ->
            adapter.release {
                viewModel?.let { vm ->
                    mixedVideoPointsManager.reportVideoOver(
                        fromResource,
                        adapter.currentItem,
                        vm
                    )
                    if (adapter.currentPosition == 0 && isDeleteFirstVideo.not() && isActivitySource()) {
                        adapter.currentItem?.infoIdJson?.let { infoIdJson ->
                            // notify listeners of the "feedback_delete" channel about the removed first item
                            val channel = LiveEventBus.get<Any>("feedback_delete")
                            channel.post(infoIdJson)
                            isDeleteFirstVideo = true
                            firstDeleteInfoId = infoIdJson
                        }
                    }
                    if (adapter.getCurrentList().isNotEmpty() &&
                        adapter.currentPosition < adapter.getCurrentList().size
                    ) {
                        // The adapter list is copied because the current list is replaced through
                        // submitList rather than edited in place.
                        val deletedData = adapter.getCurrentList().toMutableList()
                        deletedData.removeAt(adapter.currentPosition)
                        viewModel?.getData()?.value?.let {
                            if (adapter.currentPosition < it.size) {
                                it.removeAt(adapter.currentPosition)
                            }
                        }

                        deleteVideoNum++
                        adapter.submitList(deletedData) {
                            if (adapter.getCurrentList().isEmpty()) {
                                vm.setEmptyData(true)
                                adapter.mHasMoreData = false
                                adapter.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
                                vm.getNoticeState()?.postValue(1)
                            } else {
                                handleNonEmptyList(adapter, vm)
                            }
                        }
                    }
                    if (adapter.getCurrentList().size -
                        adapter.currentPosition < 5
                    ) {
                        vm.loadVideoList(
                            CategoryInfo(
                                vm.getCurrentCategoryId(),
                                this@MixVideoListViewManager.viewModel?.getCuttentCategoryVersion(),
                                null,
                                this@MixVideoListViewManager.viewModel?.getBizStrategiesDigest()
                            ),
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * After removal the current position points at the item that followed the deleted one. If the
     * deleted item was last, for example index 2 of 3, the position equals the new size 2, so it
     * steps back to 1, scrolls there and plays after 50 ms. Otherwise it briefly hides and then
     * reshows the previous cover, scrolls and plays. The activity host schedules through the view
     * model, embedded lists through delay.
     */
    private fun handleNonEmptyList(
        adapter: MixVideoAdapter,
        it: MixVideoListViewModel
    ) {
        if (adapter.currentPosition == adapter.getCurrentList().size) {
            it.cacheSmallVideoPreStrategySources(adapter.getCurrentList(), true)
            adapter.currentPosition = adapter.currentPosition - 1
            it.getLayoutManager()?.setCurPos(adapter.currentPosition)

            viewBinding?.recyclerView?.scrollToPosition(
                adapter.currentPosition
            )
            if (isActivitySource()) {
                it.delayRun(50L, delayPlay)
            } else {
                delay(50L, delayPlay)
            }
        } else {
            if (adapter.currentPosition > 0) {
                adapter.hideCoverG(adapter.currentPosition - 1)
                if (isActivitySource()) {
                    it.delayRun(50L, showCover)
                } else {
                    delay(50L, showCover)
                }
            }
            it.cacheSmallVideoPreStrategySources(adapter.getCurrentList(), true)
            viewBinding?.recyclerView?.scrollToPosition(adapter.currentPosition)
            if (isActivitySource()) {
                it.delayRun(50L, delayPlay)
            } else {
                delay(50L, delayPlay)
            }
        }
    }

    /**
     * Shows the cover of the item before the current one, undoing hideCoverG after the 50 ms wait.
     */
    private val showCover: () -> Unit = {
        viewModel?.getAdapter()?.let {
            it.showCover(it.currentPosition - 1)
        }
    }

    /**
     * The activity host always plays; an embedded list plays only while resumed and visible, so a
     * delayed start cannot sound in a hidden page.
     */
    private val delayPlay: () -> Unit = {
        if (isActivitySource()) {
            playVideo()
        } else {
            if (isResume && isVisible) {
                playVideo()
            }
        }
    }

    /**
     * Exposes the view model to the host; null before init.
     */
    fun viewModelData(): MixVideoListViewModel? {
        return viewModel
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        const val TAG = "MixVideoListViewManager"
    }
}
