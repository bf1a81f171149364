/*
 * Drives a vertically paged list of little-video rows and gives rows whose infoClass is "999" an
 * ad view holder, while all other rows get a video holder. Each video holder's HonorVideoView is
 * wired once, at creation, with pause, error and loading layers. Their callbacks find the item
 * through the shared currentPosition and report to the LittleVideoListener. On bind, a row gets
 * exposure data, a layout computed from the video size and the distances stored by setDistance,
 * and its error overlay. Only the first row bound ever starts playback by itself. After that the
 * host drives playback through play, pause, stop, onResume, recover and release, which go either
 * to the ad's video or to the current play view's controller.
 */
package com.hihonor.feed.ui.littlevideo.adapter

import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.databinding.ItemAdLittleVideoDetailBinding
import com.hihonor.feed.databinding.ItemLittleVideoDetailBinding
import com.hihonor.feed.databinding.ItemLoadMoreFooterLayoutBinding
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.extension.toInfoStream
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.ui.feedvideo.FeedVideoPlayManager
import com.hihonor.feed.ui.littlevideo.listener.LittleVideoListener
import com.hihonor.feed.ui.littlevideo.listener.LoadingListener
import com.hihonor.feed.ui.littlevideo.listener.ScreenBrightnessConfigListener
import com.hihonor.feed.ui.littlevideo.manager.DurationManager
import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder
import com.hihonor.feed.videoplay.data.VideoData
import com.hihonor.feed.videoplay.layer.LittleVideoLoadingLayer
import com.hihonor.feed.videoplay.layer.LittleVideoPlayErrorLayer
import com.hihonor.feed.videoplay.layer.PauseLayer
import com.hihonor.feed.videoplay.layer.VideoLayerHost
import com.hihonor.feed.videoplay.listener.OperationListener
import com.hihonor.feed.videoplay.listener.RetryListener
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ClickHandler2
import unnamed.DispatchClickListener

import unnamed.DiffItemCallback

/**
 * The diff callback compares rows by vid and then by ==, so a new list that keeps the same vids
 * updates those rows in place instead of replacing them.
 */
