/*
 * Shows a feed advertisement with three cover images by filling an ItemAdThreeCoverBinding layout
 * from an InfoStream item. bindAdData is the entry point: it updates the ad SDK views, loads the
 * covers, picks the info row or the six-elements row, wires the dislike and click listeners, and
 * attaches the binding root on the first bind. Each cover load keeps its own failure flag.
 * hasLoadFailed reports whether any flag is set, and reloadImg retries only the failed slots using
 * the item kept from the last bind, so it must run after bindAdData. Clicks, dislikes and web
 * links are not handled here but passed out through adViewListener.
 */
package com.hihonor.feed.widget.ad

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdThreeCoverBinding
import com.hihonor.feed.image.OnFeedImageListener
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.ui.feedback.FeedBackHwPopupWindowManager
import com.hihonor.feed.ui.viewbinding.updateDownLoadView
import com.hihonor.feed.ui.viewbinding.updateFlagCloseView
import com.hihonor.feed.ui.viewbinding.updatePictureTextAdRootView
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.dip_8
import com.hihonor.feed.webview.base.FeedWebViewActivity
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import unnamed.AdCoverClickListener2

class AdThreeCoverView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAdView(context, attr, defStyleAttr) {
    /**
     * Receives dislike, item-click and web-URL events; while it is null those events are silently
     * dropped.
     */
    var adViewListener: AdViewListener? = null
    /**
     * Last bound item, kept so reloadImg can request the same URLs again; until bindAdData runs it
     * is null and reloadImg would pass null URLs.
     */
    private var data: InfoStream? = null
    /**
     * One flag per cover slot (indexes 0, 1, 2), set by that slot's onFail callback and cleared by
     * its onSuccess.
     */
    private var hasLoadFailedFirst = false
    private var hasLoadFailedSecond = false
    private var hasLoadFailedThird = false

    lateinit var binding: ItemAdThreeCoverBinding

    /**
     * The getter ignores the backing field, so assigning this property changes nothing that is
     * read back; reading is true when any slot flag is set, e.g. first false, second true, third
     * false gives true.
     */
    var hasLoadFailed = false
        get() = hasLoadFailedFirst || hasLoadFailedSecond || hasLoadFailedThird
        set(value) {
            field = value
        }

    init {
        initView()
    }

    private fun initView() {
        // Inflated without a parent; the root becomes a child of this view only in bindAdData.
        binding = ItemAdThreeCoverBinding.inflate(LayoutInflater.from(context), null, true)
        // Only the second margin argument is nonzero: the ui_16_dip dimension truncated to whole
        // pixels by toInt, e.g. 42.7 becomes 42.
        setChildViewMargin(
            binding.divider,
            0,
            context.resources.getDimension(R.dimen.ui_16_dip).toInt(),
            0,
            0
        )
    }

