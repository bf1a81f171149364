/*
 * Shows a full-screen, vertically paged list of short videos that starts from the item passed in
 * the launching Intent, and loads further pages through LittleVideoDetailViewModel. onCreate reads
 * the saved-state flags before super.onCreate. initView then fills the view model, builds the
 * adapter and pager layout manager, wires listeners and observers, and shows the first item.
 * Selecting a page plays it, or reloads its detail when its address has expired. Releasing a page,
 * or stopping the activity, reports watch time gathered by DurationManager. A result from the
 * feedback sheet deletes the current video, and back() may hand the deleted launching item's id to
 * the caller.
 */
package com.hihonor.feed.ui.littlevideo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.R
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.advertisement.AdContextListManager
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.databinding.ActivityLittleVideoDetailBinding
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.extension.delayRun
import com.hihonor.feed.extension.getStatusBarHeight
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.isNetworkConnected
import com.hihonor.feed.extension.show
import com.hihonor.feed.extension.toVideoData
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.remoteservice.IFeedMemoryFileService
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.feedback.FeedbackHwBottomSheetActivity
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoDetailAdapter
import com.hihonor.feed.ui.littlevideo.listener.LittleVideoListener
import com.hihonor.feed.ui.littlevideo.manager.DurationManager
import com.hihonor.feed.ui.littlevideo.pager.IListPagerListener
import com.hihonor.feed.ui.littlevideo.pager.VideoListLayoutManager
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoDetailViewModel
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.AudioManagerUtils
import com.hihonor.feed.utils.HwDisplayUtils
import com.hihonor.feed.utils.MemoryFileUtils
import com.hihonor.feed.utils.NetworkStateManager
import com.hihonor.feed.utils.safeSizePhone
import com.hihonor.feed.videoplay.listener.OperationListener
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.widget.HwSwipeRefreshCallback
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import com.hihonor.servicecore.utils.NumberUtils
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.startActivityForResultSafely
import com.hihonor.servicecore.utils.startActivitySafely
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.DebouncedClickHandler

/**
 * Also acts as the click listener for the toolbar's back and more buttons. The adapter and layout
 * manager are held by the view model, and the two lateinit properties below are aliases of them.
 */
class LittleVideoDetailActivity : BaseDataBindingActivity<ActivityLittleVideoDetailBinding>(), View.OnClickListener {

    val viewModel by viewModels<LittleVideoDetailViewModel>()
    /**
     * Assigned in initAdapter and initLayoutManager during initView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LittleVideoDetailAdapter
    lateinit var layoutManager: VideoListLayoutManager
    private var playPosition = 0

    // 是否为首次启动
    private var isFirstStartActivity = true

    /**
     * Bound to the RecyclerView in bindExposure and switched between visible and hidden in
     * onResume and onPause.
     */
    private val exposureManager by lazy {
        ExposureManager()
    }

    /**
     * canRefresh 为 true 时，屏幕方向变化才刷新列表
     */
    private var canRefresh = false
    /**
     * Orientation snapshot taken in canRefresh and compared against in onConfigurationChanged to
     * tell rotations apart from other configuration changes.
     */
    var configuration: Configuration? = null
    /**
     * Last column value passed to refreshColumn, reused by the network observer to reapply toolbar
     * padding while the activity is restoring offline.
     */
    var padding = 0
    /**
     * Set by the adapter's pause and play callbacks. While it is true, onStop does not stop the
     * adapter and onStart does not resume it. Releasing a page clears it.
     */
    var isManuallyPause = false

    /**
     * Decremented once per deletion and reset to 0 when the deleted item matches the launching
     * item; isDeleteFirstVideo then makes back() return firstDeleteInfoId to the caller.
     */
    var deleteVideoNum = 0
    internal var isDeleteFirstVideo = false
    private var firstDeleteInfoId: InfoIdJson? = null

    /**
     * Three states: null means there is nothing to report, true comes from onLoadingEnd, and false
     * comes from onLoadError together with loadFailedReason. onPause reports the value once and
     * resets both fields to null.
     */
    private var isLoadSuccess: Boolean? = null
    private var loadFailedReason: String? = null

    /**
     * Read from the Intent. When it is true, deleting never marks the launching video as deleted
     * and never closes the screen when the list becomes empty.
     */
    private var needQuestionnaireCount = false
    /**
     * True when onCreate finds "is_save_state" in the saved bundle, meaning the activity is being
     * recreated. initView and the network observer take restore paths while it holds, and the
     * first onStart clears it.
     */
    private var isSaveState = false

