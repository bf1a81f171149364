/*
 * Shows a video ad card in the feed: bindAdData fills an inflated layout from the ad data, wires
 * the dislike, click and six-elements handlers, and attaches the layout root on the first bind.
 * The video player view is built by addVideoView once the player container has been laid out, and
 * again whenever the container's size changes. videoWidth and videoHeight cache the last size
 * used, so a call with an unchanged size does nothing. Player callbacks show and hide the replay
 * overlay. Every user action is reported through adViewListener, so the host must set it for
 * clicks to have any effect.
 */
package com.hihonor.feed.widget.ad

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.common.video.AdVideoSize
import com.hihonor.adsdk.common.video.OnVideoPlayListener
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdVideoBinding
import com.hihonor.feed.ui.feedback.FeedBackHwPopupWindowManager
import com.hihonor.feed.ui.viewbinding.updateDownLoadView
import com.hihonor.feed.ui.viewbinding.updateFlagCloseView
import com.hihonor.feed.ui.viewbinding.updatePictureTextAdRootView
import com.hihonor.feed.utils.dip_8
import com.hihonor.feed.webview.base.FeedWebViewActivity
import com.hihonor.feed.widget.SizeChangeListener
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px
import unnamed.AdClickListener5

/**
 * 视频广告
 */
class AdVideoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdView(context, attr, defStyleAttr) {
    /**
     * Size the current video view was built for; reset sets both to 0, so the next addVideoView
     * always rebuilds.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    lateinit var binding: ItemAdVideoBinding
    /**
     * The only receiver of dislike, click and web-link events; while it is null those events are
     * dropped.
     */
    var adViewListener: AdViewListener? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent; the root is attached to this view only in bindAdData, and
        // only when this view has no children yet.
        binding = ItemAdVideoBinding.inflate(LayoutInflater.from(context), null, false)
        val paddingHor = context.resources.getDimension(R.dimen.ui_16_dip).toInt()
        binding?.let {
            setChildViewMargin(it.divider, 0, paddingHor, 0, 0)
        }
    }

    /**
     * Called on every bind; on later calls the root is not added again and pending bindings are
     * executed instead.
     */
    fun bindAdData(item: InfoStream, isShowDivider: Boolean) {
        item.adData?.data?.let {
            binding?.adLayout?.updatePictureTextAdRootView(it)
            binding?.adCloseView?.updateFlagCloseView(it)
            binding?.adDownload?.updateDownLoadView(it)
        }
        binding?.adLayout?.background = ResourceUtils.getDrawableSafely(
            serviceCoreGlobalContext,
            R.drawable.web_news_selector_item_click
        )
        binding?.clItem?.let {
            it.setPadding(dip_8, it.paddingTop, dip_8, it.paddingBottom)
        }
        binding?.apply {
            setChildViewShow(divider, isShowDivider)
        }

        val data = item.adData?.data

        // Posted so the container has been measured first; reset clears the cached size so a
        // reused view rebuilds its player even when the new size equals the old one.
        binding?.adPlayerContainer?.post {
            reset()
            Logger.d("bindViewHolder AdVideoViewHolder width ${binding.adPlayerContainer.width} height ${binding.adPlayerContainer.height}")
            addVideoView(
                binding.adPlayerContainer.width,
                binding.adPlayerContainer.height,
                data
            )
        }
        // Covers size changes that happen after the first layout.
        registerSizeChangeListener(data)

        binding?.adLayout?.setAdCloseView(binding?.adCloseView)
        binding?.adLayout?.setDislikeItemClickListener(object : DislikeItemClickListener {
            override fun onShow() {
                // While the dislike dialog shows, the feedback popup manager holds the close view;
                // onCancel clears it again.
                Logger.d(TAG, "onShow")
                //点击踩 弹框  将踩的view 传出去
                FeedBackHwPopupWindowManager.getInstance()
                    .setAdFlayCloseView(binding?.adCloseView)
                adViewListener?.onDislikeShow(item.adData)
            }

            override fun onCancel() {
                Logger.d(TAG, "onCancel")
                FeedBackHwPopupWindowManager.getInstance()
                    .setAdFlayCloseView(null)
            }

            // Frees the cover, player and ad data and empties the container before telling the
            // listener, so the disliked ad stops playing.
            override fun onFeedItemClick(position: Int, dislikeInfo: DislikeInfo?, view: View?) {
                Logger.i("setDislikeItemClickListener adId ${data?.adId} requestId ${data?.requestId}")
                AdUtil.releaseAdVideoCover(data?.adVideo)
                data?.adVideo?.releasePlayer()
                data?.release()
                binding?.adPlayerContainer?.removeAllViews()
                adViewListener?.onDislikeClick(item.adData, dislikeInfo?.text)
            }
        })

        item.adData?.data?.let {
            // A non-zero promotionPurpose shows the info block; zero shows the six-elements row
            // with brand, version and the privacy, permissions and source links.
            if (it.promotionPurpose != 0) {
                binding?.clInfo?.visibility = View.VISIBLE
                binding?.clSixElementsInclude?.clSixElements?.visibility = View.GONE
                Logger.d("Non download advertising")
            } else {
                binding?.clInfo?.visibility = View.GONE
                binding?.clSixElementsInclude?.clSixElements?.visibility = View.VISIBLE
                // For brand "A" and developer "B", adFlag 1 gives "A <feed_advertisement text> B"
                // and adFlag 0 gives "A B".
                val ads =
                    if (it.adFlag != 0) " " + serviceCoreGlobalContext.getString(R.string.feed_advertisement) else ""
                binding?.clSixElementsInclude?.tvApplyName?.text = "${it.brand}${ads} ${it.developerName}"
                binding?.clSixElementsInclude?.tvVersion?.text = it.appVersion ?: ""

                binding?.clSixElementsInclude?.tvPrivacy?.setOnClickListener(AdClickListener5(this, it, 0))
                binding?.clSixElementsInclude?.tvPermissions?.setOnClickListener(AdClickListener5(this, it, 1))
                binding?.clSixElementsInclude?.tvSource?.setOnClickListener(AdClickListener5(this, it))
            }
        }
        data?.style?.let {
            // borderRadius is in dp and converted to px; a negative value leaves the cover's
            // radius as it was.
            if (it.borderRadius >= 0) {
                val radius = serviceCoreGlobalContext.dp2px(it.borderRadius.toFloat())
                binding?.apply {
                    rivCover.cornerRadius = radius
                }
            }
        }

        binding?.infoItemVideoIcon?.setOnClickListener(AdClickListener5(this, data, 3))

        binding?.apply {
            setAdListener(item, adLayout, adDownload)
        }
        AdUtil.updateBindStateAndPosition(0, item.adData)
        binding?.apply {
            clItem.setMediaAdData(item.adData)
            setData(item.adData)
        }

        // The first bind attaches the root, first detaching it from any other parent because a
        // view can have only one; removeAllViews also clears that parent's other children.
        if (childCount == 0) {
            if (binding?.root?.parent != null) {
                (binding?.root?.parent as? ViewGroup)?.removeAllViews()
            }
            addView(binding?.root)
        } else {
            binding?.executePendingBindings()
        }
    }

    /**
     * Each call registers a listener on the container; the posted addVideoView returns early when
     * w and h match the cached size.
     */
    private fun registerSizeChangeListener(it: PictureTextExpressAd?) {
        binding.adPlayerContainer.registerSizeChangeListener(object : SizeChangeListener {
            override fun onSizeChanged(w: Int, h: Int) {
                Logger.d("onSizeChanged width $w height $h")
                binding.adPlayerContainer.post {
                    addVideoView(w, h, it)
                }

            }
        })
    }

    private fun reset() {
        videoHeight = 0
        videoWidth = 0
    }

    /**
     * Builds the player view for width x height and puts it in the container. Example: a first
     * call with 1080x608 and a cache of 0x0 builds the view and caches 1080x608; a repeat 1080x608
     * returns at once; 1080x600 rebuilds.
     */
    fun addVideoView(width: Int, height: Int, data: PictureTextExpressAd?) {
        Logger.d("addVideoView width $width videoWidth $videoWidth adData $data")
        if (width == videoWidth && height == videoHeight) {
            return
        }
        try {
            var adPlayerView: View?
            val videoSize = AdVideoSize(width, height)
            adPlayerView = data?.adVideo?.getVideoView(videoSize)
            Logger.i("addVideoView adId ${data?.adId} requestId ${data?.requestId} adPlayerView $adPlayerView")
            // Old children are cleared and the new view is detached from any earlier parent before
            // it is added, since addView rejects a view that already has a parent.
            binding?.adPlayerContainer?.removeAllViews()
            if (adPlayerView?.parent != null) {
                (adPlayerView.parent as ViewGroup).removeView(adPlayerView)
            }
            adPlayerView?.let {
                binding?.adPlayerContainer?.addView(adPlayerView, 0)
                // Start and resume hide the replay overlay; end shows it.
                data?.adVideo?.setVideoListener(object : OnVideoPlayListener() {
                    override fun onVideoStart() {
                        super.onVideoStart()
                        Logger.d(TAG, "onVideoStart")
                        if (binding?.adReplayContainer?.visibility == View.VISIBLE) {
                            binding?.adReplayContainer?.visibility = View.GONE
                        }
                    }

                    override fun onVideoResume() {
                        super.onVideoResume()
                        Logger.d(TAG, "onVideoResume")
                        if (binding?.adReplayContainer?.visibility == View.VISIBLE) {
                            binding?.adReplayContainer?.visibility = View.GONE
                        }
                    }

                    override fun onVideoEnd() {
                        super.onVideoEnd()
                        Logger.d(TAG, "onVideoEnd")
                        binding?.adReplayContainer?.visibility = View.VISIBLE
                    }
                })
            }
            // Reached even when no player view was returned, so a null video is not retried at the
            // same size; an exception skips this line, so the next call retries.
            initContainerSize(width, height)
        } catch (e: Exception) {
            Logger.e("addVideoView error adId ${data?.adId} width $width height $height: $e")
        }
    }

    private fun initContainerSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun removeAdViewListener() {
        adViewListener = null
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun addAdViewListener(listener: AdViewListener) {
        adViewListener = listener
    }

    companion object {
        const val TAG = "AdVideoView"

        /** The privacy, permissions and intro clicks of the six-elements row (AdClickListener5, kinds 0, 1, 2). */
        @JvmStatic
        fun openPrivacyPage(ad: PictureTextExpressAd, videoView: AdVideoView, v: View?) {
            videoView.startFeedWebViewActivity(v, ad.privacyAgreementUrl)
        }

        @JvmStatic
        fun openPermissionsPage(ad: PictureTextExpressAd, videoView: AdVideoView, v: View?) {
            videoView.startFeedWebViewActivity(v, ad.permissionsUrl)
        }

        @JvmStatic
        fun openIntroPage(ad: PictureTextExpressAd, videoView: AdVideoView, v: View?) {
            // Falls back to homePage when introUrl is null.
            if (ad.introUrl != null) {
                videoView.startFeedWebViewActivity(v, ad.introUrl)
            } else {
                videoView.startFeedWebViewActivity(v, ad.homePage)
            }
        }

        /** The replay icon's click (AdClickListener5, kind 3). */
        @JvmStatic
        fun replay(data: PictureTextExpressAd?, videoView: AdVideoView, it: View) {
            // Double clicks are ignored; the overlay is hidden before the replay so it does not
            // cover the restarted video.
            if (!DoubleClickUtils.isDoubleClick(it)) {
                Logger.d(TAG, "click onVideoStart")
                videoView.binding?.adReplayContainer?.visibility = View.GONE
                data?.adVideo?.replay()
            }
        }
    }

    fun setAdListener(
        data: InfoStream,
        pictureTextAdRootView: PictureTextAdRootView,
        hnDownloadButton: HnDownloadButton
    ) {
        // Without ad data no listeners are set, which leaves any from an earlier bind in place.
        if (data.adData?.data == null) {
            return
        }
        // One listener serves both views; isDownloadButton is true only when the click came from
        // the download button.
        val listener = View.OnClickListener { v ->
            Logger.d("AdLittleCoverView", "$ ▷▷▷▷▷▷ onAdClicked  $v")
            adViewListener?.onAdItemClick(data, v is HnDownloadButton)
        }
        pictureTextAdRootView.setOnClickListener(listener)
        hnDownloadButton.setOnClickListener(listener)
    }

    fun startFeedWebViewActivity(v: View?, url: String?) {
        // Nothing happens unless both url and view are present; otherwise an intent carrying the
        // url extra is handed to the listener along with the FeedWebViewActivity class, and this
        // view starts nothing itself.
        if (url == null || v == null) {
            return
        }
        Logger.d("AdLittleCoverView", "startFeedWebViewActivity")
        val intent = Intent()
        intent.putExtra("url", url)
        adViewListener?.onWebUrlClick(intent, FeedWebViewActivity::class.java)
    }
}
