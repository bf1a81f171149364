/*
 * Runs the short-video detail list: a RecyclerView whose adapter plays one item at a time, fed by
 * the view model's related-video requests. onCreate hands the intent values to the view model and
 * attaches the adapter. A normal entry shows the entry item and launches initObserveDelay; a
 * deep-link entry waits for the detail that initView requested, and the GetOutSideDataSuccess
 * answer then seeds the list and asks for related videos. Playback follows the list: a settled
 * scroll plays the first fully visible item, playNextVideo moves on or loads more at the end, and
 * isDeleteItem holds scroll-end play back after a removal.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.databinding.ActivityFeedVideoDetailListBinding
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.feedvideo.PlayTimeManager
import com.hihonor.feed.ui.feedvideo.dot.VideoTrackEventManager
import com.hihonor.feed.ui.viewmodel.FeedVideoDetailListModel
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.widget.WrapContentLinearLayoutManager
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.launch

/**
 * 短视频详情列表页: the short-video screen that the channel list, the router and HiFeedClient open.
 * It holds the members its helpers in this package call (the observers, the event listener,
 * the delayed replays), over the existing adapter and view model.
 */
class FeedVideoDetailListActivity :
    FeedVideoDetailListBaseActivity<ActivityFeedVideoDetailListBinding>(),
    IFeedVideoDetailListManager {

    /**
     * Static click handlers that take the activity explicitly; initView routes the toolbar back
     * button through onToolBarBackClick.
     */
    companion object {
        @JvmStatic
        fun onFullScreenMoreClick(activity: FeedVideoDetailListActivity, view: View) {
            // Does nothing when no item is playing; otherwise the playing item is removed at its
            // current position in the adapter.
            activity.adapter.getCurrentPlayViewItemData()?.let {
                activity.itemMoreClick(it, activity.adapter.getPositionOfData(it))
            }
        }

        @JvmStatic
        fun onFullScreenBackClick(activity: FeedVideoDetailListActivity, view: View) {
            activity.exitFullScreen()
        }

        @JvmStatic
        fun onFullScreenToggleClick(activity: FeedVideoDetailListActivity, view: View) {
            // Toggles on fullScreenState, which mirrors the isFullScreen flag that enterFullScreen
            // and exitFullScreen set.
            if (activity.fullScreenState) activity.exitFullScreen() else activity.enterFullScreen()
        }

        @JvmStatic
        fun onToolBarBackClick(activity: FeedVideoDetailListActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Scoped to this activity by viewModels(), so it outlives a configuration change.
     */
    val viewModel: FeedVideoDetailListModel by viewModels()

    val layoutManager: WrapContentLinearLayoutManager by lazy(FeedVideoDetailListLayoutManagerFactory)

    val videoTrackEventManager: VideoTrackEventManager by lazy(FeedVideoDetailListVideoTrackEventManagerFactory)

    private val playTimeManager: PlayTimeManager by lazy(FeedVideoDetailListPlayTimeManagerFactory)

    /**
     * isDetailFirstData is fixed when the adapter is first built, so it reflects
     * mFirstEnterFirstData at that moment.
     */
    val adapter: FeedVideoDetailListAdapter by lazy {
        FeedVideoDetailListAdapter(
            this,
            this,
            playTimeManager,
            isDetailFirstData = mFirstEnterFirstData != null,
            videoTrackEventManager = videoTrackEventManager,
            pair = TpMap.SHORT_VIDEO_LIST_DETAIL_TP_PAIR,
            isChannelPage = false
        )
    }

    /** 删除条目后的延时重播期间为 true */
    var isDeleteItem = false

    /** 播放器已回调开始播放 */
    var isLoadSuccess = false

    /**
     * Backs fullScreenState; onBackPressed reads it to leave full screen instead of finishing.
     */
    private var isFullScreen = false

    private var videoDuration = 0

    override val fullScreenState: Boolean
        get() = isFullScreen

    override fun getLayoutId() = R.layout.activity_feed_video_detail_list

    override fun bindViewMode() {
        mBinding.viewModel = viewModel
    }

    /** 把页面的上报参数交给视图模型, 它据此请求相关视频 */
    private fun syncRequestParams() {
        // Null ids become empty strings; mInfoId and categoryVersion pass through unchanged.
        viewModel.mInfoId = mInfoId
        viewModel.mCpId = mCpId ?: ""
        viewModel.mCategoryId = mCategoryId ?: ""
        viewModel.mCallPosition = mCallPosition ?: ""
        viewModel.categoryVersion = categoryVersion
    }

    /**
     * The base reads the intent values (getIntentValue) after its super.onCreate, which runs initView: the list
     * gets its adapter, the request parameters and the first item once they are read.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must follow super.onCreate, because the base reads the intent values only there.
        syncRequestParams()
        mBinding.recycler.adapter = adapter
        adapter.setEventListener(FeedVideoDetailListEventListener(this))
        // A deep-link entry has no item yet; the videoStateLiveData observer in initView seeds the
        // list once the requested detail arrives.
        if (!isFromDpJump) {
            // The entry item alone becomes the list's first content.
            mFirstEnterFirstData?.let { adapter.setNewData(listOf(it), true) }
            lifecycleScope.launch { initObserveDelay() }
        }
    }

    override fun initView() {
        mBinding.recycler.layoutManager = layoutManager
        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Skipped while isDeleteItem is true, so a scroll-end play cannot overtake the
                // delayed replay after a removal.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isDeleteItem) {
                    recycleScrollEndPlayItem(recyclerView)
                }
            }
        })
        mBinding.customerToolBar.rlCustomActionBack.setOnClickListener { onToolBarBackClick(this, it) }
        // The layout's binding shows the loaded videos (setVideoItems: a refresh replaces the list, a page is added).
        // Bound now, its observer hears each value first; this one applies it at once, not on the next frame, where a
        // page answered in the same frame would take its place.
        mBinding.executePendingBindings()
        viewModel.uiData.observe(this) { mBinding.executePendingBindings() }
        viewModel.uiState.observe(this, FeedVideoDetailListUiStateObserverFactory(this).invoke())
        viewModel.videoStateLiveData.observe(this) {
            // Only GetOutSideDataSuccess is handled here; other states are ignored.
            if (it is FeedVideoDetailListModel.VideoState.GetOutSideDataSuccess) {
                getOutSideData(it)
                // getOutSideData has just refreshed the page's fields, so the parameters are
                // synced again before the related request goes out.
                syncRequestParams()
                mFirstEnterFirstData?.let { first -> adapter.setNewData(listOf(first), true) }
                viewModel.getVideoRelatedList(false)
            }
        }
        NetworkStateManager.observeNetworkChange(FeedVideoDetailListNetworkObserverFactory(this).invoke(), this)
        if (isFromDpJump) {
            requestDeepLinkData()
        }
    }

    /**
     * Saves the request parameters so that a recreated page can restore them; categoryVersion is
     * stored only when it is set, because putLong takes a primitive.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cp_id", mCpId)
        outState.putSerializable("info_id", mInfoId)
        outState.putString("call_position", mCallPosition)
        outState.putString("category_id", mCategoryId)
        categoryVersion?.let { outState.putLong("categoryVersion", it) }
        outState.putString("from_resource_title", mResourceTitle)
        outState.putString("ai_tag", aiTag)
    }

    override fun onResume() {
        super.onResume()
        adapter.recoverPlay()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onDestroy() {
        // The adapter and the ad player are released before super.onDestroy tears the page down.
        adapter.release()
        releaseAdPlayer()
        super.onDestroy()
    }

    /** 列表重新加载 */
    fun tryLoadData() {
        // Passes whether the list is still empty when the load starts.
        viewModel.getVideoRelatedList(adapter.currentList.isEmpty())
    }

    /** dp跳转: 先按 honorInfoId 请求详情 */
    fun requestDeepLinkData() {
        viewModel.getOutSideDeeplinkData(
            NewsDetailRequest(honorInfoId = mHonorInfoId, channel = mChannel, extInfo = mExtInfo)
        )
    }

    /** 滑动停止后播放第一个完全可见的条目 */
    fun recycleScrollEndPlayItem(recyclerView: RecyclerView) {
        // A negative position means no item is fully visible. Playback starts only if the adapter
        // wants that position and accepts it as the new play position.
        val position = FeedVideoPlayManager.getFirstCompletelyVisiblePosition(recyclerView)
        if (position >= 0 && adapter.isNeedPlayPositionVideo(position) && adapter.setPlayPosition(position)) {
            adapter.play()
        }
    }

    /** 播放完成后滚到下一条并播放 */
    fun playNextVideo() {
        // Example: with the current item at 3 in a list of 5, item 4 scrolls into place and plays;
        // with the current item at 4, the next index 5 is past the end, so more data is loaded. No
        // current position counts as -1, which makes 0 the next.
        val next = (adapter.getCurrentPlayPosition() ?: -1) + 1
        if (next < adapter.currentList.size) {
            layoutManager.scrollToPositionWithOffset(next, 0)
            if (adapter.setPlayPosition(next)) adapter.play()
        } else {
            tryLoadData()
        }
    }

    fun releaseAdPlayer() {
        // Stops playback only when the current item is an ad video.
        if (adapter.isAdVideoItem()) adapter.stop()
    }

    override fun retryPlayVideoView(isDual: Boolean) {
        adapter.play()
    }

    override fun startPlayVideoView(duration: Long) {
        // The player's start callback marks the load as successful and starts counting play time;
        // releaseVideoView stops that count.
        isLoadSuccess = true
        playTimeManager.start()
    }

    override fun releaseVideoView() {
        playTimeManager.stop()
    }

    override fun playVideoViewError(errMsg: String) {
        Logger.e(TAG, "play error $errMsg")
        adapter.getCurrentPlayViewItemData()?.let { videoTrackEventManager.trackPlayError(errMsg, it) }
    }

    override fun adPlayState(isPlaying: Boolean) {
        if (isPlaying) {
            // Keeps the screen on only while an ad plays.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun itemAdClickCallback(view: View, adInfo: InfoStream, adPosition: Int) {
        if (adapter.setPlayPosition(adPosition)) adapter.play()
    }

    override fun startFeedWebViewActivity(webIntent: Intent, cls: Class<*>) {
        webIntent.setClass(this, cls)
        startActivity(webIntent)
    }

    override fun adItemDisLikeClick(position: Int, adData: MediaAdData?) {
        // Once the ad is removed, the callback sets isDeleteItem and launches
        // resetDeleteItemAfterDelay; scroll-end play stays off meanwhile.
        adapter.removeAdData(adData) {
            isDeleteItem = true
            lifecycleScope.launch { resetDeleteItemAfterDelay() }
        }
    }

    override fun adItemPlayClick(position: Int, needPlay: View) {
        if (adapter.setPlayPosition(position)) adapter.play()
    }

    override fun itemMoreClick(data: FeedVideoDetailListData, position: Int) {
        // An item without infoId is not removed.
        data.infoId?.let { infoId ->
            adapter.removeData(infoId) { _, _ ->
                isDeleteItem = true
                lifecycleScope.launch { deleteShowBottomSheetDataDelay() }
            }
        }
    }

    override fun itemVideoUiLayer(isShow: Boolean?) {
        // Null counts as showing; only false leaves the layer alone.
        if (isShow != false) adapter.toggleVideoUiLayer()
    }

    override fun itemClick(position: Int, isVideoClick: Boolean, view: View, instantShowPlayLayer: Boolean) {
        // Records the click, then brings the item to the top of the list before trying to play it.
        videoTrackEventManager.addClickVideoList(position)
        layoutManager.scrollToPositionWithOffset(position, 0)
        if (adapter.setPlayPosition(position)) adapter.play()
    }

    override fun graphicAdShowTimeEnd() {
        // When a graphic ad's display time runs out, the list moves on as if a video had finished.
        playNextVideo()
    }

    override fun enterFullScreen(style: Int) {
        isFullScreen = true
        // Full screen follows the sensor between the two landscape sides and hides the toolbar;
        // exitFullScreen restores portrait and the toolbar.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        mBinding.toolBar.visibility = View.GONE
    }

    override fun exitFullScreen(style: Int, flags: Int) {
        isFullScreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mBinding.toolBar.visibility = View.VISIBLE
    }

    override fun clickReplayImageView() {
        // Replays only when a play position is set.
        adapter.getCurrentPlayPosition()?.let { adapter.play() }
    }

    override fun setDuration(duration: Int) {
        videoDuration = duration
    }

    override fun onBackPressed() {
        // Back while in full screen only leaves full screen; otherwise the page closes.
        if (isFullScreen) exitFullScreen() else super.onBackPressed()
    }
}