    private val audioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Lazy so that one Observer instance is registered. When the connection returns, it hides the
     * notice and then does one of three things: nothing while restoring, building the launching
     * item if the list is empty, or recovering playback and clearing the current item's warning.
     * When the connection drops, it posts the disabled notice, unless a restore with an empty list
     * is in progress.
     */
    private val mNetworkObserver by lazy {
        Observer<Boolean> { value ->
            if (value) {
                hideNetworkDisable()
                when {
                    // While restoring, isRecreate rebuilds the list, so nothing is loaded here.
                    isSaveState -> { }
                    viewModel.adapter.currentList.isEmpty() -> loadVideoDetailAndShowLoading()
                    else -> {
                        viewModel.adapter.recover()
                        viewModel.adapter.currentItem?.let {
                            viewModel.adapter.setNetworkWarning(it, false)
                        }
                    }
                }
            } else {
                if (viewModel.adapter.currentList.isEmpty() && isSaveState) {
                    // During a restore with no items yet, only the toolbar padding is reapplied,
                    // and the offline notice is not shown.
                    refreshColumn(padding)
                } else {
                    networkDisable()
                }
            }
        }
    }

    companion object {
        const val TAG = "LittleVideoDetailActivity_TAG"
    }

    override fun bindViewMode() {
        mBinding.viewModel = viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_little_video_detail
    }

    /**
     * Order matters: the view-model fields and the adapter and layout manager must exist before
     * the RecyclerView is configured, and initData and isRecreate fill the list only after the
     * adapter is attached.
     */
    override fun initView() {
        initViewModelData() // 设置入参
        initAdapter() // 绑定adapter
        initLayoutManager() // 配置listLayoutManager，实现翻页效果
        canRefresh() // 延迟1秒后才允许屏幕方向变化时刷新列表
        // Portrait is locked unless DeviceUtils.isOpenTahitiOrPad() is true, in which case the
        // system decides the orientation.
        requestedOrientation =
            if (DeviceUtils.isOpenTahitiOrPad()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        BarUtils.setStatusBarToDarkMode(this)
        FeedVideoPlayManager.checkMobilePlay()
        val layoutParams = mBinding.toolBar.root.layoutParams as RelativeLayout.LayoutParams
        // Pushes the toolbar below the status bar, since the screen is laid out under it.
        layoutParams.topMargin = getStatusBarHeight()
        // 设置刷新的字体颜色
        mBinding.refreshLayout.setTextColor(resources.getColor(R.color.little_video_loading_color, this.theme))
        // A fresh start begins at page 0 here; on recreation, isRecreate sets the page instead.
        if (!isSaveState) {
            layoutManager.setCurPos(0)
        }
        layoutManager.setScrollVerticallyEnabled(true)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        // Without an item animator, setNewData and notifyDataSetChanged redraw pages with no
        // change animation.
        mBinding.recyclerView.itemAnimator = null
        initData() // 调用接口获取数据
        initEvent() // 添加各种监听
        observeData()
        isRecreate()
    }

    private fun bindExposure() {
        // Called once, at the end of initEvent, after the adapter and layout manager are attached.
        exposureManager.setRecycleExposure(mBinding.recyclerView, 0, isBatch = false, isInstant = false, listener = null)
    }

    /**
     * After 1000 ms on the IO dispatcher, rotations start refreshing the list through
     * isRefreshRecyclerView. A rotation within that first second only updates the configuration
     * snapshot. lifecycleScope cancels the delay if the activity is destroyed first.
     */
    private fun canRefresh() {
        configuration = resources.configuration
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            canRefresh = true
        }
    }

    /**
     * The NoDoubleClickAction sends the adapter's web-page launches to the class it asks for,
     * through startActivitySafely.
     */
    private fun initAdapter() {
        viewModel.adapter = LittleVideoDetailAdapter(this, window)
        viewModel.adapter.action = object : NoDoubleClickAction() {
            override fun startFeedWebViewActivity(intent: Intent, cls: Class<*>) {
                intent.setClass(this@LittleVideoDetailActivity, cls)
                this@LittleVideoDetailActivity.startActivitySafely(intent)
            }
        }
        adapter = viewModel.adapter
    }

    private fun initLayoutManager() {
        viewModel.layoutManager = VideoListLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager = viewModel.layoutManager
    }

    /**
     * Online, the launching item is shown at once. Offline on a fresh start, the disabled notice
     * is posted. Offline during a restore, nothing happens here, because isRecreate rebuilds the
     * list.
     */
    private fun initData() {
        if (isNetworkConnected()) {
            loadVideoDetailAndShowLoading()
        } else if (!isSaveState) {
            networkDisable()
        }
    }

