/*
 * Binds one ad entry of a little-video detail list into a RecyclerView row, showing either a
 * single picture or an ad video depending on the ad's subType. For video ads, bind resets the
 * recorded size and posts addVideoView until after layout. A size-change listener repeats
 * addVideoView with the new size, and the size is recorded again after each attach that does not
 * throw. bind also fills either the info row or the app-details row and wires click, tracking and
 * web-link handlers, then calls the onBind callback. Click and long-click listeners are created
 * with this holder and reach back into the companion functions, which use trackAdClick and
 * adListener.
 */
package com.hihonor.feed.ui.littlevideo.viewholder

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.common.video.AdVideoSize
import com.hihonor.adsdk.common.video.OnVideoPlayListener
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.databinding.ItemAdLittleVideoDetailBinding
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.webview.base.FeedWebViewActivity
import com.hihonor.feed.widget.SizeChangeListener
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import unnamed.AdLongClickListener
import unnamed.HistoryItemClickListener

/**
 * <p>
 * 视频信息流详情页广告ViewHolder
 *
 */
class LittleVideoDetailAdViewHolder(
    val binding: ItemAdLittleVideoDetailBinding,
    clickAction: NoDoubleClickAction?,
    val adListener: AdListener? = null,
    private val onBind: (
        binding: ItemAdLittleVideoDetailBinding,
        item: LittleVideoData,
        position: Int
    ) -> Unit,
) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Assigned from clickAction in init; startFeedWebViewActivity sends link taps through it, so a
     * null action makes those taps do nothing.
     */
    var action: NoDoubleClickAction? = null
    /**
     * Size of the container the last video view was attached for; reset() sets both to 0 before
     * each video bind, and initContainerSize sets them after addVideoView completes without an
     * exception.
     */
    private var videoWidth = 0
    var videoHeight = 0

    /**
     * Runs once per bind of a recycled holder. A null adData skips both layout branches and the
     * info section, yet the AdUtil update, setMediaAdData, the exposure callback and the data
     * binding still run.
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    fun bind(
        item: LittleVideoData,
        position: Int,
        source: String? = null
        ) {
        val data = item.adData?.data
        // Only the three subType constants change the layout; for any other value, neither the
        // player container nor the picture has its visibility changed here.
        if (data?.subType == BIG_PICTURE) {
            binding.adPlayerContainer.hide()
            binding.adBigPicture.show()
            // The image orientation picks the ratio: 1280x720 gives 16:9, while 720x1280 and
            // square images such as 500x500 give 9:16.
            if (data.imgWidth > data.imgHeight) {
                (binding.adRootView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
            } else {
                (binding.adRootView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "9:16"
            }
            // Only the first image is loaded; with an empty list nothing is loaded and the view
            // keeps its current content.
            val url = data.images.getOrNull(0)
            if (url != null) {
                Logger.d(TAG, "bigPicture url %s", url)
                Glide.with(serviceCoreGlobalContext)
                    .load(url)
                    .into(binding.adBigPicture)
            }
        } else if (data?.subType == HORIZONTAL_VIDEO || data?.subType == VERTICAL_VIDEO) {
            binding.adPlayerContainer.show()
            binding.adBigPicture.hide()
            if (data.subType == HORIZONTAL_VIDEO) {
                (binding.adRootView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
            } else if (data.subType == VERTICAL_VIDEO) {
                (binding.adRootView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "9:16"
            }
            // Clears the recorded size before the posted attach and any size-change attach record
            // it again.
            reset()
            // Posting waits until the container has been laid out, so width and height are
            // measured values rather than the zeros an unlaid-out view reports.
            binding.adPlayerContainer.post {
                Logger.d(
                    TAG, "bindViewHolder AdVideoViewHolder "
                            + "width " + binding.adPlayerContainer.width
                            + " height " + binding.adPlayerContainer.height
                )
                addVideoView(binding.adPlayerContainer.width, binding.adPlayerContainer.height, data)
            }
            registerSizeChangeListener(data)
        }
        item.adData?.data?.run {
            // A non-zero promotionPurpose shows the plain info row; zero shows the app-details row
            // filled below.
            if (promotionPurpose != 0) {
                binding.clInfo.visibility = View.VISIBLE
                binding.clSixElements.visibility = View.GONE
                Logger.d(TAG, "Non download advertising")
            } else {
                binding.clInfo.visibility = View.GONE
                binding.clSixElements.visibility = View.VISIBLE
                // With adFlag 1, brand "A" and developerName "B", the text becomes "A", a space,
                // the localized advertisement label, a space, then "B"; with adFlag 0 it is "A B".
                val isAdTag = if (adFlag != 0)
                    " " + serviceCoreGlobalContext.getString(R.string.feed_advertisement)
                else ""
                binding.tvApplyName.text = brand + isAdTag + " " +
                        developerName
                // A null appVersion clears whatever text the view already had.
                binding.tvVersion.text = appVersion ?: ""
                // Null URLs are passed through; startFeedWebViewActivity returns early for them.
                binding.tvPrivacy.setOnClickListener {
                    startFeedWebViewActivity(it, privacyAgreementUrl)
                }
                binding.tvPermissions.setOnClickListener {
                    startFeedWebViewActivity(it, permissionsUrl)
                }
                binding.tvSource.setOnClickListener {
                    // introUrl is preferred, and homePage is used only when introUrl is null.
                    if (introUrl != null) {
                        startFeedWebViewActivity(it, introUrl)
                    } else {
                        startFeedWebViewActivity(it, homePage)
                    }
                }
            }
        }
        // The bind state is updated before listeners and exposure, and executePendingBindings
        // applies the binding immediately instead of on the next frame.
        AdUtil.updateBindStateAndPosition(position, item.adData)
        setAdListener(item, position, source, binding.adRootView, binding.adDownload)
        binding.clItem.setMediaAdData(item.adData)
        exposureAd(binding, item, position)
        binding.data = item.adData
        binding.executePendingBindings()

        // Tahiti or pad devices get ui_0_dip margins, other devices ui_20_dip. Reassigning
        // layoutParams makes the new margins take effect.
        val isOpenTahitiOrPad = DeviceUtils.isOpenTahitiOrPad()
        binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isOpenTahitiOrPad) marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
            if (isOpenTahitiOrPad) marginEnd = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginEnd = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        }
        // tvAuthor's params are cast to MarginLayoutParams, the others to ConstraintLayout params;
        // a different parent type would make these casts throw ClassCastException.
        binding.tvAuthor.layoutParams = (binding.tvAuthor.layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (isOpenTahitiOrPad) marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        }
        binding.tvApplyName.layoutParams = (binding.tvApplyName.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isOpenTahitiOrPad) marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        }
        binding.adVersion.layoutParams = (binding.adVersion.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isOpenTahitiOrPad) marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginStart = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        }
        binding.downRl.layoutParams = (binding.downRl.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isOpenTahitiOrPad) marginEnd = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_0_dip).toInt()
            else marginEnd = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        }
    }

    private fun reset() {
        videoHeight = 0
        videoWidth = 0
    }

    /**
     * With no ad data, the method returns before creating a listener, so listeners set by an
     * earlier bind stay on the views.
     */
    private fun setAdListener(
        item: LittleVideoData, position: Int, source: String?,
        view: PictureTextAdRootView, button: HnDownloadButton
    ) {
        if (item.adData?.data == null) return
        // The ad root and the download button share one listener (handleDownloadButtonClick).
        val adListener = HistoryItemClickListener(button, this, item, position, source)
        view.setOnClickListener(adListener)
        button.setOnClickListener(adListener)
    }

    private fun trackAdClick(item: LittleVideoData, position: Int, source: String?, adClickArea: String) {
        // A LinkedHashMap keeps the keys in insertion order.
        val extInfo = linkedMapOf<String, String>()
        // "2011" maps to S03 with main_page, "2017" maps to S06 with no tp_name, and anything
        // else, including null, maps to F40 with small_video_detail.
        when (source) {
            "2011" -> {
                extInfo["tp_id"] = "S03"
                extInfo["tp_name"] = "main_page"
            }
            "2017" -> extInfo["tp_id"] = "S06"
            else -> {
                extInfo["tp_id"] = "F40"
                extInfo["tp_name"] = "small_video_detail"
            }
        }
        extInfo["click_area"] = adClickArea
        extInfo["event_type"] = "1"
        // Missing values become empty strings, so every key is always present in the event.
        extInfo["request_id"] = item.adData?.requestId ?: ""
        extInfo["resource_pos"] = position.toString()
        extInfo["resource_id"] = item.adData?.itemName ?: ""
        extInfo["resource_title"] = item.adData?.data?.title ?: ""
        extInfo["resource_type"] = item.infoClass ?: ""
        extInfo["repo_info"] = item.infoJson?.body?.repoInfo ?: ""
        TrackEventManager.trackEvent(0, "884701010004", extInfo)
    }

    private fun registerSizeChangeListener(data: PictureTextExpressAd) {
        // Each size change posts a fresh addVideoView with the reported width and height.
        binding.adPlayerContainer.registerSizeChangeListener(object : SizeChangeListener {
            override fun onSizeChanged(width: Int, height: Int) {
                Logger.d(TAG, "onSizeChanged width $width height $height")
                binding.adPlayerContainer.post {
                    addVideoView(width, height, data)
                }
            }
        })
    }

    private fun initContainerSize(containerWidth: Int, containerHeight: Int) {
        videoHeight = containerHeight
        videoWidth = containerWidth
    }

    /**
     * Requests a video view sized to the container from the ad, moves it into the player
     * container, and installs the end-of-play listener. Any exception is logged, and the size is
     * then not recorded.
     */
    private fun addVideoView(
        containerWidth: Int, containerHeight: Int,
        adData: PictureTextExpressAd?
    ) {
        Logger.d(
            TAG, "addVideoView width $containerWidth videoWidth $videoWidth"
                    + " adData $adData"
        )
        try {
            val adVideoSize = AdVideoSize(containerWidth, containerHeight)
            val adVideo = adData?.adVideo
            val adPlayerView = adVideo?.getVideoView(adVideoSize)
            Logger.i(
                TAG, "addVideoView adId ${adData?.adId} requestId ${adData?.requestId}"
                        + " adPlayerView $adPlayerView"
            )
            Logger.d(
                TAG, "addVideoView adId ${adData?.adId} adVideoUrl ${adData?.coverUrl} "
            )
            // The old view is cleared even when no new video view is available, which leaves the
            // container empty.
            binding.adPlayerContainer.removeAllViews()
            val parent = adPlayerView?.parent
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is detached from any earlier container first.
            if (parent != null) {
                (parent as ViewGroup).removeView(adPlayerView)
            }
            if (adPlayerView != null && adVideo != null) {
                // Index 0 places the video beneath any other children of the container.
                binding.adPlayerContainer.addView(adPlayerView, 0)
                adVideo.setVideoListener(object : OnVideoPlayListener() {
                    override fun onVideoEnd() {
                        // Playback restarts unless adListener returns true. A null adListener also
                        // leads to a replay, so the video loops.
                        if (adListener?.onAdVideoPlayComplete(adVideo) != true) {
                            // 监听未处理播放完成时重新播放
                            adVideo.replay()
                        }
                    }
                })
            }
            initContainerSize(containerWidth, containerHeight)
        } catch (e: Exception) {
            Logger.e(TAG, "addVideoView error: ${e.javaClass.simpleName} ${e.message}")
        }
    }

    /**
     * Exposure is delegated entirely to the onBind callback supplied by the creator of the holder.
     */
    private fun exposureAd(binding: ItemAdLittleVideoDetailBinding, data: LittleVideoData, position: Int) {
        onBind.invoke(binding, data, position)
    }

    /**
     * Passes the URL in an Intent extra keyed "url", along with FeedWebViewActivity's class, to
     * action. A null view, URL or action means nothing is launched.
     */
    fun startFeedWebViewActivity(v: View?, url: String?) {
        if (url == null || v == null) {
            return
        }
        Logger.d(TAG, "startFeedWebViewActivity")
        val info = Intent()
        info.putExtra("url", url)
        action?.onFeedWebViewActivity(info, FeedWebViewActivity::class.java)
    }

    /**
     * BIG_PICTURE, HORIZONTAL_VIDEO and VERTICAL_VIDEO are the subType values compared in bind.
     */
    companion object {
        const val TAG = "LittleVideoDetailAdViewHolder"
        const val BIG_PICTURE = 4
        const val HORIZONTAL_VIDEO = 11
        const val VERTICAL_VIDEO = 12

        /**
         * The click of the ad root and the download button (HistoryItemClickListener, mode 0). Any
         * exception thrown while tracking is caught and logged, so a click never crashes the list.
         */
        @JvmStatic
        fun handleDownloadButtonClick(
            button: HnDownloadButton, holder: LittleVideoDetailAdViewHolder, item: LittleVideoData,
            position: Int, source: String?, clickedView: View
        ) {
            try {
                // "1" marks a click on the download button, "0" a click elsewhere on the ad
                holder.trackAdClick(item, position, source, if (clickedView == button) "1" else "0")
                Logger.d(TAG, "\$ \u25b7\u25b7\u25b7\u25b7\u25b7\u25b7 onAdClicked  $clickedView")
            } catch (e: Exception) {
                Logger.d(TAG, "\$ \u25b7\u25b7\u25b7\u25b7\u25b7\u25b7 onAdClicked exception", e.message)
            }
        }

        /** The long click of the whole item (AdLongClickListener, type 0). */
        @JvmStatic
        fun onAdLongClick(holder: LittleVideoDetailAdViewHolder, view: View): Boolean {
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            holder.adListener?.onLongPress()
            return true
        }

        /** The long click of the ad root view (AdLongClickListener, type 1). */
        @JvmStatic
        fun onAdContentLongClick(holder: LittleVideoDetailAdViewHolder, view: View): Boolean {
            // Behaves the same as onAdLongClick, which lets both long-click listeners share the
            // same effect.
            holder.adListener?.onLongPress()
            return true
        }
    }

    /**
     * The long-click listeners are set once per holder here, not on every bind, because they reach
     * item data only through this holder.
     */
    init {
        action = clickAction
        binding.clItem.setOnLongClickListener(AdLongClickListener(this, 0))
        binding.adRootView.setOnLongClickListener(AdLongClickListener(this, 1))
    }
}