@NBSInstrumented
class LittleVideoDetailAdapter(
    lifecycleOwner: LifecycleOwner,
    var window: Window
): PagerAdapter<LittleVideoData>(
        lifecycleOwner,
        object : DiffItemCallback<LittleVideoData>() {
        /**
         * Identity is the vid alone. Two beans with equal vids are treated as one row even if
         * every other field differs.
         */
        override fun areItemsTheSame(
        oldItem: LittleVideoData, newItem: LittleVideoData
        ): Boolean { return oldItem.vid == newItem.vid }

        /**
         * Whatever equals LittleVideoData defines decides whether a row with the same vid gets
         * rebound.
         */
        override fun areContentsTheSame(
        oldItem: LittleVideoData, newItem: LittleVideoData
        ): Boolean { return oldItem == newItem }
        }
) {
    companion object {
        const val TAG = "LittleVideoDetailAdapter"
        /**
         * View type for rows whose infoClass is "999". DATA_TYPE covers every other row, including
         * rows whose infoClass is null.
         */
        const val AD_TYPE = 1
        const val DATA_TYPE = 2

        /** The error root's click (DispatchClickListener kind 0). */
        @JvmStatic
        fun onItemViewClicked(it: View) {
            // The click only enters and exits instrumentation. Having a listener at all is what
            // makes the error root clickable, so taps on the overlay stop there.
            NBSActionInstrumentation.onClickEventEnter(it)
            NBSActionInstrumentation.onClickEventExit()
        }

        /** The error icon's click (ClickHandler2, type 0). */
        @JvmStatic
        fun K(data: LittleVideoData, adapter: LittleVideoDetailAdapter, binding: ItemLittleVideoDetailBinding, it: View) {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Only the retryable state (errorStatus 1) spins the icon and then reloads. For
            // errorStatus 2, or any other value, the tap does nothing beyond instrumentation.
            if (data.errorStatus == 1) {
                adapter.startAnimation(binding.errorStatus.errorIcon, data)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        /** The error reason's click (ClickHandler2, type 1). */
        @JvmStatic
        fun I(data: LittleVideoData, adapter: LittleVideoDetailAdapter, binding: ItemLittleVideoDetailBinding, it: View) {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Same rule as the icon click, so tapping the reason text retries exactly like tapping
            // the icon.
            if (data.errorStatus == 1) {
                adapter.startAnimation(binding.errorStatus.errorIcon, data)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    // Top padding for every row. It stays null until setDistance runs, and each read treats null
    // as 0.
    private var safeDistance: Int? = null
    // Video view of the row now playing. It is set by the first bind and by play, and read by the
    // layer callbacks and the lifecycle methods.
    private var mCurrentPlayView: HonorVideoView? = null
    // Only has an effect together with isPadFullScreen, where it switches rows to the
    // bottomDistance and full-height layouts.
    private var isNeedCutVideo: Boolean = false
    private var isShowNavigationBar: Boolean = false
    // Subtracted from safeDistance to get the bottom padding when a navigation bar exists. With
    // safeDistance 120 and a bar of 48, the padding is 72.
    private var navigationBarHeight: Int = 0
    // Its sign picks the layout. When it is 0 or more, portrait videos use it as bottom padding.
    // When it is negative, they get 0 padding and lose their bottom constraint.
    private var bottomDistance: Int = 0
    // Shared by all holders, so only the first row bound after the adapter is built plays on its
    // own. setNewData resets currentPosition but not this flag.
    private var mIsFirstBind = true
    private var operationListener: OperationListener? = null
    private var littleVideoListener: LittleVideoListener? = null

    // Returns null instead of throwing when the list is empty or currentPosition is out of range.
    // For example, with 3 items and currentPosition 5, it is null, so lifecycle calls between list
    // updates become no-ops.
    val currentItem: LittleVideoData?
        get() = if (currentList.isNotEmpty()) {
            try {
                currentList[currentPosition]
            } catch (e: IndexOutOfBoundsException) {
                null
            }
        } else null

    val currentPlayView: HonorVideoView?
        get() = mCurrentPlayView

    // Backed by the shared mCurrentPosition. play and setNewData write it, and every layer
    // callback reads it to pick the item it reports on.
    var currentPosition: Int
        get() = mCurrentPosition
        set(value) {
            mCurrentPosition = value
        }

    fun setLittleVideoListener(littleVideoListener: LittleVideoListener) {
        this.littleVideoListener = littleVideoListener
    }

    // The pause layer reads this field when its callback fires, so setting the listener after rows
    // exist still takes effect.
    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    // Layers are attached in init, once per holder. Recycled holders keep their layers, and bind
    // only swaps in the new item.
    inner class ViewHolder(val binding: ItemLittleVideoDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            bindVideoView(binding)
        }

        /**
         * Order matters here: exposure and layout come first, then the error overlay, then video
         * data. executePendingBindings runs last, so the views reflect the new item before the
         * frame is drawn.
         */
        fun bind(item: LittleVideoData, position: Int) {
            binding.item = item
            exposure(binding,item,position)
            screenAdapter(binding, item)
            handlerError(binding, item)
            // First bind only: this row becomes mCurrentPlayView and play runs, which also sets
            // currentPosition to this position.
            if (mIsFirstBind) {
                mIsFirstBind = false
                littleVideoListener?.onFirstVideoPlay(item)
                // A null errorStatus counts as -1, so only status 0 with a non-empty URL gets
                // video data and playback.
                if ((item.errorStatus?:-1) == 0&& item.videoUrl.isNotEmpty()){
                    mCurrentPlayView = binding.videoView
                    binding.videoView.bindVideoData(item)
                    play(itemView, item, position)
                }
            } else {
                // Later rows only get their video data attached. Their playback starts when the
                // host calls play for that position.
                if ((item.errorStatus?:-1) == 0&& item.videoUrl.isNotEmpty()){
                    binding.videoView.bindVideoData(item)
                }
            }
            binding.executePendingBindings()
        }

    }

    override fun getNormalItemViewType(position: Int): Int {
        // null never equals "999", so rows without an infoClass are data rows.
        return if (currentList[position].infoClass == "999") {
            AD_TYPE
        } else {
            DATA_TYPE
        }
    }

    override fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return if (viewType == AD_TYPE) {
            val adBinding = ItemAdLittleVideoDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The ad holder gets a bind callback that lays the row out, tags the ad with
            // clientName and sets exposure data. In the slot where data rows pass
            // reportCallPosition, it passes the literal "2013".
            LittleVideoDetailAdViewHolder(adBinding, action) { itemBinding, item, position ->
                screenAdapterAd(itemBinding, item)
                item.adData?.source = clientName
                itemBinding.clItem.exposureBindData = (
                        ExposureItemTrackData(
                                TpMap.SMALL_VIDEO_DETAIL_TP_PAIR,
                                item.toInfoStream(), null, null,
                                item.fromResource,
                                item.reportCategoryId,
                                "2013",
                                null,
                                position.toString()))
            }
        } else {
            val binding = ItemLittleVideoDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    // Builds one layer host per video view, adding the pause, error and loading layers in that
    // order. It then attaches the host and binds the view to the controller chosen by EngineUtil.
    private fun bindVideoView(binding: ItemLittleVideoDetailBinding) {
        val videoView = binding.videoView
        videoView.selectDisplayView()
        val layerHost = VideoLayerHost(serviceCoreGlobalContext)
        //暂停
        val pauseLayer = PauseLayer()
        // Forwards pause and play taps to operationListener, read when the tap happens, so a null
        // listener just drops them.
        pauseLayer.setOperationListener(object : OperationListener {
            override fun onPause() {
                operationListener?.onPause()
            }

            override fun onPlay() {
                operationListener?.onPlay()
            }
        })
        layerHost.addLayer(pauseLayer)
        // 错误
        val errorLayer = LittleVideoPlayErrorLayer("play_error")
        errorLayer.setRetryListener(object : RetryListener {
            // The retry reloads currentItem, not the bean of the row that owns this layer, because
            // every layer callback resolves its item through currentPosition.
            override fun retry() {
                val item = currentItem
                item?.let { littleVideoListener?.onReload(it) }
            }
        })
        layerHost.addLayer(errorLayer)
        // loading
        val loadingLayer = LittleVideoLoadingLayer()
        loadingLayer.loadingListener = object : LoadingListener {
            override fun onVideComplete() {
                // An out-of-range currentPosition, for example after the list shrank, is logged
                // and the completion is not reported.
                try {
                    littleVideoListener?.onVideoComplete(currentList[currentPosition])
                } catch (e: IndexOutOfBoundsException) {
                    Logger.d(TAG, "onVideComplete:%s", e.message)
                }
            }

            override fun onRenderStart(videoData: VideoData?) {
                Logger.d(TAG, "cover_log:%s,pos:%s", "onRenderStart",currentPosition )
                (videoData as? LittleVideoData)?.coverState= 1
            }

            override fun onRendered(vid: String?) {
                // Looks the item up by vid instead of by position, so it hits the rendered bean
                // even if currentPosition has moved. When no vid matches, nothing happens.
                currentList.find { it.vid == vid }?.let {
                    littleVideoListener?.hideCoverWhenRender(it)
                }
            }

            override fun onStop() {
                showCover(currentPosition)
            }

            override fun setCurrentPlaybackTime(start: Long, total: Long) {
                littleVideoListener?.onSetDuration(start, total)
            }

            override fun onLoadingStart() {
                // Disabling the play view stops it taking clicks while buffering. onLoadingEnd
                // enables it again.
                mCurrentPlayView?.isEnabled = false
                showLoading(currentPosition)
            }

            override fun onLoadingEnd(loadingCost: Long) {
                mCurrentPlayView?.isEnabled = true
                // Stores the loading cost on the item before reporting it, so the listener sees
                // the value. A bad position skips both steps, but hideLoading below still runs.
                try {
                    currentList[currentPosition].loadingCost = loadingCost
                    littleVideoListener?.onLoadingEnd(currentList[currentPosition])
                } catch (e: IndexOutOfBoundsException) {
                    Logger.d(TAG, "loadingCost error", e.message)
                }
                // loadingState values used in this adapter are 0 from showLoading, 1 after loading
                // or before play, and 2 after a load error.
                hideLoading(currentPosition, 1)
                Logger.d(TAG, "loadingCost:%s", loadingCost)
            }

            override fun onLoadError(errorCode: Int?) {
                // All four steps share one try, so an out-of-range position skips the error code,
                // the cover hide, the loading state and the report together.
                try {
                    currentList[currentPosition].errorCode = errorCode
                    hideCover(1)
                    hideLoading(currentPosition, 2)
                    littleVideoListener?.onLoadError(currentList[currentPosition])
                } catch (e: IndexOutOfBoundsException) {
                    Logger.d(TAG, "onLoadError:%s", e.message)
                }
            }
        }
        // Toggles FLAG_KEEP_SCREEN_ON on the window given to the adapter. Because window is a var,
        // assigning a new one redirects later calls.
        loadingLayer.screenBrightnessConfigListener = object : ScreenBrightnessConfigListener {
            override fun onScreenAddFlags() {
                Logger.i("addFlags")
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onScreenClearFlags() {
                Logger.i("clearFlags")
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        layerHost.addLayer(loadingLayer)
        // Attached only after all three layers are added, so the host goes onto the view complete.
        layerHost.attachToVideoView(videoView)
        videoView.setBackgroundColor(Color.BLACK)
        EngineUtil.selectVideoPlayController().bindHonorVideoView(videoView)
    }

    // Exposure data is set only when infoJson converts to a non-null InfoStream. Otherwise the
    // recycled view keeps whatever exposureBindData an earlier bind left.
    private fun exposure(binding: ItemLittleVideoDetailBinding, infoDataListBean: LittleVideoData, position: Int) {
        val infoStream: InfoStream? = infoDataListBean.infoJson?.toDomainModel()
        infoStream?.let {
            binding.contentView.exposureBindData = (
                    ExposureItemTrackData(
                            TpMap.SMALL_VIDEO_DETAIL_TP_PAIR,
                            infoStream, null, null,
                            infoDataListBean.fromResource,
                            infoDataListBean.reportCategoryId,
                            infoDataListBean.reportCallPosition,
                            null,
                            position.toString()))
        }

    }

    // The listeners are rebuilt on every bind, so ClickHandler2 always holds the data and binding
    // of the row now shown instead of a recycled one.
    private fun handlerError(binding: ItemLittleVideoDetailBinding, data: LittleVideoData) {

        binding.errorStatus.root.setOnClickListener(DispatchClickListener(0))

        binding.errorStatus.errorIcon.setOnClickListener(ClickHandler2(this, binding, data, 0))

        binding.errorStatus.errorReason.setOnClickListener(ClickHandler2(this, binding, data, 1))

        // Both error states call onLoadError during bind. This happens again on every rebind,
        // including the ones caused by setNetworkWarning.
        when (data.errorStatus) {
            1 -> {
                Logger.d(TAG, "error_log:%s,->%s", "sever error", data.errorStatus)
                binding.errorStatus.root.show()
                binding.errorStatus.errorIcon.setImageResource(R.drawable.feed_icsvg_public_refresh)
                binding.errorStatus.errorReason.setText(R.string.little_video_play_error)
                littleVideoListener?.onLoadError(data)

            }
            2 -> {
                Logger.d(TAG, "error_log:%s,->%s", "data error", data.errorStatus)
                binding.errorStatus.root.show()
                binding.errorStatus.errorIcon.setImageResource(R.drawable.feed_icsvg_public_forbid)
                binding.errorStatus.errorReason.setText(R.string.little_video_invalidate)
                littleVideoListener?.onLoadError(data)
            }
            else -> {
                Logger.d(TAG, "error_log:%s", "no error")
                binding.errorStatus.root.hide()
            }
        }
    }

    private fun hideCover(type: Int) {
        try {
            // Passes the current item and the caller's type (onLoadError uses 1). An out-of-range
            // position is logged and not reported.
            littleVideoListener?.onHideCover(currentList[currentPosition], type)
        } catch (e: IndexOutOfBoundsException) {
            Logger.d(TAG, "hideCover error:%s", e.message)
        }
    }

    private fun notifyAiTagChange(binding: ItemLittleVideoDetailBinding?, data: LittleVideoData?) {
        // A null or empty aiTag hides the tag and drops the title's bottom margin to 0. A
        // non-empty tag gets a 4dip margin and is shown.
        if (data?.aiTag.isNullOrEmpty()) {
            binding?.aiTag?.hide()
            (binding?.titleView?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
        } else {
            val margin =
                    serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_4_dip).toInt()
            (binding?.titleView?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                    margin
            binding?.aiTag?.show()
        }
        // Horizontal padding depends only on the device check: 0 when isOpenTahitiOrPad is true,
        // 20dip on each side otherwise.
        if (DeviceUtils.isOpenTahitiOrPad()) {
            binding?.aiTag?.setPadding(0, 0, 0, 0)
        } else {
            val padding =
                    serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
            binding?.aiTag?.setPadding(padding, 0, padding, 0)
        }
    }

    // Resets the ad row to wrap width, a 9:16 player and bottom constraints pinned to the parent
    // (0 is the parent id) before choosing. This is needed because recycled holders still carry
    // the previous row's params.
    private fun screenAdapterAd(
        binding: ItemAdLittleVideoDetailBinding,
        data: LittleVideoData
    ){
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomToBottom = 0
        }
        (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = 0
            this.height = 0
            this.dimensionRatio="9:16"
            this.bottomToBottom = 0
        }
        // subType 12 sets isVideo and 11 sets longVideo. Any other subType, or a missing adData,
        // sets neither, so the branches below fall through to their defaults.
        val isVideo = (data.adData?.data?.subType == 12)
        val longVideo = (data.adData?.data?.subType == 11)
        val height = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_72_dip).toInt()
        val equipment = DeviceUtils.whatEquipment(serviceCoreGlobalContext)
        val hasNavigationBar = BarUtils.hasNavigationBar(serviceCoreGlobalContext)
        // The first matching branch wins. With safeDistance 100, a bar height of 40 and no special
        // case, the bottom padding is 100 − 40 = 60.
        if (hasNavigationBar) {
            val isPhoneLandscapeScreen = equipment == 68
            val isPadFullScreen = (equipment == 0 ||
                    equipment == 102)
            binding.itemLayout.setPadding(
                binding.itemLayout.paddingLeft,
                safeDistance ?: 0,
                binding.itemLayout.paddingRight,
                when {
                    isPhoneLandscapeScreen -> {
                        height
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && isVideo -> {
                        bottomDistance
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && longVideo -> {
                        (safeDistance ?: 0) - navigationBarHeight
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance < 0 && isVideo -> {
                        0
                    }
                    else->{
                        (safeDistance ?: 0) - navigationBarHeight
                    }
                }
            )

            // A long video then gets a full-height player with no ratio, and its bottom padding is
            // set again to safeDistance − navigationBarHeight. Otherwise a negative bottomDistance
            // gives match-parent width and clears both bottom constraints (−1 is unset).
            if (isPadFullScreen && isNeedCutVideo) {
                if (longVideo){
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                    binding.itemLayout.setPadding(binding.itemLayout.paddingLeft,safeDistance ?: 0,binding.itemLayout.paddingRight,(safeDistance ?: 0)-navigationBarHeight)
                }else if (bottomDistance < 0){
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                    (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                }
            }
        } else {
            // True for a tablet whose configuration orientation is portrait. That case gets the
            // 72dip bottom padding.
            val padHorizontalScreen = (
                    DeviceUtils.isTablet() && serviceCoreGlobalContext.resources.configuration.orientation ==  Configuration.ORIENTATION_PORTRAIT
            )
            val isPadFullScreen =  (equipment == 0 ||
                    equipment == 102)
            // Without a navigation bar, the default bottom padding is the full safeDistance, with
            // no bar height subtracted.
            binding.itemLayout.setPadding(
                binding.itemLayout.paddingLeft,
                safeDistance ?: 0,
                binding.itemLayout.paddingRight,
                when {
                    padHorizontalScreen -> {
                        height
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && isVideo ->{
                        bottomDistance
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance < 0 && isVideo ->{
                        0
                    }
                    else-> {
                        safeDistance ?: 0
                    }
                }
            )
            if (isPadFullScreen && isNeedCutVideo) {
                if (longVideo){
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                    binding.itemLayout.setPadding(binding.itemLayout.paddingLeft,safeDistance ?: 0,binding.itemLayout.paddingRight,(safeDistance ?: 0)-navigationBarHeight)
                } else if (bottomDistance < 0) {
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                    (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = -1
                }
            }
        }
    }

    // Uses the same scheme as screenAdapterAd, but picks branches by comparing video width with
    // height, and sizes the videoView and coverImage together so the cover lines up with the
    // video.
    private fun screenAdapter(binding: ItemLittleVideoDetailBinding, data: LittleVideoData) {
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = 0
            this.height = 0
            this.dimensionRatio = "9:16"
        }
        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = 0
            this.height = 0
            this.dimensionRatio = "9:16"
        }
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomToBottom = 0
        }
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomToBottom = 0
        }
        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.bottomToBottom = 0
        }
        // Null sizes count as 0. A 0×0 or square size makes both < and > false, so the nav-bar
        // branches fall to else.
        val windth = data.videoWith ?: 0
        val heights = data.videoHeight ?: 0
        val height = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_72_dip).toInt()
        val equipment = DeviceUtils.whatEquipment(serviceCoreGlobalContext)
        val hasNavigationBar = BarUtils.hasNavigationBar(serviceCoreGlobalContext)
        if (hasNavigationBar) {
            val isPhoneLandscapeScreen = equipment == 68
            val isPadFullScreen = (equipment == 0 ||
                    equipment == 102)
            binding.itemLayout.setPadding(
                binding.itemLayout.paddingLeft,
                safeDistance ?: 0,
                binding.itemLayout.paddingRight,
                when {
                    isPhoneLandscapeScreen -> {
                        height
                    }
                    // A 1080×1920 portrait video with bottomDistance 30 gets 30 as its bottom
                    // padding. A 1920×1080 landscape video gets safeDistance −
                    // navigationBarHeight.
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && windth < heights -> {
                        bottomDistance
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && windth > heights -> {
                        (safeDistance ?: 0) -navigationBarHeight
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance < 0 && windth < heights -> {
                        0
                    }
                    else->{
                        (safeDistance ?: 0) -navigationBarHeight
                    }
                }

            )
            if (isPadFullScreen && isNeedCutVideo) {
                // With a navigation bar, only strictly landscape videos switch to full height.
                // Square videos go on to the bottomDistance check.
                if (windth > heights) {
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                    (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                } else if (bottomDistance < 0) {
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                    (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                    (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                }
            }
        } else {
            val padHorizontalScreen = (
                    DeviceUtils.isTablet() && serviceCoreGlobalContext.resources.configuration.orientation ==  Configuration.ORIENTATION_PORTRAIT
            )
            val isPadFullScreen =  (equipment == 0 ||
                    equipment == 102)
            binding.itemLayout.setPadding(
                binding.itemLayout.paddingLeft,
                safeDistance ?: 0,
                binding.itemLayout.paddingRight,
                when {
                    padHorizontalScreen -> {
                        height
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance >= 0 && windth < heights ->{
                        bottomDistance
                    }
                    isPadFullScreen && isNeedCutVideo && bottomDistance < 0 && windth < heights ->{
                        0
                    }
                    else -> {
                        safeDistance ?: 0
                    }
                }
            )
            if (isPadFullScreen && isNeedCutVideo){
                // Without a navigation bar the test is >=, so square videos also get the
                // full-height layout here.
                if (windth >= heights){
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).width = 0
                    (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                    (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT
                        this.dimensionRatio = null
                    }
                } else if (bottomDistance < 0 ){
                    (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                    (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                    (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = 0
                        this.bottomToBottom = -1
                    }
                }

            }
        }

        // Size mode follows the shape. Unknown size gives mode 0. Landscape or square gives 16:9
        // and mode 1. For portrait, 720×1280 (ratio 0.5625) gives mode 0, while 720×1600 (ratio
        // 0.45) gives mode 4.
        if (windth == 0 || heights == 0) {
            binding.videoView.setSizeMode(0)
        } else if (windth >= heights) {
            binding.videoView.setAspectRatio(16f / 9f)
            binding.videoView.setSizeMode(1)
        } else {
            binding.videoView.setAspectRatio(9f / 16f)
            val ratio = windth.toFloat() / heights
            if (ratio >= (9f / 16f)) {
                binding.videoView.setSizeMode(0)
            } else {
                binding.videoView.setSizeMode(4)
            }
        }

        // The cover is FIT_CENTER unless the video is narrower than 9:16, which gives CENTER_CROP.
        // A square video reaches the else branch, has ratio 1 and fits.
        if (windth == 0 || heights == 0) {
            binding.coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (windth > heights) {
            binding.coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            val ratio = windth.toFloat() / heights
            if ((windth > heights) || (ratio == (9f / 16f)) || (ratio > 9f / 16f)) {
                binding.coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }

        }
        // The AI tag is handled last, so its title margin is applied after the layout reset above.
        notifyAiTagChange(binding, data)
    }

    override fun editLoadMoreFooterHolder(footerHolder: ItemLoadMoreFooterLayoutBinding) {
        footerHolder.layoutBg.setBackgroundColor(
                serviceCoreGlobalContext.getColor(R.color.color_title_update)
        )
        footerHolder.tvState.setTextColor(
                serviceCoreGlobalContext.getColor(R.color.white_60)
        )
    }

    // onReload runs when the rotate animation ends, not on tap, so the reload is delayed by the
    // animation's duration.
    private fun startAnimation(view: HwImageView, item: LittleVideoData) {
        val animation = AnimationUtils.loadAnimation(
                serviceCoreGlobalContext, R.anim.feed_animation_rotate
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                Logger.d(TAG, "animation:%s", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation) {
                littleVideoListener?.onReload(item)
            }

            override fun onAnimationRepeat(animation: Animation) {
                Logger.d(TAG, "animation:%s", "onAnimationRepeat")
            }
        })
        view.startAnimation(animation)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // Without payloads the row gets a full bind. With payloads, only "ai_tag" is acted on and
        // any other payload leaves the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                if (it == "ai_tag") {
                    // getOrNull gives null instead of throwing for a position beyond the list.
                    val itemData = currentList.getOrNull(position)
                    notifyAiTagChange((holder as? ViewHolder)?.binding, itemData)
                }
            }
        }
    }

    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: LittleVideoData) {
        if (holder is LittleVideoDetailAdViewHolder) {
            holder.bind(item, position)
        }else if (holder is ViewHolder){
            // Asks for more data when exactly 5 items remain. With 20 items, binding position 15
            // fires it. Because the check is an equality, it fires only when that one position
            // binds.
            if ((currentList.size-position)==5){
                littleVideoListener?.onPreload()
            }
            try {
                // Binds currentList[position] instead of the item argument. An out-of-range
                // position is logged and the holder keeps its old data.
                holder.bind(currentList[position],position)
            } catch (e: IndexOutOfBoundsException) {
                Logger.d(TAG, "onBindNormalViewHolder error:%s", e.message )
            }
        }
    }

    // An ad row pauses its video and calls releaseDone at once. Otherwise releaseDone runs from
    // the controller's release callback, or immediately through the elvis when the chain yields
    // null, as it does with no play view or controller.
    fun release(releaseDone:()->Unit){
        if (currentItem?.infoClass == "999") {
            currentItem?.adData?.data?.adVideo?.pause()
            releaseDone.invoke()
        } else {
            mCurrentPlayView?.controller?.release { releaseDone.invoke() } ?: releaseDone.invoke()
        }
    }

    fun onResume(){
        Logger.d("littleVideoAdLog", "onResume()->${currentItem?.infoClass}***999")
        // Ad rows resume their own video. Other rows resume the controller and restart
        // DurationManager, which pause and stop halt.
        if (currentItem?.infoClass == "999") {
            Logger.d("littleVideoAdLog","onResume->${currentItem?.adData?.data?.adVideo}")
            currentItem?.adData?.data?.adVideo?.resume()
        } else {
            mCurrentPlayView?.controller?.play()
            DurationManager.start()
        }
    }

    fun recover(){
        // Only non-ad rows re-prepare the controller. Ad rows are left as they are.
        if (currentItem?.infoClass != "999") {
            mCurrentPlayView?.controller?.prepare()
        }
    }

    fun setNetworkWarning(item: LittleVideoData, show: Boolean) {
        // The retryable error view (errorStatus 1) is the item's network warning; rebinding the
        // row runs handlerError, which shows or hides it. Other error states stay.
        val status = if (show) 1 else item.errorStatus?.let { if (it == 1) 0 else it }
        val index = currentList.indexOf(item)
        // Returns early when nothing changes or the bean is not in the list, which avoids a
        // needless rebind.
        if (status == item.errorStatus || index < 0) return
        item.errorStatus = status
        // Adds one when getRealPosition(0) is negative, to turn the list index into an adapter
        // position. With index 3 and getRealPosition(0) = −1, row 4 is notified. There is no
        // payload, so the row gets a full bind.
        notifyItemChanged(index + (if (getRealPosition(0) < 0) 1 else 0))
    }

    fun pause() {
        Logger.d("littleVideoAdLog", "pause()->${currentItem?.infoClass}***999")
        if (currentItem?.infoClass == "999") {
            Logger.d("littleVideoAdLog","pause->${currentItem?.adData?.data?.adVideo}")
            currentItem?.adData?.data?.adVideo?.pause()
        } else {
            mCurrentPlayView?.controller?.pause()
            DurationManager.stop()
        }

    }
    // For ad rows, stop only pauses the ad video, the same as pause.
    fun stop() {
        Logger.d("littleVideoAdLog", "pause()->${currentItem?.infoClass}***999")
        if (currentItem?.infoClass == "999") {
            Logger.d("littleVideoAdLog","pause->${currentItem?.adData?.data?.adVideo}")
            currentItem?.adData?.data?.adVideo?.pause()
        } else {
            mCurrentPlayView?.controller?.stop()
            DurationManager.stop()
        }

    }
    // Same routing as release(releaseDone), but no completion callback is run.
    fun release ()
    {
        if (currentItem?.infoClass == "999") {
            currentItem?.adData?.data?.adVideo?.pause()
        } else {
            mCurrentPlayView?.controller?.release()
        }

    }

    fun play(view: View?, data: LittleVideoData?, position: Int) {
        // checkMobilePlay runs before any branch, including for rows that then refuse to play.
        FeedVideoPlayManager.checkMobilePlay()
        if (data?.infoClass == "999") {
            // Both branches move currentPosition first, so layer callbacks point at this row even
            // when playback returns early.
            currentPosition = position
            data.let { item ->
                item.adData?.data?.adVideo?.start()
            }
            if (needCountPlayedNum()) {
                countVideoPlayedNumAd++
            }
        } else {
            currentPosition = position
            val errorStatus = data?.errorStatus
            // A null item or a non-zero errorStatus counts as a play error and returns before
            // mCurrentPlayView changes, so the previous view stays current.
            if (data==null||errorStatus != 0) {
                if (needCountPlayedNum()) {
                    countVdeoPlayErrorNum++
                }
                return
            }
            Logger.d(TAG, "play_log:%s", view)
            // When the given view has no video_view, mCurrentPlayView becomes null and later
            // controller calls do nothing.
            val videoView = view?.findViewById<HonorVideoView>(R.id.video_view)
            Logger.d(TAG, "play_log:%s", videoView?.videoData)
            mCurrentPlayView = videoView
            val width = data.videoWith ?: 0
            val height = data.videoHeight ?: 0
            Logger.d(TAG, "video_size_log:%s,%s", width, height)
            // Uses the same size rules as screenAdapter, except that portrait videos get no
            // setAspectRatio call here.
            when {
                width == 0 || height == 0 -> {
                    videoView?.setSizeMode(0)
                }
                width >= height -> {
                    videoView?.setAspectRatio(16f / 9f)
                    videoView?.setSizeMode(1)
                }
                else -> {
                    val ratio = width.toFloat() / height
                    if (ratio >= (9f / 16f)) {
                        videoView?.setSizeMode(0)
                    } else {
                        videoView?.setSizeMode(4)
                    }
                }
            }

            // Loading state is set to 1 before play starts.
            hideLoading(currentPosition, 1)
            mCurrentPlayView?.controller?.play()
            DurationManager.start()
            // Counters rise only when needCountPlayedNum allows it. Ad plays, data plays and
            // refused plays each have their own counter.
            if (needCountPlayedNum()) {
                countVideoPlayedNumNotAd++
            }
        }
    }


    fun showCover(position: Int) {
        try {
            // coverState 0 here and 1 in hideCoverG and onRenderStart. An out-of-range position is
            // only logged.
            currentList[position].coverState = 0
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show cover error")
        }
    }

    fun hideCoverG(position: Int) {
        try {
            (currentList[position]).coverState = 1
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show cover error")
        }
    }

    fun showLoading(position: Int) {
        Logger.d(TAG, "loading_log:%s", "show loading")
        try {
            (currentList[position]).loadingState = 0
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show loading error")
        }
    }

    // Stores whatever state the caller passes: 1 after loading or before play, 2 after an error.
    fun hideLoading(position: Int, loadingState: Int) {
        Logger.d(TAG, "loading_log:%s", "hide loading")
        try {
            (currentList[position]).loadingState = loadingState
        } catch (e: IndexOutOfBoundsException) {
            Logger.d(TAG, "show loading error")
        }
    }

    fun setDistance(
        destance: Int,
        needCutVideo: Boolean,
        showNavigationBar: Boolean,
        navigationBarHeight: Int,
        bottomDistance: Int
    ) {
        // Only stores the values. Bound rows keep their layout until they bind again, so call this
        // before the rows bind.
        Logger.d(TAG, "safe_distance_log:setDistance->%s", needCutVideo)
        this.safeDistance = destance
        this.isNeedCutVideo = needCutVideo
        this.isShowNavigationBar = showNavigationBar
        this.navigationBarHeight = navigationBarHeight
        this.bottomDistance = bottomDistance
    }

    override fun setNewData(newData: List<LittleVideoData>, isContinue: Boolean) {
        // Reset before the super call, so callbacks on the new list begin at its first item.
        currentPosition = 0
        super.setNewData(newData, isContinue)
    }

    fun releaseAd() {
        // Each ad row in the current list is tagged with clientName, then released and marked
        // unused, then reported as not exposed.
        currentList.filter { it.infoClass == "999" }
            .forEach { bean ->
                bean.adData?.source = clientName
                AdUtil.releaseAdAndSetUnused(bean.adData)
                AdTrackerHelper.trackNotExposeAd(bean.adData)
            }

    }

}