    private fun initEvent() {
        mBinding.run {
            recyclerView.setScrollTopEnable(false)
            refreshLayout.setSwipeRefreshLayoutLoadingGone()
            // Pull-to-refresh never reloads: starting it shows a toast and immediately ends the
            // refresh, so new content only arrives through load-more.
            refreshLayout.setCallback(object : HwSwipeRefreshCallback() {
                override fun onRefreshStart() {
                    super.onRefreshStart()
                    ToastUtils.showMessage(
                        this@LittleVideoDetailActivity,
                        resources.getString(R.string.feed_pull_up_to_view_more_content)
                    )
                    refreshLayout.notifyRefreshStatusEnd(false)
                }
            })
            toolBar.run {
                backBtn.setOnClickListener(this@LittleVideoDetailActivity)
                moreBtn.setOnClickListener(this@LittleVideoDetailActivity)
            }
        }
        // Loads the next page only when categoryDrawId is non-empty, passing false; the notice
        // view's retry passes true instead.
        adapter.onLoadMoreListener = {
            Logger.d(TAG, "preload_log:%s", "onLoadMore")
            if (viewModel.categoryDrawId.isNotEmpty()) {
                viewModel.loadVideoList(viewModel.categoryDrawId, false)
            }
        }
        // Ties DurationManager to the user's own pause and play, so watch time excludes manual
        // pauses.
        adapter.setOperationListener(object : OperationListener {
            override fun onPause() {
                DurationManager.stop()
                isManuallyPause = true
            }

            override fun onPlay() {
                DurationManager.start()
                isManuallyPause = false
            }
        })

        layoutManager.setListPagerListener(object : IListPagerListener {
            override fun onDragging() {
                Logger.d(TAG, "little video onDragging")
                adapter.updateLoadMoreStatus(BaseAdapter.LoadMoreStatus.NONE)
            }

            override fun onSettling() {
                Logger.d(TAG, "little video onSettling")
            }

            // The released page's cover is reset to 0 and its watch time is reported through
            // reportVideoOver. Any exception raised while indexing the list is logged and
            // swallowed, so paging continues.
            override fun onPageReleased(position: Int, nextPosition: Int, view: View?) {
                try {
                    if (isManuallyPause) {
                        isManuallyPause = false
                    }
                    if (adapter.currentList.isNotEmpty() && adapter.currentPosition < adapter.currentList.size) {
                        val data = adapter.currentList[position]
                        Logger.d(TAG, "cover_log:%s,pos:%s", "onPageReleased", position)
                        data.coverState = 0
                        reportVideoOver(data)
                    }
                } catch (e: Exception) {
                    Logger.d(TAG, "cover_log:%s", e.message)
                }
            }

            override fun onPageDragging(position1: Int) {
                Logger.d(TAG, "position_log:%s", position1)
            }

            // Shows or hides the more button for the new page and reports the play before playback
            // starts. An item with a non-empty urlExpire is first checked while the network is up:
            // if it has expired, it is marked and its detail is reloaded instead of played.
            // Offline, or when the check throws, the existing address is played.
            override fun onPageSelected(oldPosition: Int, position: Int, itemView: View?) {
                if (position < adapter.currentList.size) {
                    val data = adapter.currentList[position]
                    hideAdMoreBtn(data)
                    val urlExpire = data.urlExpire
                    Logger.d(TAG, "expire_play_log:%s", urlExpire)
                    reportVideoPlay(data)
                    if (urlExpire?.isNotEmpty() == true) {
                        adapter.currentPosition = position
                        try {
                            if (NetworkStateManager.isNetworkAvailable()) {
                                if (isExpire(urlExpire)) {
                                    Logger.d(TAG, "expire_play_log:%s", "过期了")
                                    data.isExpire = true
                                    viewModel.loadVideoDetail(data, true)
                                } else {
                                    Logger.d(TAG, "expire_play_log:%s", "未过期")
                                    Logger.d(TAG, "expire_play_log:%s", itemView)
                                    FeedVideoPlayManager.checkMobilePlay()
                                    adapter.play(itemView, data, position)
                                }
                            } else {
                                adapter.play(itemView, data, position)
                            }
                        } catch (e: Exception) {
                            Logger.d(TAG, "LittleVideoDetailActivity %s", e.message)
                            FeedVideoPlayManager.checkMobilePlay()
                            adapter.play(itemView, data, position)
                        }
                    } else {
                        FeedVideoPlayManager.checkMobilePlay()
                        adapter.play(itemView, data, position)
                    }
                }
            }

            override fun onNewPageAttachedToWindow(position: Int) {
                Logger.d(TAG, "onNewPageAttachedToWindow:%s", position)
            }
        })

        // Adapter callbacks: covers hidden on render, load results recorded for onPause, errors
        // tracked, and expired or failed items reloaded through loadVideoDetail with true.
        adapter.setLittleVideoListener(object : LittleVideoListener {
            override fun onSetDuration(duration: Long, durationTime: Long) {
                Logger.d(TAG, "onSetDuration:duration->%s,durationTime->%s", duration, durationTime)
            }

            override fun expireToReplay() {
                Logger.d(TAG, "expireToReplay")
            }

            override fun hideCoverWhenRender(item: LittleVideoData) {
                item.coverState = 1
            }

            override fun onVideoComplete(item: LittleVideoData) {
                Logger.d(TAG, "onVideoComplete")
                val itemView = viewModel.adapter.currentPlayView
                // On completion the current player is rewound to 0.
                itemView?.controller?.seek(0)
            }

            override fun onHideCover(item: LittleVideoData, position: Int) {
                // Switches to the Main dispatcher before changing coverState, so the change
                // happens on the main thread whichever thread the callback comes from.
                lifecycleScope.launch(Dispatchers.Main) {
                    Logger.d(TAG, "cover_log:%s,pos:%s", "onHideCover", position)
                    item.coverState = 1
                }
            }

            override fun onLoadingEnd(item: LittleVideoData) {
                isLoadSuccess = true
            }

            override fun onAdVideoComplete(adVideo: AdVideo) {
                Logger.d(TAG, "onAdVideoComplete")
            }

            override fun onFirstVideoPlay(item: LittleVideoData) {
                FeedVideoPlayManager.checkMobilePlay()
                reportVideoPlay(item)
            }

            override fun onLoadError(item: LittleVideoData) {
                // Posts notice state 0, the same state hideNetworkDisable posts, then tracks the
                // failure; a missing errorCode is recorded as "0".
                viewModel.noticeState.postValue(0)

                trackPlayError(item)
                isLoadSuccess = false
                loadFailedReason = (item.errorCode ?: 0).toString()
            }

            override fun onReload(item: LittleVideoData) {
                item.isExpire = true
                viewModel.loadVideoDetail(item, true)
            }

            override fun onPreload() {
                // Unlike onLoadMoreListener, this preload does not check that categoryDrawId is
                // non-empty.
                viewModel.loadVideoList(viewModel.categoryDrawId, false)
            }
        })
        bindExposure()
    }

