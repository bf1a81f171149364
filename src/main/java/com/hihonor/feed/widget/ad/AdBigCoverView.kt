/*
 * Renders one large-cover advertisement card in the feed, with a brand/developer line, an app
 * version and privacy, permissions and intro links. bindAdData fills the inflated binding from an
 * InfoStream, starts the cover image load, wires the dislike popup callbacks and installs click
 * listeners. Every click goes through a companion function that reports to the AdViewListener set
 * by addAdViewListener. Link clicks become an Intent with a "url" extra that is handed to that
 * listener, so the listener must be set before clicks arrive or they are dropped. hasLoadFailed
 * records the result of the latest cover load, and reloadImg repeats that load for the last bound
 * item.
 */
package com.hihonor.feed.widget.ad

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdBigCoverBinding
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
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

@NBSInstrumented
class AdBigCoverView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseAdView(context, attr, defStyleAttr){

    /**
     * Assigned in initView, which the init block calls, so it is ready before any other method
     * runs.
     */
    lateinit var binding: ItemAdBigCoverBinding

    private var adViewListener: AdViewListener? = null

    /**
     * Set by the cover-load callbacks: true after a failure and false after a success. Callers can
     * read it to decide whether to call reloadImg.
     */
    var hasLoadFailed = false

    /**
     * Last item passed to bindAdData, kept only for reloadImg. It is null before the first bind,
     * so reloadImg then requests a null URL.
     */
    private var data: InfoStream? = null

