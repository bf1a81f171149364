/*
 * Shows a video ad inside a feed list row and keeps its video view sized to the player container.
 * The row switches between an info layout and an app-details panel, and wires dislike, replay and
 * link clicks. bindViewHolder posts onBindPosted so that the container's width and height are read
 * after layout. That path and the size-change listener both lead to addVideoView, which stores the
 * last applied size in videoWidth and videoHeight and skips the work when the size has not
 * changed. A status-bar event observer is added on attach and removed on detach, so it only reacts
 * while the row is attached to a window.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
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
import com.hihonor.feed.databinding.ItemAdVideoBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.widget.SizeChangeListener
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.dp2px
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * sceneCode defaults to null and is only passed on to setModelStyleFromSceneCode during each bind.
 */
class AdVideoViewHolder(
    dataBinding: ItemAdVideoBinding,
    clickAction: NoDoubleClickAction?,
    val sceneCode: String? = null
) : NormalViewHolder<ItemAdVideoBinding>(
    dataBinding, clickAction
) {

    companion object {
        private const val TAG = "AdVideoViewHolder"
    }

    /**
     * Holds the height last given to addVideoView when it finished without an exception; 0 means
     * no size is recorded, so the next call cannot match and returns early.
     */
    var videoHeight = 0
    private var videoWidth = 0

    // Closes the dislike popup once a status bar click is confirmed
    private val mStatusBarClickObserver = Observer<String> {
        Logger.d(TAG, "mStatusBarClickObserver RECEIVER")
        // Only the exact confirm string acts; any other value is logged and ignored.
        when (it) {
            "STATUS_BAR_CLICK_EVENT_CONFIRM" -> {
                binding.adCloseView.dismissDislike()
            }
        }
    }

    /**
     * reset clears the stored size first. Otherwise a recycled holder whose container is again,
     * say, 1080x608 would hit the equal-size early return and keep the previous ad's view.
     */
    private fun onBindPosted(ad: PictureTextExpressAd?) {
        reset()
        Logger.d(
            "bindViewHolder AdVideoViewHolder width " + "${(binding.adPlayerContainer.width)}" + " height "
                    + "${(binding.adPlayerContainer.height)}"
        )
        addVideoView(binding.adPlayerContainer.width, binding.adPlayerContainer.height, ad)

    }

    private fun onPrivacyClick(ad: PictureTextExpressAd, view: View?) {
        startFeedWebViewActivity(view, ad.privacyAgreementUrl)
    }

    private fun onPermissionsClick(ad: PictureTextExpressAd, view: View?) {
        startFeedWebViewActivity(view, ad.permissionsUrl)
    }

    /**
     * introUrl is preferred; homePage is used only when introUrl is null.
     */
    private fun onIntroOrHomeClick(ad: PictureTextExpressAd, view: View?) {
        if (ad.introUrl != null) startFeedWebViewActivity(view, ad.introUrl)
        else startFeedWebViewActivity(view, ad.homePage)
    }

    /**
     * Rapid repeat taps are ignored. The overlay is hidden before replay starts, and the start and
     * resume callbacks hide it too.
     */
    private fun onReplayClick(ad: PictureTextExpressAd?, view: View?) {
        if (!DoubleClickUtils.isDoubleClick(view)) {
            Logger.d(TAG, "click onVideoStart")
            binding.adReplayContainer.visibility = GONE
            ad?.adVideo?.replay()
        }
    }

    /**
     * Stores tracking data on clItem for exposure reporting; the row position is passed as text,
     * so 3 becomes "3".
     */
    private fun exposure(
        position: Int, np: Pair<String, String>?, stream: InfoStream, tab: TopTab?, resource: FromResource?
    ) {
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                np,
                stream,
                null,
                tab,
                resource,
                parentPosition = position.toString()
            )
        )
    }

    /**
     * Called even when no player view was returned, but never after an exception, so a failed
     * attempt is retried on the next size callback.
     */
    private fun initContainerSize(videoWidth: Int, videoHeight: Int) {
        this.videoHeight = videoHeight
        this.videoWidth = videoWidth
    }

    fun addVideoView(width: Int, height: Int, ad: PictureTextExpressAd?) {
        Logger.d("addVideoView width $width videoWidth $videoWidth adData $ad")
        // Same size as the view already added: nothing to do
        if (width == videoWidth && height == videoHeight) {
            return
        }
        // getVideoView or addView may throw; the error is logged and the container may be left
        // empty.
        try {
            val adVideoSize = AdVideoSize(width, height)
            val adVideo = ad?.adVideo
            val adPlayerView = adVideo?.getVideoView(adVideoSize)
            Logger.i("addVideoView adId ${ad?.adId} requestId ${ad?.requestId} adPlayerView $adPlayerView")
            // Clears any view left from a previous bind so only one player view sits in the
            // container.
            binding.adPlayerContainer.removeAllViews()
            // A view can have only one parent, and addView throws if the player view is still
            // attached elsewhere, so it is detached from its old parent first.
            adPlayerView?.parent?.let {
                (it as ViewGroup).removeView(adPlayerView)
            }
            if (adPlayerView != null) {
                binding.adPlayerContainer.addView(adPlayerView, 0)
                // The replay overlay follows playback: it is shown when the video ends and hidden
                // when playback starts or resumes.
                adVideo?.setVideoListener(object : OnVideoPlayListener() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                        Logger.d(TAG, "onVideoEnd")
                        binding.adReplayContainer.visibility = VISIBLE
                    }

                    override fun onVideoResume() {
                        super.onVideoResume()
                        Logger.d(TAG, "onVideoResume")
                        if (binding.adReplayContainer.visibility == VISIBLE) binding.adReplayContainer.visibility =
                            GONE
                    }

                    override fun onVideoStart() {
                        super.onVideoStart()
                        Logger.d(TAG, "onVideoStart")
                        if (binding.adReplayContainer.visibility == VISIBLE) binding.adReplayContainer.visibility =
                            GONE
                    }
                })
            }
            initContainerSize(width, height)
        } catch (e: Exception) {
            Logger.e("addVideoView error adId ${ad?.adId} width $width height $height: $e")
        }
    }

    /**
     * Each size change is posted to run after the current layout pass; an unchanged size is
     * ignored by addVideoView's equality check.
     */
    private fun registerSizeChangeListener(ad: PictureTextExpressAd?) {
        binding.adPlayerContainer.apply {
            registerSizeChangeListener(object : SizeChangeListener {
                override fun onSizeChanged(width: Int, height: Int) {
                    Logger.d("onSizeChanged width $width height $height")
                    post {
                        addVideoView(width, height, ad)
                    }
                }
            })
        }
    }

    /**
     * Zeroing both fields makes the next addVideoView call rebuild the view whatever size it
     * receives.
     */
    private fun reset() {
        videoHeight = 0
        videoWidth = 0
    }

    override fun bindViewHolder(
        position: Int,
        item: InfoStream,
        np: Pair<String, String>?,
        tab: TopTab?,
        resource: FromResource?,
        isPlay: Boolean
    ) {
        // The last row keeps the divider's space but does not draw it.
        binding.divider.visibility = if (isLastItem) INVISIBLE else VISIBLE
        val ad = item.adData?.data
        // Posting defers the first video setup until the container has been measured; later size
        // changes come through the listener registered next.
        binding.adPlayerContainer.post { onBindPosted(ad) }
        registerSizeChangeListener(ad)
        binding.adLayout.adCloseView = binding.adCloseView

        setModelStyleFromSceneCode(
            binding.tvTitle, binding.tvAuthor, binding.adCloseView, divider = binding.divider,
            clItem = binding.clItem, clSixElementsInclude = binding.clSixElementsInclude,
            sceneCode = sceneCode
        )
        binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {
            override fun onCancel() {
                Logger.d(TAG, "onCancel")
            }

            // Frees the player and the ad before removing the view, then reports layoutPosition,
            // the holder's current position, because this callback's own position parameter hides
            // the bound one.
            override fun onFeedItemClick(position: Int, info: DislikeInfo?, view: View?) {
                Logger.i("setDislikeItemClickListener adId ${ad?.adId} requestId ${ad?.requestId}")
                ad?.adVideo?.releasePlayer()
                ad?.release()
                binding.adPlayerContainer.removeAllViews()
                action?.onAdItemDisLikeClick(layoutPosition)
            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                action?.onDislikeShow()
            }

        })
        // promotionPurpose 0 shows the app-details panel and hides clInfo; any other value does
        // the reverse.
        item.adData?.data?.let {
            if (it.promotionPurpose == 0) {
                binding.apply {
                    clInfo.visibility = GONE
                    clSixElementsInclude.clSixElements.visibility = VISIBLE
                }
                // With brand B and developer D, a nonzero adFlag gives "B <label> D"; a zero
                // adFlag gives "B D".
                val adSuffix =
                    if (it.adFlag != 0) " " + serviceCoreGlobalContext.getString(R.string.feed_advertisement) else ""
                binding.clSixElementsInclude.tvApplyName.text =
                    it.brand + adSuffix + " " + it.developerName
                // An ad with no version clears the text, so a recycled holder shows no stale value.
                binding.clSixElementsInclude.tvVersion.text = it.appVersion ?: ""
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener { view -> onPrivacyClick(it, view) }
                binding.clSixElementsInclude.tvPermissions.setOnClickListener { view -> onPermissionsClick(it, view) }
                binding.clSixElementsInclude.tvSource.setOnClickListener { view -> onIntroOrHomeClick(it, view) }
            } else {
                binding.clInfo.visibility = VISIBLE
                binding.clSixElementsInclude.clSixElements.visibility = GONE
                Logger.d("Non download advertising")
            }
        }
        // A negative borderRadius leaves the cover's corner radius unchanged; otherwise the dp
        // value is converted to pixels.
        ad?.style?.apply {
            if (borderRadius >= 0) {
                binding.rivCover.setCornerRadius(serviceCoreGlobalContext.dp2px(borderRadius))
            }
        }

        binding.infoItemVideoIcon.setOnClickListener { onReplayClick(ad, it) }

        setAdListener(ad, binding.adLayout, binding.adDownload)
        AdUtil.updateBindStateAndPosition(position, item.adData)
        binding.clItem.setMediaAdData(item.adData)
        exposure(position, np, item, tab, resource)
        // executePendingBindings applies the new data at once rather than on the next frame, so a
        // recycled row does not draw the old ad first.
        binding.apply { this.data = item.adData }.executePendingBindings()
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer stays registered until the
     * removal in onViewDetachedFromWindow, which must use the same key.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val kvKey = "STATUS_BAR_CLICK_EVENT"
        val value = LiveEventBus.get<String>(kvKey)
        value.observeForever(mStatusBarClickObserver)
    }

    /**
     * Removing the same observer instance on detach stops dismissing the popup for rows that are
     * off screen.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val kvKey = "STATUS_BAR_CLICK_EVENT"
        val value = LiveEventBus.get<String>(kvKey)
        value.removeObserver(mStatusBarClickObserver)
    }
}