    private fun observeData() {
        // Only LoadMoreFailure is handled here; every other UI state is ignored.
        viewModel.uiState.observe(this) {
            when (it) {
                BaseViewModel.UIState.LoadMoreFailure -> adapter.updateLoadMoreStatus(
                    BaseAdapter.LoadMoreStatus.LOAD_MORE_FAILURE
                )

                else -> {}
            }
        }
        // Registered with this activity as the lifecycle owner.
        NetworkStateManager.observeNetworkChange(mNetworkObserver, this)
        mBinding.noticeView.setClickListener(object : DebouncedClickHandler() {
            override fun onRealClick(view: View, viewId: Int, noticeState: Int) {
                Logger.d(TAG, "noticeView onclick $view $viewId $noticeState")
                // State 2, the state networkDisable posts, with viewId 0 opens the network
                // settings dialog. State 4 marks the data as empty, posts state 1 and reloads the
                // list with true. State 5 with viewId 0 leaves the screen.
                if (noticeState == 2 && viewId == 0) {
                    AndroidUtil.networkSettingDialog(this@LittleVideoDetailActivity)
                } else if (noticeState == 4) {
                    viewModel.isEmptyData = true
                    viewModel.noticeState.postValue(1)
                    viewModel.loadVideoList(viewModel.categoryDrawId, true)
                } else if (noticeState == 5 && viewId == 0) {
                    back()
                }
            }
        })
    }

    /**
     * On recreation, the launching item is rebuilt 50 ms later from viewModel.infosJson as a
     * one-item list and handled the same way as in loadVideoDetailAndShowLoading. Unlike that
     * method, it is not blocked by isSaveState and does not request AI tags. A null model leaves
     * the list untouched.
     */
    private fun isRecreate() {
        if (isSaveState) {
            layoutManager.setCurPos(0)
            delayRun(50) {
                viewModel.noticeState.postValue(0)
                val list = ArrayList<LittleVideoData>()
                val model = viewModel.infosJson?.toVideoData(
                    viewModel.categoryId(),
                    viewModel.getReportCallPosition(),
                    viewModel.fromResource,
                    true,
                    0,
                    bitmap = viewModel.bitmap,
                    coverImageUrl = viewModel.coverImageUrl
                )
                if (isExpire(model?.urlExpire)) {
                    model?.apply {
                        // Clears the expired address on the item while loadVideoDetail fetches a
                        // new one.
                        this.videoUrl = ""
                        list.add(this)
                        adapter.setNewData(list, true)
                        viewModel.loadVideoDetail(this)
                    }
                    Logger.d(TAG, "isRecreate:%s", "url is expire")
                } else {
                    model?.apply {
                        list.add(this)
                        // Pre-caches sources for the one-item list before it is shown.
                        viewModel.cacheSmallVideoPreStrategySources(list, true)
                        adapter.setNewData(list, true)
                    }
                    Logger.d(TAG, "isRecreate:%s", "url is not expire")
                }
            }
        }
    }

