/*
 * Drives a paged list that mixes short video items with ad items whose infoClass is "999",
 * tracking one active item through currentPosition and mCurrentPlayView. The base adapter's list
 * picks a view type per item. Each video holder builds its layer host and play controller once,
 * then every bind lays out the page, shows any error panel and may auto-start the first video.
 * Layer callbacks write loading, cover and error state into the item at currentPosition and pass
 * events on to LittleVideoListener and OperationListener. The host calls setDistance before items
 * are bound, then play, pause, stop, release and onResume as pages change.
 */
package com.hihonor.feed.ui.mixvideo.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.databinding.ItemAdLittleVideoDetailBinding
import com.hihonor.feed.databinding.ItemLoadMoreFooterLayoutBinding
import com.hihonor.feed.databinding.ItemMixVideoBinding
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.extension.toInfoStream
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.ui.littlevideo.adapter.PagerAdapter
import com.hihonor.feed.ui.littlevideo.listener.LittleVideoListener
import com.hihonor.feed.ui.littlevideo.listener.LoadingListener
import com.hihonor.feed.ui.littlevideo.listener.ScreenBrightnessConfigListener
import com.hihonor.feed.ui.littlevideo.manager.DurationManager
import com.hihonor.feed.ui.littlevideo.viewholder.AdListener
import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder
import com.hihonor.feed.utils.RecyclerViewHelper
import com.hihonor.feed.videoplay.data.VideoData
import com.hihonor.feed.videoplay.layer.LittleVideoLoadingLayer
import com.hihonor.feed.videoplay.layer.LittleVideoPlayErrorLayer
import com.hihonor.feed.videoplay.layer.MixVideoProgressBarLayer
import com.hihonor.feed.videoplay.layer.PauseLayer
import com.hihonor.feed.videoplay.layer.VideoLayerHost
import com.hihonor.feed.videoplay.listener.OperationListener
import com.hihonor.feed.videoplay.listener.RetryListener
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DispatchClickListener
import unnamed.MixVideoClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 混排场景下视频的adapter
 */