    private fun loadImage(item: InfoStream) {
        Logger.d(TAG, "TAG,cover_log->:%s", isRTL())

        val radius = context.resources.getDimension(com.hihonor.uikit.hwresources.R.dimen.magic_corner_radius_small)
        // In right-to-left layouts the first and third covers swap their left and right stroke
        // drawables, shape backgrounds and corner-radius patterns, so the rounded edges stay on
        // the outer sides of the row; the middle cover is left unchanged here.
        if (isRTL()) {
            binding.flCover1.setBackgroundResource(R.drawable.icon_stroke_bg_right)
            binding.ivCover1.background =
                ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.shape_three_right_cover_bg)
            binding.ivCover1.setCornerRadius(0.0f, radius, 0.0f, radius)

            binding.flCover3.setBackgroundResource(R.drawable.icon_stroke_bg_left)
            binding.ivCover3.background =
                ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.shape_three_left_cover_bg)
            binding.ivCover3.setCornerRadius(radius, 0.0f, radius, 0.0f)
        } else {
            binding.flCover1.setBackgroundResource(R.drawable.icon_stroke_bg_left)
            binding.ivCover1.background =
                ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.shape_three_left_cover_bg)
            binding.ivCover1.setCornerRadius(radius, 0.0f, radius, 0.0f)

            binding.flCover3.setBackgroundResource(R.drawable.icon_stroke_bg_right)
            binding.ivCover3.background =
                ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.shape_three_right_cover_bg)
            binding.ivCover3.setCornerRadius(0.0f, radius, 0.0f, radius)
        }

        // Each slot requests the cover URL at its own index, and its callbacks touch only that
        // slot's flag, which is what lets reloadImg retry slots one by one.
        loadImageUrl(binding.ivCover1, item.coverAdImageUrl(0)) {
            onFail {
                hasLoadFailedFirst = true
            }
            onSuccess {
                hasLoadFailedFirst = false
            }
        }

        loadImageUrl(binding.ivCover2, item.coverAdImageUrl(1)) {
            onFail {
                hasLoadFailedSecond = true
            }
            onSuccess {
                hasLoadFailedSecond = false
            }
        }

        loadImageUrl(binding.ivCover3, item.coverAdImageUrl(2)) {
            onFail {
                hasLoadFailedThird = true
            }
            onSuccess {
                hasLoadFailedThird = false
            }
        }
    }

    /**
     * Shared loader for all three covers; no caller here passes sCardSurface, so no transformation
     * is set, and the same drawable is used as both placeholder and error image.
     */
    private fun loadImageUrl(
        imageView: HwImageView,
        url: Any?,
        sCardSurface: BitmapTransformation? = null,
        listener: OnFeedImageListener.() -> Unit
    ) {
        // Clips drawing to the view outline so the loaded bitmap does not paint over the rounded
        // corners set in loadImage.
        imageView.clipToOutline = true
        loadFeedImage(imageView, url) {
            context = imageView
            sCardSurface?.let {
                transformation = arrayOf(it)
            }
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
            // Cross-fading is turned off when AndroidUtil.isLowMagicVersion71 is true.
            crossFade = !AndroidUtil.isLowMagicVersion71
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha, halving
            // bitmap memory.
            format = Bitmap.Config.RGB_565
            requestListener(listener)
        }
    }

    @Suppress("LongMethod")
    fun bindAdData(
        item: InfoStream,
        isShowDivider: Boolean
    ) {
        // The SDK-backed views are updated only when the ad payload exists; without it the rest of
        // the bind still runs.
        item.adData?.data?.let { data ->
            binding.adLayout.updatePictureTextAdRootView(data)
            binding.adCloseView.updateFlagCloseView(data)
            binding.adDownload.updateDownLoadView(data)
        }

        // Stored before the images load so that a later reloadImg uses this item's URLs.
        data = item
        binding.adLayout.background =
            ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.web_news_selector_item_click)

        // Horizontal padding is reset to dip_8 on every bind, while the vertical padding keeps its
        // current values.
        binding.clItem.setPadding(
            dip_8, binding.clItem.paddingTop,
            dip_8, binding.clItem.paddingBottom
        )
        loadImage(item)
        // A promotionPurpose of 0 shows the six-elements row (name, version, privacy, permissions,
        // source) and hides clInfo; any other value does the reverse.
        item.adData?.data?.let { data ->
            if (data.promotionPurpose != 0) {
                binding.clInfo.visibility = View.VISIBLE
                binding.clSixElementsInclude.clSixElements.visibility = View.GONE
                Logger.d(TAG, "Non download advertising")
            } else {
                binding.clInfo.visibility = View.GONE
                binding.clSixElementsInclude.clSixElements.visibility = View.VISIBLE
                // With brand "X", developer "Y" and a nonzero adFlag the name reads "X
                // <feed_advertisement> Y"; with adFlag 0 it reads "X Y".
                val appChooser = if (data.adFlag != 0) {
                    " " + serviceCoreGlobalContext.getString(R.string.feed_advertisement)
                } else {
                    ""
                }
                binding.clSixElementsInclude.tvApplyName.text = data.brand + appChooser + " " + data.developerName
                // A null appVersion clears the version view, which may still show a previously
                // bound item's.
                binding.clSixElementsInclude.tvVersion.text = data.appVersion ?: ""
                // The listeners are rebuilt on every bind, so each click refers to the ad data of
                // the current item.
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener(AdCoverClickListener2(this, data, 0))
                binding.clSixElementsInclude.tvPermissions.setOnClickListener(AdCoverClickListener2(this, data, 1))
                binding.clSixElementsInclude.tvSource.setOnClickListener(AdCoverClickListener2(data, this))
            }
        }

        setChildViewShow(binding.divider, isShowDivider)
        binding.adLayout.setAdCloseView(binding.adCloseView)
        // 设置dislike监听
        binding.adLayout.setDislikeItemClickListener(object :
            DislikeItemClickListener {
            // The popup manager holds this item's close view only between onShow and onCancel;
            // clearing it here keeps it from pointing at a view whose popup was dismissed.
            override fun onCancel() {
                Logger.d(TAG, "onCancel")
                FeedBackHwPopupWindowManager.getInstance().setAdFlayCloseView(null)
            }

            override fun onFeedItemClick(
                pPosClick: Int,
                pDislikeInfo: DislikeInfo?,
                pDownloadView: View?
            ) {
                Logger.d(TAG, "setDislikeItemClickListener")
                // release runs before the dislike is reported, so listeners get item.adData after
                // its ad object has been released.
                item.adData?.data?.release()
                adViewListener?.onDislikeClick(item.adData, pDislikeInfo?.text)
            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                FeedBackHwPopupWindowManager.getInstance()
                    .setAdFlayCloseView(binding.adCloseView)
                adViewListener?.onDislikeShow(item.adData)
            }
        })

        AdUtil.updateBindStateAndPosition(0, item.adData)

        // Returns early when there is no ad payload, in which case no new click listeners are
        // attached.
        setAdListener(item, binding.adLayout, binding.adDownload)
        binding.clItem.setMediaAdData(item.adData)
        binding.data = item.adData

        binding.isChannelPage = false

        // 根视图尚未添加时，先从原父布局中移除再添加
        if (getChildCount() == 0) {
            binding.root.parent?.let {
                // A parent that is not a ViewGroup maps to null and skips removal; removeAllViews
                // clears every child of the old parent, not just this root.
                if (it is ViewGroup) it else null
            }?.run {
                removeAllViews()
            }
            addView(binding.root)
        } else {
            // Later binds only flush the pending data-binding changes, so the new binding.data and
            // isChannelPage are applied at once rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * The flags stay as they are until the new callbacks fire, so hasLoadFailed can still read
     * true while a retry is in flight.
     */
    fun reloadImg() {
        if (hasLoadFailedFirst) {
            loadImageUrl(binding.ivCover1, data?.coverAdImageUrl(0)) {
                onFail {
                    hasLoadFailedFirst = true
                }
                onSuccess {
                    hasLoadFailedFirst = false
                }
            }
        }
        if (hasLoadFailedSecond) {
            loadImageUrl(binding.ivCover2, data?.coverAdImageUrl(1)) {
                onFail {
                    hasLoadFailedSecond = true
                }
                onSuccess {
                    hasLoadFailedSecond = false
                }
            }
        }
        if (hasLoadFailedThird) {
            loadImageUrl(binding.ivCover3, data?.coverAdImageUrl(2)) {
                onFail {
                    hasLoadFailedThird = true
                }
                onSuccess {
                    hasLoadFailedThird = false
                }
            }
        }
    }

    fun addAdViewListener(listener: AdViewListener) {
        adViewListener = listener
    }

    fun setAdListener(
        data: InfoStream,
        pictureTextAdRootView: PictureTextAdRootView,
        hnDownloadButton: HnDownloadButton
    ) {
        if (data.adData?.data == null) {
            return
        }
        // The same listener serves the ad root and the download button; the boolean tells
        // onAdItemClick whether the click came from the download button.
        val listener = View.OnClickListener { view ->
            Logger.d(TAG, "$ ▷▷▷▷▷▷ onAdClicked  $view")
            adViewListener?.onAdItemClick(data, view is HnDownloadButton)
        }
        pictureTextAdRootView.setOnClickListener(listener)
        hnDownloadButton.setOnClickListener(listener)
    }

    /**
     * Does nothing when url or view is null; otherwise the URL goes into a "url" extra, and the
     * Intent, together with FeedWebViewActivity's class, is handed to adViewListener, which does
     * the launch.
     */
    fun startFeedWebViewActivity(view: View?, url: String?) {
        url?.let {
            if (view == null) {
                return
            }
            Logger.d(TAG, "startFeedWebViewActivity")
            val extra = Intent().apply {
                putExtra("url", url)
            }
            adViewListener?.onWebUrlClick(extra, FeedWebViewActivity::class.java)
        }
    }

    companion object {
        const val TAG = "AdThreeCoverView"

        /** The privacy, permissions and intro clicks of the six-elements row (AdCoverClickListener2, kinds 0, 1, 2). */
        @JvmStatic
        fun onPrivacyClick(data: PictureTextExpressAd, coverView: AdThreeCoverView, it: View?) {
            coverView.startFeedWebViewActivity(it, data.privacyAgreementUrl)
        }

        @JvmStatic
        fun onPermissionsClick(data: PictureTextExpressAd, coverView: AdThreeCoverView, it: View?) {
            coverView.startFeedWebViewActivity(it, data.permissionsUrl)
        }

        @JvmStatic
        fun onIntroClick(data: PictureTextExpressAd, coverView: AdThreeCoverView, it: View?) {
            // Falls back to homePage when introUrl is null; if both are null,
            // startFeedWebViewActivity does nothing.
            if (data.introUrl != null) {
                coverView.startFeedWebViewActivity(it, data.introUrl)
            } else {
                coverView.startFeedWebViewActivity(it, data.homePage)
            }
        }
    }
}