    private fun initViewModelData() {
        Logger.d(TAG, "initViewModelData,isSaveState->%s", isSaveState)
        // Runs only on a fresh start; on recreation the Intent is not read again and the fields
        // come from the view model.
        if (!isSaveState) {
            viewModel.infosJson = intent.getSerializableExtra("infos_json") as? InfosJson
            val categoryId = intent.getStringExtra("category_id") ?: ""
            // A card of the feed's list hands the draw category as "category_draw_id"; a home card's
            // route hands it in the item's body, with the draw version read below.
            val categoryDrawId = intent.getStringExtra("category_draw_id")
                ?: viewModel.infosJson?.body?.categoryDrawId ?: ""
            needQuestionnaireCount = intent.getBooleanExtra("need_questionnaire_count", false)
            viewModel.uniqueBodyJsonId = viewModel.infosJson?.body?.uniqueId
            viewModel.initIntentParam(viewModel.infosJson, categoryId, categoryDrawId)
            // Missing category and draw versions default to 0L.
            viewModel.categoryVersion = viewModel.infosJson?.body?.categoryVersion ?: 0L
            viewModel.categoryDrawVersion = viewModel.infosJson?.body?.categoryDrawVersion ?: 0L
            viewModel.fromPageId = intent.getStringExtra("from_page_id")
            viewModel.fromPageName = intent.getStringExtra("from_page_name")
            viewModel.honorInfoId = viewModel.infosJson?.body?.honorInfoId ?: ""
            viewModel.mCallPosition = intent.getStringExtra("call_position")
            viewModel.coverImageUrl = intent.getStringExtra("coverImageUrl")
            viewModel.bizStrategiesDigest = intent.getStringExtra("bizStrategiesDigest")
            // Cover bitmap hand-off: the binder under "file_descriptor" in the "extra" bundle is
            // wrapped with the AIDL Stub. Its file descriptor is read into viewModel.bitmap
            // through MemoryFileUtils. A failure is only logged, leaving bitmap as it was.
            val fileDescriptorBinder = intent.getBundleExtra("extra")
                ?.getBinder("file_descriptor")
            fileDescriptorBinder?.let {
                val feedMemoryFileService = IFeedMemoryFileService.Stub.asInterface(it)
                try {
                    viewModel.bitmap = MemoryFileUtils.getMemoryFile(feedMemoryFileService.fileDescriptor)
                } catch (e: Exception) {
                    Logger.d(TAG, "getMemoryFile error %s", e)
                }
            }
            Logger.d(TAG, "intent params extraCpId:%s", viewModel.extraCpId)
            Logger.d(TAG, "intent params fromPageId:%s", viewModel.fromPageId)
            Logger.d(TAG, "intent params fromPageName:%s", viewModel.fromPageName)
            Logger.d(TAG, "intent params mCallPosition:%s", viewModel.mCallPosition)
            Logger.d(TAG, "intent params honorInfoId:%s", viewModel.honorInfoId)
        }
    }

    override fun setScreenWindowInsets(bottom: Int, insets: WindowInsets) {
        super.setScreenWindowInsets(bottom, insets)
        // Insets can arrive before data binding is ready, so the padding and the video sizing wait
        // for isDataBindingInitialised.
        if (isDataBindingInitialised) {
            mBinding.noticeView.setPadding(0, 0, 0, bottom)
            mBinding.refreshLayout.setPadding(0, 0, 0, bottom)

            // 根据安全距离调整视频尺寸
            videoSafeDistance(bottom)
        }
    }

    /**
     * On pads and foldables, the column value is used directly as horizontal toolbar padding. On
     * phones, safeSizePhone is subtracted first; for example, column 48 and safeSizePhone 16 give
     * 32 on each side. The value is stored in padding for the network observer.
     */
    override fun refreshColumn(column: Int) {
        super.refreshColumn(column)
        if (DeviceUtils.isOpenTahitiOrPad()) {
            mBinding.toolBar.root.setPadding(column, mBinding.toolBar.root.paddingTop, column, mBinding.toolBar.root.paddingBottom)
        } else {
            mBinding.toolBar.root.setPadding(column - safeSizePhone, mBinding.toolBar.root.paddingTop, column - safeSizePhone, mBinding.toolBar.root.paddingBottom)
        }
        if (padding != column) {
            padding = column
        }
    }

    override fun onClick(v: View?) {
        // Both buttons are debounced with DoubleClickUtils.
        when (v?.id) {
            R.id.back_btn -> {
                if (!DoubleClickUtils.isDoubleClick()) {
                    back()
                }
            }
            R.id.more_btn -> {
                if (!DoubleClickUtils.isDoubleClick()) {
                    val value = viewModel.noticeState.value
                    // The more button does nothing while noticeState holds 5.
                    if (value != null && value == 5) {
                        return
                    }
                    showDislikeDialog()
                }
            }
        }
    }

    /**
     * Called on every page selection, so the more button follows the current page: hidden for
     * infoClass "999", shown otherwise.
     */
    internal fun hideAdMoreBtn(data: LittleVideoData) {
        if (data.infoClass == "999") {
            mBinding.toolBar.moreBtn.hide()
        } else {
            mBinding.toolBar.moreBtn.show()
        }
    }