    companion object {
        const val TAG: String = "AdBigCoverView"
        @JvmStatic
        fun onIntroClick(
            dataBean: PictureTextExpressAd,
            bigCard: AdBigCoverView,
            v: View?
        ) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // When introUrl is null the home page is opened instead. If both are null,
            // startFeedWebViewActivity returns and nothing happens.
            if (dataBean.introUrl != null) {
                bigCard.startFeedWebViewActivity(v, dataBean.introUrl)
            } else {
                bigCard.startFeedWebViewActivity(v, dataBean.homePage)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun onPermissionsClick(
            dataBean: PictureTextExpressAd,
            bigCard: AdBigCoverView,
            v: View?
        ) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // This is a plain let, not ?.let, so it runs even when the URL is null. The null is
            // filtered out inside startFeedWebViewActivity.
            dataBean.permissionsUrl.let { bigCard.startFeedWebViewActivity(v, it) }
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun onPrivacyClick(
            dataBean: PictureTextExpressAd,
            bigCard: AdBigCoverView,
            v: View?
        ) {
            NBSActionInstrumentation.onClickEventEnter(v)
            dataBean.privacyAgreementUrl.let { bigCard.startFeedWebViewActivity(v, it) }
            NBSActionInstrumentation.onClickEventExit()
        }

        @JvmStatic
        fun onAdClick(
            bigCard: AdBigCoverView,
            infoStream: InfoStream,
            v: View?
        ) {
            NBSActionInstrumentation.onClickEventEnter(v)
            Logger.d(TAG, "$" + " \u25b7\u25b7\u25b7\u25b7\u25b7\u25b7 onAdClicked  " + v)
            val isDownload: Boolean
            // The same handler serves the card root and the download button, and the view type
            // tells them apart. With no listener set, the click is only logged.
            bigCard.adViewListener?.let {
                isDownload = (v is HnDownloadButton)
                it.onAdItemClick(infoStream, isDownload)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }


    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = ItemAdBigCoverBinding.inflate(inflater, null, true)
        // Gives the divider a top margin of ui_16_dip and zero on the other sides.
        setChildViewMargin(binding.divider, 0, context.resources.getDimension(R.dimen.ui_16_dip).toInt(), 0, 0)
    }

    private fun loadImageUrl(
        imageView: HwImageView,
        url: Any?,
        sCardSurface: BitmapTransformation? = null,
        listener: OnFeedImageListener.() -> Unit
    ) {
        // Clips the drawn image to the view's outline, so the cover follows the outline shape of
        // the view.
        imageView.clipToOutline = true
        imageView.loadFeedImage(url) {
            context = imageView
            sCardSurface?.let {
                transformation = arrayOf(it)
            }
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
            // Cross-fade is turned off whenever AndroidUtil.isLowMagicVersion71 is true. RGB_565
            // stores 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory but
            // drops alpha.
            crossFade = AndroidUtil.isLowMagicVersion71.not()
            format = Bitmap.Config.RGB_565

            requestListener(listener)
        }
    }

    fun addAdViewListener(listener: AdViewListener) {
        this.adViewListener = listener

    }

    /**
     * Can be called again on the same view for a new item. Everything set here is overwritten each
     * time, and the root is attached only on the first call.
     */
    fun bindAdData(item: InfoStream, isHideDivide: Boolean) {
        val adBean = item.adData?.data

        // With no ad bean, the root view, close flag and download button keep whatever an earlier
        // bind gave them.
        if (null != adBean) {
            binding.adLayout.updatePictureTextAdRootView(adBean)
            binding.adCloseView.updateFlagCloseView(adBean)
            binding.adDownload.updateDownLoadView(adBean)
        }
        data = item

        binding.adLayout
            .background = ResourceUtils.getDrawableSafely(
            serviceCoreGlobalContext,
            R.drawable.web_news_selector_item_click
        )
        binding.clItem.setPadding(dip_8, binding.clItem.paddingTop, dip_8, binding.clItem.paddingBottom)

        loadImageUrl(binding.rivCover, item.coverAdImageUrl(0)) {
            onFail {
                hasLoadFailed = true
            }
            onSuccess {
                hasLoadFailed = false
            }
        }

        setChildViewShow(binding.divider, isHideDivide)

        binding.adLayout.setAdCloseView(binding.adCloseView)

        binding.adLayout.setDislikeItemClickListener(object : DislikeItemClickListener {


            override fun onFeedItemClick(
                i: Int,
                dislikeInfo: DislikeInfo?,
                view: View?
            ) {
                Logger.d("setDislikeItemClickListener ")
                // The ad's data is released before the listener hears about the dislike. The
                // reason passed on is the chosen DislikeInfo's text, or null when none is given.
                item.adData?.data?.release()
                adViewListener?.onDislikeClick(item.adData, dislikeInfo?.text)

            }

            override fun onShow() {
                Logger.d(TAG, "onShow")
                // The close view is registered with the popup manager while the dislike popup
                // shows, and cleared to null on cancel.
                FeedBackHwPopupWindowManager.getInstance().setAdFlayCloseView(binding.adCloseView)
                adViewListener?.onDislikeShow(item.adData)
            }

            override fun onCancel() {
                Logger.d(TAG, "onCancel")
                FeedBackHwPopupWindowManager.getInstance().setAdFlayCloseView(null)
            }
        })
        // The advertising label is added only when adFlag is non-zero. For example, brand "A" and
        // developer "B" give "A <label> B" with a flag, or "A B" when the flag is 0.
        item.adData?.data?.let { adData ->
            val advertisingStr = if (adData.adFlag != 0) {
                " " + serviceCoreGlobalContext.getString(R.string.feed_advertisement)
            } else {
                ""
            }
            val adt = adData.brand + advertisingStr + " " + adData.developerName
            binding.clSixElementsInclude.tvApplyName.text = adt
            // A null appVersion clears the text, so a recycled view never shows an older item's
            // version.
            binding.clSixElementsInclude.tvVersion.text = adData.appVersion ?: ""
            binding.clSixElementsInclude.tvPrivacy.setOnClickListener { AdBigCoverView.onPrivacyClick(adData, this, it) }
            binding.clSixElementsInclude.tvPermissions.setOnClickListener { AdBigCoverView.onPermissionsClick(adData, this, it) }
            binding.clSixElementsInclude.tvSource.setOnClickListener { AdBigCoverView.onIntroClick(adData, this, it) }
        }
        AdUtil.updateBindStateAndPosition(0, item.adData)


        binding.clItem.setMediaAdData(item.adData)
        setAdListener(item, binding.adLayout, binding.adDownload)

        binding.data = item.adData
        binding.isChannelPage = false
        // A view can have only one parent, and addView throws if the child already has one, so the
        // root is first detached from any old parent. On later binds the root is already attached,
        // so pending data-binding changes are applied at once instead of on the next frame.
        if (childCount == 0) {
            binding.root.parent?.let {
                (it as? ViewGroup)?.removeAllViews()
            }
            addView(binding.root)
        } else {
            binding.executePendingBindings()
        }
    }

    fun reloadImg(){
        loadImageUrl(binding.rivCover, data?.coverAdImageUrl(0)) {
            onFail {
                hasLoadFailed = true
            }
            onSuccess {
                hasLoadFailed = false
            }
        }
    }

    fun setAdListener(
        data: InfoStream,
        pictureTextAdRootView: PictureTextAdRootView,
        hnDownloadButton: HnDownloadButton
    ) {
        // With no ad data, the method returns before installing listeners, so listeners from an
        // earlier bind stay in place.
        data.adData?.data ?: return

        // One listener instance is shared by both views, and onAdClick uses the view's type to
        // report whether it was a download click.
        View.OnClickListener {
            onAdClick(this@AdBigCoverView, data, it)
        }.let {
            pictureTextAdRootView.setOnClickListener(it)
            hnDownloadButton.setOnClickListener(it)
        }
    }

    fun startFeedWebViewActivity(v: View?, url: String?) {
        // A missing URL or view ends the call silently, which is what makes the null URLs from the
        // link handlers harmless.
        if(url == null || v == null){
            return
        }
        Logger.d(TAG, "startFeedWebViewActivity")
        // The intent has no component set. The target activity class goes to the listener
        // separately, and the listener decides how to launch it.
        val intent = Intent()
        intent.putExtra("url", url)
        adViewListener?.onWebUrlClick(intent, FeedWebViewActivity::class.java)

    }
}