@NBSInstrumented
class MixVideoAdapter(
    lifecycleOwner: LifecycleOwner,
    /**
     * 是否是频道页
     */
    private val isChannelPage: Boolean
) : PagerAdapter<LittleVideoData>(
    lifecycleOwner,
    object : DiffUtil.ItemCallback<LittleVideoData>() {
        /**
         * Items are the same video when their vid matches, so a refreshed list with new objects
         * for an existing vid is treated as an update rather than a remove plus insert.
         */
        override fun areItemsTheSame(oldItem: LittleVideoData, newItem: LittleVideoData): Boolean =
            oldItem.vid == newItem.vid

        /**
         * Content equality uses the data class equals, so any changed field, such as coverState or
         * errorStatus, marks the item as changed.
         */
        override fun areContentsTheSame(
            oldItem: LittleVideoData,
            newItem: LittleVideoData
        ): Boolean = oldItem == newItem
    }) {
    /**
     * 操作回调接口
     */
    private var operationListener: OperationListener? = null


    // The JVM names keep the generated accessors from clashing with the explicit
    // getLittleVideoListener and setLittleVideoListener methods further down, which have the same
    // signatures.
    @get:JvmName("littleVideoListenerValue")
    @set:JvmName("littleVideoListenerValue")
    var littleVideoListener: LittleVideoListener? = null

    /*
    * 标记当前是否需要自动播放第一条视频
     */
    var isNeedAutoPlayVideoView = true

    /**
     * 当前播放的VideoView
     */
    var mCurrentPlayView: HonorVideoView? = null

    /**
     * 屏幕亮度设置回调接口
     */
    private var screenBrightnessConfigListener: ScreenBrightnessConfigListener? = null

    /**
     * 距离顶部安全距离
     */
    private var safeDistance: Int? = null

    /**
     * 是否裁剪
     */
    private var isNeedCutVideo = false

    /**
     * 是否需要显示导航键
     */
    private var isShowNavigationBar = false

    /**
     * 导航栏高度
     */
    private var navigationBarHeight = 0

    /**
     * 裁剪区域距离底部的距离
     */
    private var bottomDistance = 0

    // One listener is shared by the like and share views of every video holder. It always acts on
    // currentItem, the item at currentPosition, rather than on the holder that was tapped, and
    // passes null when the list is empty or the position is out of range.
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.icon_share -> {
                // A tap that DoubleClickUtils reports as a repeat is dropped, so a quick double
                // tap sends one share and not two.
                if (DoubleClickUtils.isDoubleClick()) {
                    return@OnClickListener
                }
                operationListener?.onShare(currentItem)
            }

            R.id.text_share -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return@OnClickListener
                }
                operationListener?.onShare(currentItem)
            }

            // The like icon and like text go through the same guarded path, so both report one
            // like per tap for the current item.
            R.id.icon_like -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return@OnClickListener
                }
                operationListener?.onLike(currentItem)
            }

            R.id.text_like -> {
                if (DoubleClickUtils.isDoubleClick()) {
                    return@OnClickListener
                }
                operationListener?.onLike(currentItem)
            }
        }
    }

    companion object {
        const val TAG = "MixVideoAdapter"
        const val AD_TYPE = 1
        const val DATA_TYPE = 2

        /** The error root's click (DispatchClickListener kind 1). */
        @JvmStatic
        fun onItemViewClicked(view: View) { }

        /** The error icon's click (MixVideoClickListener, any type but 0). */
        @JvmStatic
        fun onErrorIconClick(data: LittleVideoData, adapter: MixVideoAdapter, binding: ItemMixVideoBinding, view: View) {
            //0 没有错误 / 1：播放错误 / 2：资源无效
            when (data.errorStatus) {
                // Only a play error (status 1) responds to the tap. It spins the icon, and the
                // reload starts when the spin ends. An invalid resource (status 2) ignores the
                // tap.
                1 -> {
                    adapter.startAnimation(binding.errorStatus.errorIcon, data)
                }
            }
        }

        /** The error reason's click (MixVideoClickListener, type 0). */
        @JvmStatic
        fun onErrorReasonClick(data: LittleVideoData, adapter: MixVideoAdapter, binding: ItemMixVideoBinding, view: View) {
            //0 没有错误 / 1：播放错误 / 2：资源无效
            when (data.errorStatus) {
                // This gives the same result as the icon click: a tap on the reason text under
                // status 1 spins the error icon and then reloads, and other statuses do nothing.
                1 -> {
                    adapter.startAnimation(binding.errorStatus.errorIcon, data)
                }
            }
        }
    }

    // Holds one inflated video page. The holder is recycled across items, so bind must reset
    // everything that depends on the item.
    inner class ViewHolder(val binding: ItemMixVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Layers, click listeners and the play controller are attached only when the holder is
         * created, not on every bind, so each recycled holder keeps its own controller.
         */
        init {
            bindVideoView(binding)
        }

        /**
         * The order matters. Exposure data, layout, then error state are applied before playback
         * is decided, so the error panel and sizes are already right when play runs.
         */
        fun bind(item: LittleVideoData, position: Int) {
            binding.item = item
            exposure(binding, item, position)
            screenAdapter(binding, item)
            handlerError(binding, item)

            // Auto-play happens once per flag reset, on the holder laid out at position 0. The
            // flag is cleared at once so later binds of position 0 don't start playback again.
            if (isNeedAutoPlayVideoView && layoutPosition == 0) {
                //第一个视频就是要播放的
                isNeedAutoPlayVideoView = false
                item.coverState = 0
                // Only a healthy item with a non-empty URL gets video data. release with a
                // callback finishes tearing down the previous play view before play starts this
                // one.
                if (item.errorStatus == 0 && item.videoUrl.isNotEmpty()) {
                    binding.videoView.bindVideoData(item)
                    littleVideoListener?.onFirstVideoPlay(item)
                    release {
                        play(itemView, item, position)
                    }
                }
            } else {
                // Items that aren't auto-played still get their video data bound so a later play
                // call can start them.
                if (item.errorStatus == 0 && item.videoUrl.isNotEmpty()) {
                    binding.videoView.bindVideoData(item)
                }
            }
            // Forces the data binding to apply the item now, not on the next frame, so the views
            // match the item before layout.
            binding.executePendingBindings()
        }
    }

    // Exposes the base class's mCurrentPosition. Every state update from a layer callback reads
    // this index.
    var currentPosition: Int
        get() = mCurrentPosition
        set(value) {
            mCurrentPosition = value
        }

    // The position is reset before the list is replaced, so currentItem and the layer callbacks
    // point at the first new item and not at an index from the old list.
    override fun setNewData(newData: List<LittleVideoData>, isClear: Boolean) {
        currentPosition = 0
        super.setNewData(newData, isClear)
    }

    override fun setNewData(newData: List<LittleVideoData>, isClear: Boolean, callBack: Runnable) {
        currentPosition = 0
        super.setNewData(newData, isClear, callBack)
    }

    // Restyles the shared load-more footer with the title-update background and 60% white text.
    override fun editLoadMoreFooterHolder(binding: ItemLoadMoreFooterLayoutBinding) {
        binding.layoutBg.setBackgroundColor(
            serviceCoreGlobalContext.getColor(R.color.color_title_update)
        )
        binding.tvState.setTextColor(serviceCoreGlobalContext.getColor(R.color.white_60))

    }

    // The type comes from the item's infoClass. "999" maps to AD_TYPE and every other value maps
    // to DATA_TYPE, so position must be a valid index into currentList.
    override fun getNormalItemViewType(position: Int): Int {
        return if (currentList[position].infoClass == "999") {
            AD_TYPE
        } else {
            DATA_TYPE
        }
    }

    // AD_TYPE builds a LittleVideoDetailAdViewHolder and every other type builds a video
    // ViewHolder. The ad holder gets an AdListener and a bind-time callback that lays out the ad
    // and attaches exposure data.
    override fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        if (viewType == AD_TYPE) {
            return LittleVideoDetailAdViewHolder(
                ItemAdLittleVideoDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                action,
                object : AdListener {
                    // Passes ad completion to littleVideoListener and returns true to the ad
                    // holder.
                    override fun onAdVideoPlayComplete(adVideo: AdVideo): Boolean {
                        littleVideoListener?.onAdVideoComplete(adVideo)
                        return true
                    }

                    override fun onLongPress() {
                        operationListener?.onLongPress()
                    }

                }, { binding, item, position ->
                    screenAdapterAd(binding, item)
                    // Before exposure data is built, the ad's source is stamped with clientName.
                    // Exposure for the ad is attached to clItem, with the pair and callPosition
                    // chosen by isChannelPage.
                    item.adData?.source = clientName
                    binding.clItem.exposureBindData = (
                        ExposureItemTrackData(
                            pair = (if (isChannelPage) TpMap.MAIN_PAGE_TP_PAIR else TpMap.MIXED_VIDEO_TP_PAIR),
                            infoStream = item.toInfoStream(),
                            resourcePosition = position.toString(),
                            topTab = null,
                            fromResource = item.fromResource,
                            categoryId = item.reportCategoryId,
                            callPosition = if (isChannelPage) {
                                "2011"
                            } else {
                                "2017"
                            }
                        )
                    )
                })
        } else {
            // Every non-ad type falls back to a plain video page.
            return ViewHolder(
                ItemMixVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // Ad holders get the callPosition string that matches the page. Video holders also run the
    // preload check.
    override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: LittleVideoData) {
            when (holder) {
                is LittleVideoDetailAdViewHolder -> {
                    holder.bind(
                        item,
                        position,
                        if (isChannelPage) "2011" else "2017"
                    )
                }

                is ViewHolder -> {
                    // Preload fires only when the bound position is exactly five from the end.
                    // With 20 items, binding position 15 triggers it, and a larger list after
                    // loading moves the trigger point.
                    if (currentList.size - position == 5) {
                        littleVideoListener?.onPreload()
                    }
                    // The item is read from currentList again, not taken from the item parameter.
                    // An index that is no longer valid, after the list shrank, is logged and the
                    // bind is skipped.
                    try {
                        holder.bind(currentList[position], position)
                    } catch (e: IndexOutOfBoundsException) {
                        Logger.d(TAG, "onBindNormalViewHolder error:%s", e.message)
                    }
                }
            }
    }

    // Partial binds handle only the "ai_tag" payload. They adjust the AI tag layout without a full
    // rebind, so playback state and layout work are left alone.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // With no payloads this is a full bind through the base class, which leads to
        // onBindNormalViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads other than "ai_tag" are ignored. For an ad holder the safe cast yields null
            // and nothing changes.
            for (item in payloads) {
                if (item == "ai_tag") {
                    (holder as? ViewHolder)?.binding.notifyAiTagChange(
                        currentList.getOrNull(position)
                    )
                }
            }
        }
    }

    // A null receiver or null data is accepted, so a recycled or missing binding is a no-op. The
    // 40dip gap always sits under the lowest visible text.
    private fun ItemMixVideoBinding?.notifyAiTagChange(data: LittleVideoData?) {
        val aiTagBottomMargin =
            serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_40_dip).toInt()
        // Without a tag, the title takes the 40dip bottom margin. With a tag, the title moves to
        // 4dip above the tag and the tag takes the 40dip margin.
        if (data?.aiTag.isNullOrEmpty()) {
            this?.aiTag?.hide()
            (this?.titleView?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                aiTagBottomMargin
            (this?.aiTag?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin = 0
        } else {
            this?.aiTag?.show()
            (this?.titleView?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_4_dip).toInt()
            (this?.aiTag?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                aiTagBottomMargin
        }
    }

    // Builds the layer stack once per holder: pause handling, play error with retry, loading and
    // playback events, and the progress bar. It then wires the buttons and binds a play controller
    // to the video view.
    private fun bindVideoView(binding: ItemMixVideoBinding) {
        binding.videoView.selectDisplayView()

        // 将各个功能信层加入信层管理器。
        val layerHost = VideoLayerHost(serviceCoreGlobalContext)
        // 创建暂停播放信层实例。
        val pauseLayer = PauseLayer()
        // Share and like from the pause layer fall through to the interface defaults. Pause and
        // play also stop or start DurationManager before notifying operationListener, so timing
        // follows what the user sees.
        pauseLayer.setOperationListener(object : OperationListener {
            override fun onShare(data: LittleVideoData?) {
                super.onShare(data)
            }

            override fun onLongPress() {
                operationListener?.onLongPress()
            }

            override fun onLike(data: LittleVideoData?) {
                super.onLike(data)
            }


            override fun onPause() {
                DurationManager.stop()
                operationListener?.onPause()
            }

            override fun onPlay() {
                DurationManager.start()
                operationListener?.onPlay()
            }
        })
        // Layers are added in this order before the host is attached to the view.
        layerHost.addLayer(pauseLayer)
        layerHost.addLayer(LittleVideoPlayErrorLayer("play_error").apply {
            // Retry reloads the current item, not the item first bound to this holder. With an
            // empty list nothing happens.
            setRetryListener(object : RetryListener {
                override fun retry() {
                    currentItem?.let {
                        littleVideoListener?.onReload(it)
                    }
                }
            })
        })
        layerHost.addLayer(

            LittleVideoLoadingLayer().apply {
                // Every callback here acts on currentList[currentPosition], whichever holder's
                // layer raised it, so the current position must be set by play before playback
                // events arrive.
                loadingListener = object : LoadingListener {
                    override fun setCurrentPlaybackTime(totalTime: Long, curTime: Long) {
                        littleVideoListener?.onSetDuration(totalTime, curTime)
                    }

                    // The cover comes back on stop only when the current item's errorCode is
                    // exactly 0. A null code or an error code leaves the cover state as it is.
                    override fun onStop() {
                        if (currentItem?.errorCode == 0) {
                            showCover(currentPosition)
                        }
                    }

                    // A load error marks the item with status 1 and the given code, hides the
                    // cover with type 1 and sets loadingState to 2. Bad indices are logged instead
                    // of thrown.
                    override fun onLoadError(errorCode: Int?) {
                        try {
                            currentList[currentPosition].errorStatus = 1
                            currentList[currentPosition].errorCode = errorCode
                            hideCover(1)
                            hideLoading(currentPosition, 2)
                            littleVideoListener?.onLoadError(currentList[currentPosition])
                        } catch (e: IndexOutOfBoundsException) {
                            Logger.d(TAG, "onLoadError:%s", e.message)
                        }
                    }

                    // The play view is disabled while loading, so taps don't reach it, and
                    // loadingState for the current item is set to 0.
                    override fun onLoadingStart() {
                        this@MixVideoAdapter.mCurrentPlayView?.isEnabled = false
                        this@MixVideoAdapter.showLoading(currentPosition)
                    }


                    // Re-enables the view, records loadingCost on the item, notifies the listener,
                    // then sets loadingState to 1. The hide runs even if the index lookup failed.
                    override fun onLoadingEnd(loadingCost: Long) {
                        this@MixVideoAdapter.mCurrentPlayView?.isEnabled = true
                        try {
                            currentList[currentPosition].loadingCost = loadingCost
                            this@MixVideoAdapter.littleVideoListener?.onLoadingEnd(
                                currentList[currentPosition]
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            Logger.d(TAG, "loadingCost error", e.message)
                        }
                        this@MixVideoAdapter.hideLoading(currentPosition, 1)
                        Logger.d(TAG, "loadingCost:%s", loadingCost)
                    }

                    override fun onVideComplete() {
                        try {
                            this@MixVideoAdapter.littleVideoListener?.onVideoComplete(
                                currentList[currentPosition]
                            )
                        } catch (e: IndexOutOfBoundsException) {
                            Logger.d(TAG, "onVideComplete:%s", e.message)
                        }
                    }

                    // Marks the rendered data with coverState 1, clears the current item's error
                    // status and hides any error panel still shown for that position.
                    override fun onRenderStart(data: VideoData?) {
                        Logger.d(TAG, "cover_log:%s,pos:%s", "onRenderStart", currentPosition)
                        (data as? LittleVideoData)?.coverState = 1
                        val currentData = currentList.getOrNull(currentPosition)
                        currentData?.errorStatus = 0
                        hideError()
                    }

                    // A linear search by vid, stopping at the first match. A null vid matches only
                    // items whose vid is null.
                    override fun onRendered(vid: String?) {
                        for (item in currentList) {
                            if (item.vid == vid) {
                                littleVideoListener?.hideCoverWhenRender(item)
                                break
                            }
                        }
                    }

                }
                // Here this refers to the loading layer. The layer's brightness listener is set to
                // forward add and clear flag events to the adapter's own listener, which the host
                // sets through setScreenBrightnessConfigListener.
                this.screenBrightnessConfigListener = object : ScreenBrightnessConfigListener {
                    override fun onScreenAddFlags() {
                        Logger.i("addFlags")
                        this@MixVideoAdapter.screenBrightnessConfigListener?.onScreenAddFlags()
                    }

                    override fun onScreenClearFlags() {
                        Logger.i("clearFlags")
                        this@MixVideoAdapter.screenBrightnessConfigListener?.onScreenClearFlags()
                    }
                }
            }
        )
        // The progress layer drives the seek bar and the interaction area of this page.
        layerHost.addLayer(
            MixVideoProgressBarLayer(binding.mediaSeekBar, binding.interactLayout)
        )
        // 设置当前自研播放器的信层管理器。
        layerHost.attachToVideoView(binding.videoView)
        // 注册点赞以及分享按钮点击事件
        binding.iconLike.setOnClickListener(onClickListener)
        // All four buttons share onClickListener, which tells them apart by view id.
        binding.iconShare.setOnClickListener(onClickListener)
        binding.textLike.setOnClickListener(onClickListener)
        binding.textShare.setOnClickListener(onClickListener)
        // A black background shows behind the video before the first frame and in letterbox bars.
        binding.videoView.setBackgroundColor(Color.BLACK)
        // 选择播放控制器并与videoView进行绑定。
        val controller = EngineUtil.selectVideoPlayController()
        VideoLog.d("mVideoPlayController:" + controller.hashCode() + " bind mVideoView :" + binding.videoView.hashCode())
        // Each holder gets the controller that EngineUtil selects, bound to its own video view.
        // The hash codes in the log tell which controller belongs to which view.
        controller.bindHonorVideoView(binding.videoView)

    }

    // Exposure data is set only when infoJson converts to a domain model. Otherwise the content
    // view's exposure data isn't touched on this bind.
    private fun exposure(binding: ItemMixVideoBinding, data: LittleVideoData, pos: Int) {
        data.infoJson?.toDomainModel()?.let { infoStream ->
            binding.contentView.exposureBindData = (
                ExposureItemTrackData(
                    pair = (if (isChannelPage) TpMap.MAIN_PAGE_TP_PAIR else TpMap.MIXED_VIDEO_TP_PAIR),
                    infoStream = infoStream,
                    resourcePosition = pos.toString(),
                    topTab = null,
                    fromResource = data.fromResource,
                    categoryId = data.reportCategoryId,
                    callPosition = if (isChannelPage) {
                        "2011"
                    } else {
                        "2017"
                    }
                )
            )
        }
    }


    // Listeners are replaced on every bind so they capture this holder's current data, not data
    // from an earlier item.
    private fun handlerError(binding: ItemMixVideoBinding, data: LittleVideoData) {
        binding.errorStatus.root.setOnClickListener(DispatchClickListener(1))

        binding.errorStatus.errorIcon.setOnClickListener(MixVideoClickListener(this, binding, data, 1))
        binding.errorStatus.errorReason.setOnClickListener(MixVideoClickListener(this, binding, data, 0))
        // Status 1 shows the refresh icon and play-error text, status 2 shows the forbid icon and
        // invalid text, and both report onLoadError. Every other value, 0 included, hides the
        // panel.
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

    // Sends the current item and a cover type to the listener. An empty list or stale position is
    // logged instead of thrown.
    private fun hideCover(type: Int) {
        try {
            littleVideoListener?.onHideCover(currentList[currentPosition], type)
        } catch (e: IndexOutOfBoundsException) {
            Logger.d(TAG, "hideCover error:%s", e.message)
        }
    }

    // The reload for data starts in onAnimationEnd, so it runs only after the rotate animation
    // finishes.
    private fun startAnimation(view: HwImageView, data: LittleVideoData) {
        val rotateAnim = AnimationUtils.loadAnimation(
            serviceCoreGlobalContext,
            R.anim.feed_animation_rotate
        )
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Logger.d(TAG, "animation:%s", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation?) {
                littleVideoListener?.onReload(data)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Logger.d(TAG, "animation:%s", "onAnimationRepeat")
            }

        })
        view.startAnimation(rotateAnim)
    }

    // Finds the page at currentPosition through the layout manager. If that page isn't laid out,
    // or no recycler view is attached, nothing is hidden.
    private fun hideError() {
        this.recyclerViewOrNull?.layoutManager?.findViewByPosition(currentPosition)?.let {
            it.findViewById<ConstraintLayout>(R.id.error_status)?.hide()
            Logger.d(TAG, "error_status view hide")
        }
    }

    // Ad items pause their ad video. Video items pause the current play view's controller and stop
    // DurationManager.
    fun pause() {
        Logger.d(TAG, "pause()->${currentItem?.infoClass}***999")
        if (currentItem?.infoClass == "999") {
            Logger.d(TAG, "pause->${currentItem?.adData?.data?.adVideo}")
            currentItem?.adData?.data?.adVideo?.pause()
        } else {
            this.mCurrentPlayView?.controller?.pause()
            DurationManager.stop()

        }
    }

    // Both branches set currentPosition first, so later layer callbacks and currentItem point at
    // this item even when play returns early.
    fun play(view: View?, data: LittleVideoData?, position: Int) {
        if (data?.infoClass == "999") {
            currentPosition = position
            data.adData?.data?.adVideo?.start()
            // Ad starts add to countVideoPlayedNumAd, but only when needCountPlayedNum allows
            // counting.
            if (needCountPlayedNum()) {
                countVideoPlayedNumAd += 1
            }
        } else {
            currentPosition = position
            // A null item or one with any error status isn't played. It only adds to
            // countVdeoPlayErrorNum when counting is on.
            if (data == null || data.errorStatus != 0) {
                if (needCountPlayedNum()) {
                    countVdeoPlayErrorNum += 1
                }
                return
            }
            // The play view is found inside the passed item view and becomes mCurrentPlayView.
            // Later pause, stop, release and onResume calls act on it.
            val videoView = view?.findViewById<HonorVideoView>(R.id.video_view)
            Logger.d(
                TAG,
                "play_log:%s",
                videoView?.videoData
            )
            // 更新当前播放视图。
            mCurrentPlayView = videoView
            // Missing sizes count as 0, which skips the ratio logic and uses size mode 0.
            val width = data.videoWith ?: 0
            val height = data.videoHeight ?: 0
            Logger.d(
                TAG,
                "video_size_log:title:%s,width:%s,height:%s",
                videoView?.videoData?.title,
                width,
                height
            )
            // 设置播放器的视频播放视图的显示比例。
            if (width != 0 && height != 0) {
                // Landscape or square gets 16:9 with size mode 1. Portrait gets 9:16, then mode 0
                // when width/height is at least 0.5625 and mode 4 otherwise. For example, 720x1280
                // gives 0.5625 and mode 0, while 600x1280 gives about 0.47 and mode 4.
                if (width >= height) {
                    videoView?.setAspectRatio(16f / 9)
                    videoView?.setSizeMode(1)
                } else {
                    videoView?.setAspectRatio(9f / 16)
                    if (width / height.toFloat() >= (9f / 16)) {
                        videoView?.setSizeMode(0)
                    } else {
                        videoView?.setSizeMode(4)
                    }
                }
            } else {
                videoView?.setSizeMode(0)
            }
            // Loading is set to state 1 before the controller's play call.
            hideLoading(currentPosition, 1)

            // 启动播放器播放视频。
            mCurrentPlayView?.controller?.play()
            // DurationManager starts together with playback, and the not-ad play counter goes up
            // when counting is on.
            DurationManager.start()
            if (needCountPlayedNum()) {
                countVideoPlayedNumNotAd += 1
            }
        }

    }

    // Recycled holders may carry pad-specific params from an earlier item, so every bind first
    // resets the item, video, error and cover views to 9:16 and bottom-anchored before the device
    // rules run.
    private fun screenAdapter(binding: ItemMixVideoBinding, data: LittleVideoData) {
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = 0
            it.height = 0
            it.dimensionRatio = "9:16"
        }
        (binding.errorStatus.root.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = 0
            it.height = 0
            it.dimensionRatio = "9:16"
        }

        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = 0
            it.height = 0
            it.dimensionRatio = "9:16"
        }
        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            it.bottomToBottom = 0
        }
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.bottomToBottom = 0
        }
        (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).let {
            it.bottomToBottom = 0
        }

        val videoWidth = data.videoWith ?: 0
        val videoHeight = data.videoHeight ?: 0

        // The device type drives the branches: code 68 sets isPC, and codes 0 and 102 set isPad.
        val iconHeight = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_72_dip).toInt()
        val bottom: Int
        val type = DeviceUtils.whatEquipment(serviceCoreGlobalContext)
        val isPC = type == 68
        //是否是平板类设备
        val isPad = type == 0 || type == 102
        val hasNavigationBar = BarUtils.hasNavigationBar(serviceCoreGlobalContext)

        //不管阶不阶梯都要加
        binding.setContentPadding(navigationBarHeight)

        //PC模式底部留出图标高度
        if (isPC) {
            // PC leaves the icon height at the bottom. A pad that cuts video, with bottomDistance
            // of at least 0 and a portrait video, uses bottomDistance plus navigationBarHeight
            // when a navigation bar exists. For example, 30 + 48 = 78. Without a navigation bar it
            // uses bottomDistance alone.
            bottom = iconHeight
        } else if (isPad && isNeedCutVideo && bottomDistance >= 0 && videoWidth < videoHeight && hasNavigationBar) {
            //pad模式，需要裁剪，底部距离不小于0，视频高大于宽且屏幕有导航键的情况下
            bottom = bottomDistance + navigationBarHeight
        } else if (isPad && isNeedCutVideo && bottomDistance >= 0 && videoWidth < videoHeight && !hasNavigationBar) {
            //pad模式，需要裁剪，底部距离不小于0，视频高大于宽且屏幕没有导航键的情况下
            bottom = bottomDistance
        } else {
            // Otherwise bottom is 0 for a cut portrait video on a pad with negative
            // bottomDistance, or when setDistance hasn't run yet (safeDistance is null). In all
            // other cases it is safeDistance.
            bottom =
                if ((isPad && isNeedCutVideo && bottomDistance < 0 && videoWidth < videoHeight) || safeDistance == null) {
                    0
                } else {
                    safeDistance ?: 0
                }
        }
        Logger.d(TAG, "updatePadding videoWidth %s videoHeight %s", videoWidth, videoHeight)
        Logger.d(TAG, "updatePadding safeDistance %s bottom %s", safeDistance, bottom)
        // The top padding is always safeDistance, or 0 before setDistance, so pages clear the top
        // safe area.
        binding.itemLayout.setPadding(
            binding.itemLayout.paddingLeft,
            safeDistance ?: 0, binding.itemLayout.paddingRight, bottom
        )

        //全铺宽度自适应
        if (isPad && isNeedCutVideo) {
            //全铺
            if (videoWidth >= videoHeight) {
                (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    // On a cutting pad, landscape videos stretch the video and error views to the
                    // full parent height with no ratio, while the cover stays 16:9.
                    it.width = 0
                }
                (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.dimensionRatio = null
                }
                (binding.errorStatus.root.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.dimensionRatio = null
                }
                (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.height = 0
                    it.dimensionRatio = "16:9"
                }
            } else if (bottomDistance < 0) {
                (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    // A portrait video on a cutting pad with negative bottomDistance gets full
                    // width, and its bottom constraint is replaced on all four views.
                    it.width = 0
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (binding.errorStatus.root.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (binding.coverImage.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        // 依据播放的视频比例尺寸来设置videoView的aspectRatio即width/Height。
        if (videoWidth != 0 && videoHeight != 0) {
            // This uses the same ratio and size mode rules as play, so the view is sized before
            // playback starts.
            if (videoWidth >= videoHeight) {
                binding.videoView.setAspectRatio(16f / 9)
                binding.videoView.setSizeMode(1)
            } else {
                binding.videoView.setAspectRatio(9f / 16)
                if (videoWidth / videoHeight.toFloat() >= (9f / 16)) {
                    binding.videoView.setSizeMode(0)
                } else {
                    binding.videoView.setSizeMode(4)
                }
            }
        } else {
            binding.videoView.setSizeMode(0)
        }

        //封面图适配
        if (videoWidth != 0 && videoHeight != 0) {
            // Cover scaling follows the same 9/16 threshold. Landscape, unknown sizes and ratios
            // of at least 0.5625 fit inside the view, and narrower ones crop to fill. For example,
            // 540x1280 gives about 0.42 and uses CENTER_CROP.
            if (videoWidth > videoHeight) {
                binding.coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                val scaleZip = videoWidth / videoHeight.toFloat()
                binding.coverImage.scaleType =
                    if ((scaleZip == 9f / 16) || scaleZip > 9f / 16) {
                        ImageView.ScaleType.FIT_CENTER
                    } else {
                        ImageView.ScaleType.CENTER_CROP
                    }
            }
        } else {
            binding.coverImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // Applies the AI tag margins last, after padding and constraints are settled.
        binding.notifyAiTagChange(data)
    }

    // Lays out ad pages the same way as video pages. Orientation comes from the ad's subType for
    // video ads and from the image size for static ads.
    private fun screenAdapterAd(
        binding: ItemAdLittleVideoDetailBinding,
        data: LittleVideoData
    ) {
        binding.itemLayout.layoutParams.let {
            (it as ConstraintLayout.LayoutParams).let {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            it.bottomToBottom = 0
        }
        (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = 0
            it.height = 0
            it.dimensionRatio = "9:16"
            it.bottomToBottom = 0
        }

        // 视频广告按子类型区分横竖版，图片广告按图片宽高区分横竖版
        val isVerticalVideoAd: Boolean
        val isHorizontalVideoAd: Boolean
        val isVerticalStaticAd: Boolean
        val isHorizontalStaticAd: Boolean
        // Video ads are vertical for subType 12 and horizontal for subType 11. Static ads compare
        // image width and height, so a square or missing image is neither vertical nor horizontal.
        if (data.adData?.data?.hasVideo() == true) {
            isVerticalVideoAd = data.adData?.data?.subType == 12
            isHorizontalVideoAd = data.adData?.data?.subType == 11
            isHorizontalStaticAd = false
            isVerticalStaticAd = false
        } else {
            isVerticalStaticAd = (data.adData?.data?.imgWidth ?: 0) < (data.adData?.data?.imgHeight ?: 0)
            isHorizontalVideoAd = false
            isHorizontalStaticAd = (data.adData?.data?.imgWidth ?: 0) > (data.adData?.data?.imgHeight ?: 0)
            isVerticalVideoAd = false
        }

        val iconHeight = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_72_dip).toInt()
        val type = DeviceUtils.whatEquipment(serviceCoreGlobalContext)
        val isPC = type == 68
        //是否是平板类设备
        val isPad = type == 0 || type == 102
        // Unlike video pages, ads add navigation bar padding only when the device reports a
        // navigation bar.
        val navigationPadding =
            if (BarUtils.hasNavigationBar(serviceCoreGlobalContext)) navigationBarHeight else 0

        //有导航键时底部留出导航键高度
        binding.clItem.setPadding(
            binding.clItem.paddingLeft,
            binding.clItem.paddingTop,
            binding.clItem.paddingRight,
            navigationPadding
        )


        val shouldCutVideo = isVerticalVideoAd || isVerticalStaticAd

        // The bottom padding follows the video page rules, except that a cutting pad with a
        // vertical ad uses bottomDistance without adding navigationBarHeight.
        val bottom = if (isPC) {
            iconHeight
        } else if (isPad && isNeedCutVideo && bottomDistance >= 0 && shouldCutVideo) {
            //pad模式，需要裁剪，底部距离不小于0且为竖版广告
            bottomDistance
        } else {
            if ((isPad && isNeedCutVideo && bottomDistance < 0 && shouldCutVideo) || safeDistance == null) {
                0
            } else {
                safeDistance ?: 0
            }
        }
        binding.itemLayout.setPadding(
            binding.itemLayout.paddingLeft,
            safeDistance ?: 0,
            binding.itemLayout.paddingRight,
            bottom
        )

        //全铺宽度自适应
        if (isPad && isNeedCutVideo) {
            //横版视频广告、横版静态广告
            if (isHorizontalVideoAd || isHorizontalStaticAd) {
                (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    // A horizontal ad on a cutting pad fills the parent height, and the earlier
                    // bottom padding is replaced with safeDistance, giving equal top and bottom
                    // insets.
                    it.width = 0
                }
                (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.width = 0
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.dimensionRatio = null
                }
                binding.itemLayout.setPadding(
                    binding.itemLayout.paddingLeft,
                    safeDistance ?: 0,
                    binding.itemLayout.paddingRight,
                    safeDistance ?: 0
                )
            } else if (bottomDistance < 0) {
                (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    // A vertical or square ad on a cutting pad with negative bottomDistance takes
                    // the full parent width, and its bottom constraints are replaced.
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
                (binding.playerLayout.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomToBottom = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    // Sets only the bottom padding of the interaction layout. screenAdapter passes the stored
    // navigation bar height whether or not a bar is present.
    private fun ItemMixVideoBinding.setContentPadding(y: Int = 0) {
        interactLayout
            .setPadding(
                interactLayout.paddingLeft,
                interactLayout.paddingTop,
                interactLayout.paddingRight,
                y
            )
    }

    // This is null when the list is empty or currentPosition is out of range, negative included.
    // Every caller has to handle null.
    val currentItem: LittleVideoData?
        get() {
            return if (currentList.isNotEmpty()) {
                try {
                    currentList[currentPosition]
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            } else null
        }


    /**
     * 释放
     */
    fun release(isPlayDone: Boolean = false) {
        // An ad item is only paused. Video release depends on isPlayDone.
        when (currentItem?.infoClass) {
            "999" -> {
                currentItem?.adData?.data?.adVideo?.pause()
            }
            else -> {
                // When playback has finished, the controller is paused at once and released in a
                // coroutine on the main dispatcher. The view is captured first, so a later change
                // to mCurrentPlayView doesn't redirect the release.
                if (isPlayDone) {
                    val playView = mCurrentPlayView
                    playView?.controller?.pause()
                    CoroutineScope(Dispatchers.Main).launch {
                        playView?.controller?.release()
                    }
                } else {
                    // A normal release resets the progress bar layer from the controller's release
                    // callback.
                    mCurrentPlayView?.controller?.release {
                        mCurrentPlayView?.layerHost?.findLayer(MixVideoProgressBarLayer::class.java)
                            ?.reset()
                    }
                }
            }

        }
    }

    /**
     * 释放
     */
    fun release(releaseDone: () -> Unit) {
        // Ensures releaseDone runs on every path. bind relies on this to start the next video
        // after the previous one is torn down.
        when (currentItem?.infoClass) {
            "999" -> {
                currentItem?.adData?.data?.adVideo?.pause()
                releaseDone()
            }
            else -> {
                // If the chain yields null, for example when there is no current play view or
                // controller, the elvis branch runs releaseDone at once so play isn't lost.
                mCurrentPlayView?.controller?.release {
                    mCurrentPlayView?.layerHost?.findLayer(MixVideoProgressBarLayer::class.java)
                        ?.reset()
                    releaseDone()
                } ?: releaseDone()//兜底
            }
        }
    }

    // Ads are paused rather than stopped. Videos stop the controller and DurationManager together.
    fun stop() {
        when (currentItem?.infoClass) {
            "999" -> {
                Logger.d(TAG, "pause->${currentItem?.adData?.data?.adVideo}")
                currentItem?.adData?.data?.adVideo?.pause()
            }
            else -> {
                this.mCurrentPlayView?.controller?.stop()
                DurationManager.stop()
            }
        }
    }

    // Only video items are prepared again. Ad items need no step here.
    fun recover() {
        when (currentItem?.infoClass) {
            "999" -> {
            }
            else -> {
                this.mCurrentPlayView?.controller?.prepare()
            }
        }
    }

    // Every ad item in the list, not only the current one, is stamped with clientName, released
    // and marked unused, then reported as not exposed.
    fun releaseAd() {
        currentList.filter { data -> data.infoClass == "999" }.forEach {
            it.adData?.source = clientName
            AdUtil.releaseAdAndSetUnused(it.adData)
            AdTrackerHelper.trackNotExposeAd(it.adData)
        }
    }

    // Sets coverState 0 on the item at position. Bad indices are only logged.
    fun showCover(position: Int) {
        try {
            currentList[position].coverState = 0
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show cover error")
        }
    }

    // Sets coverState 1, the value that onRenderStart also writes once a frame renders.
    fun hideCoverG(position: Int) {
        try {
            currentList[position].coverState = 1
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show cover error")
        }
    }

    // loadingState 0 marks loading. hideLoading writes the value it is given: 1 after load end or
    // play, 2 after a load error.
    fun showLoading(position: Int) {
        Logger.d(TAG, "loading_log:%s", "show loading")
        try {
            currentList[position].loadingState = 0
        } catch (e: IndexOutOfBoundsException) {
            Logger.d("show loading error")
        }
    }

    fun hideLoading(position: Int, loadingState: Int) {
        Logger.d(TAG, "loading_log:%s", "hide loading")
        try {
            currentList[position].loadingState = loadingState
        } catch (e: IndexOutOfBoundsException) {
            Logger.d(TAG, "show loading error")
        }
    }

    // These values are read only by screenAdapter and screenAdapterAd when a page is bound.
    // Nothing here triggers a rebind, so pages already on screen keep their old layout.
    fun setDistance(
        safeDistance: Int,
        isNeedCutVideo: Boolean,
        isShowNavigationBar: Boolean,
        navigationBarHeight: Int,
        bottomDistance: Int
    ) {
        Logger.d(TAG, "safe_distance_log:setDistance->%s", isNeedCutVideo)
        this.safeDistance = safeDistance
        this.isNeedCutVideo = isNeedCutVideo
        this.isShowNavigationBar = isShowNavigationBar
        this.navigationBarHeight = navigationBarHeight
        this.bottomDistance = bottomDistance
    }

    // Returns the height last stored by setDistance, 0 before it is called.
    fun getNavgationBarHeight(): Int {
        return navigationBarHeight
    }

    fun getLittleVideoListener(): LittleVideoListener? {
        return littleVideoListener
    }

    // Requires a non-null listener. The property setter can still clear it to null.
    fun setLittleVideoListener(littleVideoListener: LittleVideoListener) {
        this.littleVideoListener = littleVideoListener
    }

    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    fun setScreenBrightnessConfigListener(screenBrightnessConfigListener: ScreenBrightnessConfigListener) {
        this.screenBrightnessConfigListener = screenBrightnessConfigListener
    }

    // Passes the replay request straight to littleVideoListener.
    fun expireToReplay() {
        littleVideoListener?.expireToReplay()
    }

    // Releases the current item first, then the controllers of the holders that RecyclerViewHelper
    // returns for the recycler view, so detached pages don't keep players alive.
    fun releaseAllVideoView(recyclerView: RecyclerView?) {
        release()
        for (holder in RecyclerViewHelper.getCacheViewHolders(recyclerView, 2)) {
            val videoView = holder.itemView.findViewById<HonorVideoView>(R.id.video_view)
            videoView?.controller?.release()
            Logger.d(TAG, "onDestroy controller:${videoView?.controller?.hashCode()}")
        }
    }

    // Ads resume their ad video. Videos resume with the controller's play call and restart
    // DurationManager, mirroring pause.
    fun onResume() {
        Logger.d(TAG, "onResume()->${currentItem?.infoClass}")
        if (currentItem?.infoClass == "999") {
            Logger.d(TAG, "onResume->${currentItem?.adData?.data?.adVideo}")
            currentItem?.adData?.data?.adVideo?.resume()
        } else {
            this.mCurrentPlayView?.controller?.play()
            DurationManager.start()
        }
    }
}