    /**
     * Opens the dislike and report sheet for the current item or, when there is none, for the
     * launching item built from infosJson and the view model. The result returns under request
     * code 10011, which onActivityResult turns into a deletion.
     */
    private fun showDislikeDialog() {
        val item = adapter.currentItem
        val position = adapter.currentPosition

        val params = if (item != null) {
            // fromResourceId is serialised to JSON, and a null result becomes the empty string.
            val infoId = MoshiUtils.toJson<InfoIdJson>(item.fromResource?.fromResourceId) ?: ""
            DislikeAndReport(
                viewModel.categoryDrawId,
                item.uniqueId,
                null,
                item.infoIdJson,
                item.cpId,
                item.disLikeReasons,
                item.infoClass,
                null,
                false,
                true,
                sessionStartMode = HiFeedManager.getSessionStartMode(),
                title = item.infoJson?.body?.title,
                fromResourceId = infoId,
                fromResourceTitle = item.fromResource?.formResourceTitle,
                position = position,
                repoInfo = item.infoJson?.body?.repoInfo,
                fromCpId = viewModel.infosJson?.body?.cpId,
                tpId = TpMap.SMALL_VIDEO_DETAIL_TP_PAIR.first,
                tpName = TpMap.SMALL_VIDEO_DETAIL_TP_PAIR.second,
                actionCallback = @JvmSerializableLambda { isNetworkConnected() }
            )
        } else {
            val infoId = MoshiUtils.toJson<InfoIdJson>(viewModel.fromResourceId) ?: ""
            DislikeAndReport(
                viewModel.categoryDrawId,
                viewModel.infosJson?.body?.uniqueId,
                null,
                viewModel.infosJson?.body?.infoId,
                viewModel.infosJson?.body?.cpId,
                viewModel.infosJson?.body?.disLikeReasons,
                viewModel.infosJson?.infoClass,
                null,
                false,
                true,
                sessionStartMode = HiFeedManager.getSessionStartMode(),
                title = viewModel.infosJson?.body?.title,
                fromResourceId = infoId,
                fromResourceTitle = viewModel.fromResourceTitle,
                position = position,
                repoInfo = viewModel.infosJson?.body?.repoInfo,
                fromCpId = viewModel.infosJson?.body?.cpId,
                tpId = TpMap.SMALL_VIDEO_DETAIL_TP_PAIR.first,
                tpName = TpMap.SMALL_VIDEO_DETAIL_TP_PAIR.second,
                actionCallback = @JvmSerializableLambda { isNetworkConnected() }
            )
        }

        val intent = Intent(this, FeedbackHwBottomSheetActivity::class.java)
        intent.putExtra("bottomsheetcontents", params)
        this.startActivityForResultSafely(intent, 10011)
        // Zero enter and exit animations, so the sheet appears without a window transition.
        overridePendingTransition(0, 0)
    }

