/*
 * Binds a video ad card in a short-video list: it sizes the ad's video view to its container,
 * keeps a title and replay overlay in step with playback, and wires dislike, app-info and click
 * handlers. bindViewHolder posts a first addVideoView once layout has run, and also registers a
 * size listener that rebuilds the view whenever the container's size changes. videoWidth and
 * videoHeight remember the last size used, so a repeat of the same size is skipped. Playback
 * events from the ad's video show or hide the overlay and pass an AD_PLAY_TYPE code to the
 * callback given at bind time. While attached, the holder observes a status-bar click event that
 * closes the dislike popup.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.jeremyliao.liveeventbus.LiveEventBus
import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.adsdk.common.video.AdVideoSize
import com.hihonor.adsdk.common.video.OnVideoPlayListener
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdVideoListBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.ui.feedvideo.detailList.IShortVideoAdViewController
import com.hihonor.feed.widget.SizeChangeListener
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import unnamed.AdClickListener8

/**
 * 短视频列表广告Holder
 */
class AdShortVideoListViewHolder(
    dataBinding: ItemAdVideoListBinding,
    clickAction: NoDoubleClickAction?
) : NormalViewHolder<ItemAdVideoListBinding>(dataBinding, clickAction), Handler.Callback {

    /**
     * Runs on the main looper with this holder as its callback, so the delayed title-hide messages
     * reach handleMessage on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), this)
    /**
     * Set on each bind. Until the first bind it is null, so video events arriving earlier are not
     * reported.
     */
    private var mCallback: ((Int) -> Unit)? = null
    /**
     * Last container size a video view was built for. Zero means none yet, so any real size passes
     * the check in addVideoView.
     */
    private var videoWidth: Int = 0
    var videoHeight: Int = 0

    private val mStatusBarClickObserver = Observer<String> { event ->
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        // Only the confirm payload closes the dislike popup. Other strings posted under the same
        // bus key are logged and ignored.
        if (event != "STATUS_BAR_CLICK_EVENT_CONFIRM") {
            return@Observer
        }
        binding.adCloseView.dismissDislike()
    }

    /**
     * Attached to the ad's video in bindViewHolder. Start, resume and prepare hide the replay
     * button and schedule the title hide. End and pause bring the overlay back. An error hides the
     * title, replay and loading views together.
     */
    private var adVideoLister = object : OnVideoPlayListener() {
        override fun onVideoEnd() {
            super.onVideoEnd()
            Logger.d(TAG, "--onVideoEnd--")
            showTitle()
            mCallback?.invoke(AD_PLAY_TYPE_END)
        }

        override fun onVideoPause() {
            super.onVideoPause()
            Logger.d(TAG, "--onVideoPause--")
            showTitle()
            mCallback?.invoke(AD_PLAY_TYPE_PAUSE)
        }

        override fun onVideoError(errorCode: Int, errorMessage: String?) {
            super.onVideoError(errorCode, errorMessage)
            Logger.d(TAG, "--onVideoError--code:$errorCode-mes:$errorMessage")
            binding.tvTitleLayout.visibility = View.GONE
            binding.adReplayContainer.visibility = View.GONE
            binding.groupLoading.visibility = View.GONE
            mCallback?.invoke(AD_PLAY_TYPE_ERROR)
        }

        override fun onVideoResume() {
            super.onVideoResume()
            Logger.d(TAG, "--onVideoResume--")
            hideReplayContainer()
            sendHideMes()
            mCallback?.invoke(AD_PLAY_TYPE_PLAYING)
        }

        // Unlike start and resume, prepare reports no state to mCallback.
        override fun onVideoPrepare() {
            super.onVideoPrepare()
            Logger.d(TAG, "--onVideoPrepare--")
            hideReplayContainer()
            sendHideMes()
        }

        override fun onVideoBuffering(isBuffering: Boolean) {
            super.onVideoBuffering(isBuffering)
            Logger.d(TAG, "--onVideoBuffering--isBuffering:$isBuffering")
            // Replay is hidden while buffering so the loading group is not drawn over it. When
            // buffering ends, only loading is hidden and replay stays as it was.
            if (isBuffering) {
                hideReplayContainer()
                binding.groupLoading.visibility = View.VISIBLE
            } else {
                binding.groupLoading.visibility = View.GONE
            }
        }

        override fun onVideoStart() {
            super.onVideoStart()
            Logger.d(TAG, "--onVideoStart--")
            hideReplayContainer()
            sendHideMes()
            mCallback?.invoke(AD_PLAY_TYPE_PLAYING)
        }
    }

    private fun hideReplayContainer() {
        binding.adReplayContainer.visibility = View.GONE
    }

    /**
     * Reached only after the add in addVideoView runs without an exception, so a failed attempt
     * keeps the old size and the next call with the same size retries.
     */
    private fun initContainerSize(width: Int, height: Int) {
        videoHeight = height
        videoWidth = width
    }

    private fun registerSizeChangeListener(adData: PictureTextExpressAd?) {
        binding.adPlayerContainer.registerSizeChangeListener(object : SizeChangeListener {
            override fun onSizeChanged(width: Int, height: Int) {
                Logger.d(TAG, "onSizeChanged width $width height $height")
                // Posting rebuilds the view after the current layout pass rather than inside it.
                // adData is the value captured by the bind that registered this listener.
                binding.adPlayerContainer.post {
                    addVideoView(width, height, adData)
                }
            }
        })
    }

    private fun addVideoView(width: Int, height: Int, adData: PictureTextExpressAd?) {
        Logger.d(TAG, "addVideoView width $width videoWidth $videoWidth adData $adData")
        // For example, bind adds the view at 1080x608 and stores that size. A later onSizeChanged
        // reporting 1080x608 returns here, while 1080x700 rebuilds the view.
        if (width == videoWidth && height == videoHeight) {
            return
        }
        try {
            val adVideoSize = AdVideoSize(width, height)
            // A new video view is requested for every new size. If adData or its adVideo is null,
            // the result is null and the container is only emptied.
            val adPlayerView = adData?.adVideo?.getPureVideoView(adVideoSize)
            Logger.i(
                TAG,
                "addVideoView adId ${adData?.adId} requestId ${adData?.requestId} adPlayerView $adPlayerView"
            )
            binding.adPlayerContainer.removeAllViews()
            // The returned view may still sit in another parent, and Android's addView throws when
            // a child already has a parent.
            adPlayerView?.parent?.let { (it as ViewGroup).removeView(adPlayerView) }
            if (null != adPlayerView) {
                binding.adPlayerContainer.addView(adPlayerView, 0)
            }
            initContainerSize(width, height)
            showTitle()
            setBackGroundRadius()
        } catch (e: Exception) {
            // On failure the error is only logged, and the container stays as it was after the
            // step that failed.
            Logger.e(TAG, "addVideoView error: ${e.javaClass.simpleName} ${e.message}")
        }
    }

    /**
     * Called before the first post-layout add in bind. Without it, a recycled holder whose
     * container keeps the same size would skip building the view for the new ad.
     */
    private fun reset() {
        videoHeight = 0
        videoWidth = 0
    }

    private fun sendHideMes() {
        // Removing the pending message first keeps at most one hide queued, so the title hides
        // DELAY_TIME after the latest start, resume or prepare, not after the first.
        mHandler.removeMessages(HANDLE_TITLE_HIDE)
        val msg: Message = mHandler.obtainMessage()
        msg.what = HANDLE_TITLE_HIDE
        mHandler.sendMessageDelayed(msg, DELAY_TIME)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setBackGroundRadius() {
        // mutate gives this holder its own drawable state, so changing the corner radius does not
        // alter other users of the same resource.
        val drawable = serviceCoreGlobalContext
            .getDrawable(R.drawable.item_video_list_bottom_bg)?.mutate() as GradientDrawable

        // The radius comes from the bound ad's style and is converted from dp to pixels. When
        // there is no style, the corners are square.
        binding.data?.data?.style?.let {
            Logger.d(TAG, "---borderRadius:${it.borderRadius}")
            drawable.cornerRadius = DensityUtils.dp2px(it.borderRadius).toFloat()
        } ?: with(drawable) {
            cornerRadius = 0f
        }

        binding.tvTitleLayout.background = drawable
    }

    private fun showTitle() {
        // Cancels any pending hide first, so a delayed message cannot remove the title that pause
        // or end has just shown.
        mHandler.removeMessages(HANDLE_TITLE_HIDE)
        binding.tvTitleLayout.visibility = View.VISIBLE
        binding.adReplayContainer.visibility = View.VISIBLE
        binding.groupLoading.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        cardListSize: Int,
        data: FeedVideoDetailListData,
        na: Pair<String, String>?,
        ta: TopTab?,
        fr: FromResource?,
        isOpenAdId: Boolean,
        adStaseCallBack: (Int) -> Unit,
        replayCallBack: (Int) -> Unit
    ) {
        // Replaced on every bind, so a recycled holder reports to the callback of its current
        // item.
        mCallback = adStaseCallBack
        binding.divider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

        // With no infostream, only the divider and the callback are updated before the pending
        // bindings run.
        data.infostream?.run {
            val adData = adData?.data
            // Posted so width and height are read after layout. At bind time, a newly inflated
            // container can still measure 0x0.
            binding.adPlayerContainer.post {
                reset()
                Logger.d(
                    TAG,
                    "bindViewHolder AdVideoViewHolder width ${binding.adPlayerContainer.width} " +
                        "height ${binding.adPlayerContainer.height}"
                )
                addVideoView(binding.adPlayerContainer.width, binding.adPlayerContainer.height, adData)
            }

            registerSizeChangeListener(adData)
            binding.adLayout.setAdCloseView(binding.adCloseView)
            binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
                override fun onCancel() {
                    Logger.d(TAG, "onCancel")
                }

                // Releases the player and the ad data and empties the container before asking the
                // action to remove this position, so nothing keeps playing in a view that is going
                // away.
                override fun onFeedItemClick(i: Int, dislikeInfo: DislikeInfo?, view: View?) {
                    Logger.i(
                        TAG,
                        "setDislikeItemClickListener adId ${adData?.adId} requestId ${adData?.requestId}"
                    )
                    adData?.adVideo?.releasePlayer()
                    adData?.release()
                    binding.adPlayerContainer.removeAllViews()
                    action?.onAdItemDisLikeClick(layoutPosition)
                }

                override fun onShow() {
                    Logger.d(TAG, "onShow")
                    action?.onDislikeShow()
                }
            })
            // Lets the list control this holder through its data item, for example to close the
            // dislike popup or restore the overlay from outside.
            data.adViewController = object : IShortVideoAdViewController {
                override fun dismissAdDislike() {
                    binding.adCloseView.dismissDislike()
                }

                override fun showTitleAndPlayBtn() {
                    showTitle()
                }
            }

            this.adData?.data?.run {
                // A nonzero promotionPurpose shows the plain info row. Zero shows the app-info row
                // with name, version and the privacy, permissions and source links.
                if (0 != promotionPurpose) {
                    binding.clInfo.visibility = View.VISIBLE
                    binding.clSixElementsInclude.clSixElements.visibility = View.GONE
                    Logger.d(TAG, "Non download advertising")
                } else {
                    binding.clInfo.visibility = View.GONE
                    binding.clSixElementsInclude.clSixElements.visibility = View.VISIBLE
                    val adMark =
                        if (0 != adFlag) " ${serviceCoreGlobalContext.getString(R.string.feed_advertisement)}" else ""
                    binding.clSixElementsInclude.tvApplyName.text = "$brand$adMark $developerName"
                    binding.clSixElementsInclude.tvVersion.text = appVersion ?: ""

                    binding.clSixElementsInclude.tvPrivacy.setOnClickListener(AdClickListener8(this@AdShortVideoListViewHolder, this, 0))
                    binding.clSixElementsInclude.tvPermissions.setOnClickListener(AdClickListener8(this@AdShortVideoListViewHolder, this, 1))
                    binding.clSixElementsInclude.tvSource.setOnClickListener(AdClickListener8(this, this@AdShortVideoListViewHolder))
                }
            }
            binding.infoItemVideoIcon.setOnClickListener {
                // Rapid repeat taps on the icon are filtered out, so a burst of taps asks for a
                // replay of this position only once.
                if (!DoubleClickUtils.isDoubleClick(it)) {
                    Logger.d(TAG, "click onVideoStart")
                    replayCallBack.invoke(layoutPosition)
                }
            }
            setAdListener(adData, binding.adLayout, binding.adDownload)
            AdUtil.updateBindStateAndPosition(cardListSize, this.adData)

            binding.clItem.setMediaAdData(this.adData)
            exposure(this, cardListSize, na, ta, fr)
            binding.data = this.adData
            // Both posts go to the same view's queue in order, so this listener is set after the
            // first addVideoView post has run.
            binding.adPlayerContainer.post {
                this.adData?.data?.adVideo?.setVideoListener(adVideoLister)
                Logger.i(TAG, "---setVideoListener:${this.adData?.data?.adVideo}")
            }
        }
        binding.executePendingBindings()
    }

    private fun exposure(
        data: InfoStream,
        cardListSize: Int,
        na: Pair<String, String>?,
        ta: TopTab?,
        fr: FromResource?
    ) {
        // The list size is passed as a string, and the category falls back to an empty string when
        // adData or its categoryId is null.
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                na,
                data,
                cardListSize.toString(),
                ta,
                fr,
                data.adData?.categoryId ?: "",
            )
        )
    }

    companion object {

        const val TAG = "AdShortVideoListViewHolder"
        /**
         * Milliseconds from start, resume or prepare until the title is hidden.
         */
        const val DELAY_TIME = 2000L

        /**
         * Codes passed to mCallback by the video listener: playing, end, pause and error.
         */
        const val AD_PLAY_TYPE_PLAYING = 20001
        const val AD_PLAY_TYPE_END = 20002
        const val AD_PLAY_TYPE_PAUSE = 20003
        const val AD_PLAY_TYPE_ERROR = 20004

        /**
         * Message what-value for the title hide. handleMessage ignores any other value.
         */
        const val HANDLE_TITLE_HIDE = 100012

        /** The privacy, permissions and intro clicks of the six-elements row (AdClickListener8, actions 0, 1, 2). */
        @JvmStatic
        fun openPrivacyPage(ad: PictureTextExpressAd, holder: AdShortVideoListViewHolder, it: View?) {
            holder.startFeedWebViewActivity(it, ad.privacyAgreementUrl)
        }

        @JvmStatic
        fun openPermissionsPage(ad: PictureTextExpressAd, holder: AdShortVideoListViewHolder, it: View?) {
            holder.startFeedWebViewActivity(it, ad.permissionsUrl)
        }

        @JvmStatic
        fun openIntroPage(ad: PictureTextExpressAd, holder: AdShortVideoListViewHolder, it: View?) {
            // Opens introUrl when it is non-null, otherwise the ad's homePage.
            ad.introUrl?.run {
                holder.startFeedWebViewActivity(it, ad.introUrl)
            } ?: holder.startFeedWebViewActivity(it, ad.homePage)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == HANDLE_TITLE_HIDE) {
            binding.tvTitleLayout.visibility = View.GONE
        }
        // Returns true for every message, including ones with another what-value, marking each one
        // as handled.
        return true
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // 获取或创建状态栏点击事件
        // Locks the bus so two holders attaching at the same time cannot each create and register
        // their own event under the same key.
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        // observeForever is not tied to a lifecycle, so it is paired with removal on detach and
        // the observer only receives events while the view is attached.
        event.observeForever(mStatusBarClickObserver)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // 获取或创建状态栏点击事件
        // The same lookup as on attach is done here so removeObserver runs on the same event
        // instance that received the observer.
        val event = LiveEventBus.get<String>("STATUS_BAR_CLICK_EVENT")
        // The observer is a field, so the same instance added on attach is the one removed here. A
        // lambda created on each call would never match.
        event.removeObserver(mStatusBarClickObserver)
    }
}