    /**
     * Adds page-exposure fields: the duration, the source page id and name (or empty strings), the
     * fixed tp id and name, and a JSON "extra". If building the JSON throws, "extra" is left out
     * and the other fields are kept.
     */
    override fun setExposure(map: LinkedHashMap<String, String>) {
        map.put("exposure_duration", getExposureDuration().toString())
        map.put("sp_id", viewModel.fromPageId ?: "")
        map.put("sp_name", viewModel.fromPageName ?: "")
        map.put("tp_id", "F40")
        map.put("tp_name", "small_video_detail")
        try {
            val extra = JSONObject().apply {
                put("cp_id", viewModel.fromCpId ?: "")
                put("from_resource_id", InfoIdAdapter.getInfoIdJson(viewModel.fromResourceId))
                put("from_resource_title", viewModel.fromResourceTitle ?: "")
            }.toString()
            map.put("extra", extra)
        } catch (e: Exception) {
            Logger.d(TAG, "setExposure extra create fail")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation updates the snapshot but refreshes the list only after canRefresh has run for
        // a second. Any other configuration change always redraws every item.
        if (configuration?.orientation != newConfig.orientation) {
            configuration = newConfig
            // 更改屏幕方向，刷新列表
            isRefreshRecyclerView()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun isRefreshRecyclerView() {
        if (canRefresh) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Playback resumes only on a later start, not the first one and not one after recreation, and
     * only when the list has items. recover runs every time, but onResume is skipped if the user
     * paused manually. Clearing both flags afterwards limits the restore behaviour to the first
     * start.
     */
    override fun onStart() {
        super.onStart()
        Logger.d(TAG, "onStart,isSaveState->%s", isSaveState)
        if (!isSaveState && !isFirstStartActivity) {
            // 非首次启动且列表不为空时恢复播放
            if (adapter.currentList.isNotEmpty()) {
                adapter.recover()
                if (!isManuallyPause) {
                    adapter.onResume()
                }
            }
        }

        if (isSaveState) {
            isSaveState = false
        }

        if (isFirstStartActivity) {
            isFirstStartActivity = false
        }
    }

    /**
     * Marks the bundle so the next onCreate sets isSaveState, stores the current page, and asks
     * the view model to save its data. Exceptions are logged.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.d(TAG, "onSaveInstanceState")
        try {
            outState.putBoolean("is_save_state", true)
            outState.putInt("play_position", adapter.currentPosition)
            viewModel.saveStateData()
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            Logger.d(TAG, e.message)
        }
    }

    override fun onStop() {
        super.onStop()
        // 若是手动暂停活动，则不处理暂停操作
        if (!isManuallyPause) {
            Logger.d(TAG, "start adapter pause")
            adapter.stop()
            Logger.d(TAG, "end adapter pause")
        }
        // Watch time for the current item is reported on every stop, paused or not.
        reportVideoOver(adapter.currentItem)
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Runs after a successful feedback result. The deletion is counted inside the adapter's
     * release callback. The launching video counts as deleted only when questionnaire counting is
     * off, uniqueBodyJsonId still equals the launching body's uniqueId, and the current item's
     * info id JSON equals the launching one. An emptied list closes the screen under the same
     * questionnaire condition.
     */
    private fun deleteCurrentVideo() {
        adapter.release {
            deleteVideoNum -= 1
            if (!needQuestionnaireCount
                && viewModel.uniqueBodyJsonId == viewModel.infosJson?.body?.uniqueId &&
                adapter.currentItem?.infoIdJson?.json == viewModel.infosJson?.body?.infoId?.json) {
                deleteVideoNum = 0
                isDeleteFirstVideo = true
                firstDeleteInfoId = viewModel.infosJson?.body?.infoId
            }
            if (adapter.currentList.isEmpty() && !needQuestionnaireCount) {
                back()
            }
        }
    }

    /**
     * Sets RESULT_OK with "info_id" and "request_code" 10012 only after the launching video was
     * deleted. The adapter and the engine cache are released before finishing.
     */
    private fun back() {
        if (isDeleteFirstVideo) {
            val intent = Intent()
            intent.putExtra("info_id", firstDeleteInfoId)
            intent.putExtra("request_code", 10012)
            setResult(Activity.RESULT_OK, intent)
        }
        adapter.release()
        EngineUtil.clearAllCache()
        finish()
    }

    /**
     * Logs down and up actions only, then uses the default handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            Logger.d(TAG, "onTouchEvent:%s", "actionDown")
        } else if (event?.action == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "onTouchEvent:%s", "actionUP")
        }
        return super.onTouchEvent(event)
    }

    /**
     * Logs down and up actions only, then dispatches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            Logger.d(TAG, "dispatchTouchEvent:%s", "actionDown")
        } else if (ev?.action == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "dispatchTouchEvent:%s", "actionUP")
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reads the saved flags before super.onCreate, so they are already set for anything the
     * superclass runs during creation. A missing bundle gives false and 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isSaveState = savedInstanceState?.getBoolean("is_save_state") ?: false
        playPosition = savedInstanceState?.getInt("play_position") ?: 0
        Logger.d(TAG, "onCreate end get save data->%s,%s", isSaveState, playPosition)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        exposureManager.onVisibilityExposure(true)
        // Requests audio focus each time the screen comes to the front.
        AudioManagerUtils.requestAudioFocus(audioManager)
    }

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy")
        // The layout manager is detached before the adapter and its ad resources are released.
        // Then the engine cache is cleared and the ad context list kept for this categoryDrawId is
        // removed.
        mBinding.recyclerView.layoutManager = null
        adapter.release()
        adapter.releaseAd()
        // 释放视频资源
        EngineUtil.clearAllCache()
        AdContextListManager.removeAdContextList(viewModel.categoryDrawId)
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    @Suppress("MagicNumber")
    private fun percent(duration: String?, time: Int): Int {
        if (duration != null) {
            val fDuration = NumberUtils.toDoubleSafely(duration) ?: 0.0
            if (fDuration <= 0.0) {
                return 1
            }
            if (time > fDuration) {
                return 100
            } else {
                val percent = (time / fDuration * 100).toInt()
                if (percent != 0) {
                    return percent
                }
            }
        }
        return 1
    }

    /**
     * Reports the play success ratio once per recorded load result, then resets, so each result is
     * sent only once.
     */
    override fun onPause() {
        super.onPause()
        exposureManager.onVisibilityExposure(false)
        val playSuc = isLoadSuccess
        if (playSuc != null) {
            TrackEventManager.trackVideoPlaySuccessRatio(playSuc, "little_video_detail_activity", loadFailedReason)
            isLoadSuccess = null
            loadFailedReason = null
        }
    }

    /**
     * Called when a page is released and on onStop. Null items and infoClass "999" are skipped.
     * DurationManager is stopped, read and cleared, so the next video counts from 0. A watch
     * percent of exactly 100 sets play state "1", and anything else sets "0".
     */
    internal fun reportVideoOver(data: LittleVideoData?) {
        if (data != null && data.infoClass != "999") {
            DurationManager.stop()
            val time = DurationManager.getTimeCount()
            DurationManager.clear()
            Logger.d(TAG, "playDuration:%s", time)
            val reportRequestId = TrackEventManager.getRequestId()
            val watchPercent = percent(data.duration, time)
            val playState = if (watchPercent == 100) "1" else "0"
            viewModel.reportVideoOver(time, watchPercent, TrackEventManager.getRequestIdMap(reportRequestId), data)
            trackPlayOverEvent(data, time, reportRequestId, playState)
        }
    }

    /**
     * Sends the start-play cost only when loadingCost is above 0 and at most 30000; 1200 is sent,
     * but 0 or 45000 are not. Then it builds the play event in insertion order. A null duration or
     * loadingCost appears as the text "null", because toString is called on the nullable value.
     */
    private fun trackPlayOverEvent(data: LittleVideoData, time: Int, reportRequestId: String, playState: String) {
        // 加载耗时在 0~30 秒内才上报起播耗时
        val loadingCost = data.loadingCost
        if (loadingCost != null) {
            val cost = loadingCost.toLong()
            if (cost > 0L && cost <= 30000L) {
                TrackEventManager.trackVideoStartPlay(data.loadingCost.toString(), "little_video_detail_activity")
            }
        }
        val video = linkedMapOf("video_type" to "2").apply {
            this["resource_id"] = MoshiUtils.toJson<InfoIdJson>(data.infoIdJson) ?: ""
            this["cp_id"] = data.cpId ?: ""
            this["video_id"] = data.vid ?: ""
            this["video_name"] = data.title ?: ""
            this["play_time"] = time.toString()
            this["total_time"] = data.duration.toString()
            this["loading_time"] = data.loadingCost.toString()
            val extra = JSONObject()
            try {
                extra.put("cp_id", viewModel.fromCpId ?: "")
                extra.put("from_resource_id", InfoIdAdapter.getInfoIdJson(viewModel.fromResourceId))
                extra.put("from_resource_title", viewModel.fromResourceTitle ?: "")
            } catch (e: JSONException) {
                Logger.d(TAG, "JSONObject put error")
            }
            this["extra"] = extra.toString()
            this["tarck_request_id"] = reportRequestId
            this["play_state"] = playState
        }
        TrackEventManager.trackVideoPlay(video)
    }

    internal fun reportVideoPlay(data: LittleVideoData?) {
        // Items with infoClass "999" are not reported.
        if (data != null && data.infoClass != "999") {
            viewModel.reportVideoPlay(data)
        }
    }

    private fun networkDisable() {
        viewModel.noticeState.postValue(2)
    }

    internal fun hideNetworkDisable() {
        viewModel.noticeState.postValue(0)
    }

    private fun trackPlayError(data: LittleVideoData) {
        // Missing text fields become empty strings and a missing error code becomes "0".
        val video = linkedMapOf(
            "video_type" to "2",
            "cp_id" to (data.cpId ?: ""),
            "video_id" to (data.vid ?: ""),
            "video_name" to (data.title ?: ""),
            "error_code" to (data.errorCode?.toString() ?: "0")
        )
        TrackEventManager.trackVideoPlayFailed(video)
    }

    /**
     * On a fresh start, a one-item list is built from the launching infosJson. If the item's
     * address has expired, it is shown with its address cleared while loadVideoDetail fetches a
     * new one. Otherwise its sources are pre-cached and it is shown. AI tags are requested, even
     * during a restore, when the launching body has none and they have not loaded yet.
     */
    internal fun loadVideoDetailAndShowLoading() {
        if (!isSaveState) {
            val list = ArrayList<LittleVideoData>()
            val model = viewModel.infosJson?.toVideoData(
                viewModel.categoryId(),
                viewModel.getReportCallPosition(),
                viewModel.fromResource,
                true,
                0,
                bitmap = viewModel.bitmap,
                coverImageUrl = viewModel.coverImageUrl
            )
            if (isExpire(model?.urlExpire)) {
                model?.apply {
                    this.videoUrl = ""
                    list.add(this)
                    adapter.setNewData(list, true)
                    viewModel.loadVideoDetail(this)
                }
            } else {
                model?.apply {
                    list.add(this)
                    viewModel.cacheSmallVideoPreStrategySources(list, true)
                    adapter.setNewData(list, true)
                }
            }
        }
        if ((viewModel.infosJson?.body?.aiTag.isNullOrEmpty() && !viewModel.isLoadAiTagSuccess)) {
            viewModel.loadAiTag()
        }
    }

    /**
     * Compares the current time in milliseconds with urlExpire parsed as a Long. A null or
     * unparsable value becomes 0, so an item without an expiry counts as expired, and so does
     * "5000", which is long past.
     */
    fun isExpire(urlExpire: String?): Boolean {
        return System.currentTimeMillis() > (NumberUtils.toLongSafely(urlExpire) ?: 0L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A deletion needs the feedback sheet's request code, RESULT_OK and a connection; offline
        // results are ignored.
        if (requestCode == 10011 &&
            resultCode == RESULT_OK &&
            isNetworkConnected()
        ) {
            deleteCurrentVideo()
        }
    }

    /**
     * 根据安全距离调整视频尺寸
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun videoSafeDistance(bottom: Int) {
        val imageBar = mBinding.toolBar.root.layoutParams as RelativeLayout.LayoutParams
        val headerHeight = imageBar.height + getStatusBarHeight()
        val screenRealWidth = HwDisplayUtils.getScreenRealWidth(this)
        val screenRealHeight = HwDisplayUtils.getScreenRealHeight(this)
        val safeBottom = if (BarUtils.hasNavigationBar(this)) bottom else 0
        val screenRatio = 16.0 / 9.0
        val violated = (screenRealHeight - headerHeight * 2 - safeBottom) < screenRealWidth * screenRatio
        var screenRecommendNum = screenRealHeight - screenRealWidth * screenRatio - headerHeight
        if (BarUtils.hasNavigationBar(this)) {
            screenRecommendNum -= safeBottom
        }
        adapter.setDistance(
            headerHeight,
            violated,
            BarUtils.hasNavigationBar(this),
            bottom,
            screenRecommendNum.toInt()
        )
        adapter.notifyDataSetChanged()
    }
}
