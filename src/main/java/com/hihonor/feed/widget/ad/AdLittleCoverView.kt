/*
 * Shows a picture-and-text ad with a small cover image, fills it from an InfoStream item and
 * passes user actions to a single AdViewListener. bindAdData is the main path: it gives the ad
 * object to the SDK root view, close flag and download button, loads the cover, wires the dislike
 * callbacks, shows or hides the app detail row, sizes the cover for the device, then attaches the
 * inflated root on the first bind. reloadImg reuses the item kept by the last bindAdData. Ad
 * clicks, download clicks and detail links all go through adViewListener, which stays null until
 * addAdViewListener is called.
 */
package com.hihonor.feed.widget.ad

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import com.hihonor.adsdk.base.bean.DislikeInfo
import com.hihonor.adsdk.base.callback.DislikeItemClickListener
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.R
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemAdLittleCoverBinding
import com.hihonor.feed.image.OnFeedImageListener
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.ui.feedback.FeedBackHwPopupWindowManager
import com.hihonor.feed.ui.viewbinding.updateDownLoadView
import com.hihonor.feed.ui.viewbinding.updateFlagCloseView
import com.hihonor.feed.ui.viewbinding.updatePictureTextAdRootView
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.utils.dip_8
import com.hihonor.feed.webview.base.FeedWebViewActivity
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

@SuppressLint("UseCompatLoadingForDrawables")
class AdLittleCoverView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseAdView(context, attr, defStyleAttr) {

    /**
     * Assigned by initView during init, so it is ready before any public method runs.
     */
    lateinit var binding: ItemAdLittleCoverBinding
    /**
     * Last item given to bindAdData; reloadImg reads its cover URL, and passes null if no bind has
     * happened yet.
     */
    private var data: InfoStream? = null
    private var adViewListener: AdViewListener? = null
    /**
     * True after the last cover load reported failure and false after a success; a load still in
     * progress leaves it unchanged.
     */
    var hasLoadFailed = false

    init {
        initView()
    }

    /**
     * Clips the image to its outline and adds the transformation only when one is given. The same
     * drawable serves as placeholder and error image. Cross-fade is off on the low magic version,
     * and the caller's block becomes the request listener.
     */
    private fun loadImageUrl(
        imageView: HwImageView,
        url: Any?,
        sCardSurface: BitmapTransformation? = null,
        listener: OnFeedImageListener.() -> Unit
    ) {
        imageView.clipToOutline = true
        imageView.loadFeedImage(url) {
            context = imageView
            if (sCardSurface != null) {
                transformation = arrayOf(sCardSurface)
            }
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
            crossFade = !AndroidUtil.isLowMagicVersion71
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888 and has no alpha
            // channel.
            format = Bitmap.Config.RGB_565
            requestListener(listener)
        }
    }

    private fun initView() {
        // Inflated with no parent and attachToRoot false, so the root is not in this view yet;
        // bindAdData adds it on the first bind.
        binding = ItemAdLittleCoverBinding.inflate(LayoutInflater.from(context), null, false)
        binding.apply {
            setChildViewMargin(divider, 0, context.resources.getDimension(R.dimen.ui_16_dip).toInt(), 0, 0)
        }
    }

    /**
     * Requests the cover again with the same fail and success handlers as bindAdData, so a retry
     * that succeeds clears hasLoadFailed.
     */
    fun reloadImg() {
        loadImageUrl(binding.rivCover, data?.coverAdImageUrl(0)) {
            onFail {
                hasLoadFailed = true
            }
            onSuccess {
                hasLoadFailed = false
            }
        }
    }

    /**
     *    item                 数据实体
     *    showItemDivider      是否显示分割线
     */
    fun bindAdData(
        item: InfoStream,
        showItemDivider: Boolean
    ) {
        // The SDK views are updated only when the item carries an ad object; otherwise they keep
        // the state of an earlier bind.
        item.adData?.data?.let {
            binding.adLayout.updatePictureTextAdRootView(it)
            binding.adCloseView.updateFlagCloseView(it)
            binding.adDownload.updateDownLoadView(it)
        }
        data = item
        binding.adLayout.background =
            ResourceUtils.getDrawableSafely(serviceCoreGlobalContext, R.drawable.web_news_selector_item_click)

        // Sets left and right padding to dip_8 and keeps the existing top and bottom padding.
        binding.clItem.setPadding(dip_8, binding.clItem.paddingTop, dip_8, binding.clItem.paddingBottom)

        loadImageUrl(binding.rivCover, item.coverAdImageUrl(0)) {
            onFail {
                hasLoadFailed = true
            }
            onSuccess {
                hasLoadFailed = false
            }
        }
        setChildViewShow(binding.divider, showItemDivider)

        binding.adLayout.setAdCloseView(binding.adCloseView)
        val adFlagCloseView: AdFlagCloseView = binding.adFlagView
        //设置不喜欢的回调
        binding.adLayout.setDislikeItemClickListener(
            object : DislikeItemClickListener {
                override fun onCancel() {
                    Logger.d(TAG, "onCancel")

                    // 恢复状态
                    FeedBackHwPopupWindowManager.getInstance().setAdFlayCloseView(null)
                }

                // Releases the SDK ad object first, then reports the dislike with the chosen
                // reason text, which is null when dislikeInfo is null.
                override fun onFeedItemClick(pos: Int, dislikeInfo: DislikeInfo?, view: View) {
                    val data = item
                    val baseView = this@AdLittleCoverView
                    data.adData?.data?.release()

                    baseView.adViewListener?.onDislikeClick(data.adData, dislikeInfo?.text)
                }

                // Registers the close view with the popup manager while the dislike menu is open;
                // onCancel clears it again by passing null.
                override fun onShow() {
                    Logger.d(TAG, "onShow")

                    FeedBackHwPopupWindowManager.getInstance().setAdFlayCloseView(binding.adCloseView)
                    adViewListener?.onDislikeShow(item.adData)
                }
            }
        )

        item.adData?.data?.let {
            // A promotionPurpose of 0 shows the app detail row with brand, developer, version and
            // links; any other value hides the row.
            if (it.promotionPurpose != 0) {
                binding.clSixElementsInclude.clSixElements.visibility = GONE
                binding.clSixElementsInclude.tvApplyName.visibility = GONE
                Logger.d("Non download advertising")
            } else {
                binding.clSixElementsInclude.clSixElements.visibility = VISIBLE
                binding.clSixElementsInclude.tvApplyName.visibility = VISIBLE
                binding.clSixElementsInclude.tvApplyName.text = it.brand + " " + it.developerName
                // 原生广告此处为应用版本号
                val version: String? = it.appVersion
                // 对参数进行一次有效性判断
                if (version != null) {
                    binding.clSixElementsInclude.tvVersion.text = version
                } else {
                    binding.clSixElementsInclude.tvVersion.text = ""
                }
                // Each link handler passes its URL to startFeedWebViewActivity, which does nothing
                // when the URL is null.
                binding.clSixElementsInclude.tvPrivacy.setOnClickListener { view ->
                    startFeedWebViewActivity(view, it.privacyAgreementUrl)
                }
                binding.clSixElementsInclude.tvPermissions.setOnClickListener { view ->
                    startFeedWebViewActivity(view, it.permissionsUrl)
                }
                // The source link uses introUrl when it is set and falls back to homePage
                // otherwise.
                binding.clSixElementsInclude.tvSource.setOnClickListener { view ->
                    if (it.introUrl != null) {
                        startFeedWebViewActivity(view, it.introUrl)
                    } else {
                        startFeedWebViewActivity(view, it.homePage)
                    }
                }
            }
        }
        // On Tahiti or a pad, the cover is 144 by 96 dip, the title is pinned to the parent top
        // and the info block sits between the title and the parent bottom. Otherwise the cover is
        // 108 by 72 dip and the title bottom is tied to the app name top. Both sizes keep a 3:2
        // ratio.
        if (DeviceUtils.isOpenTahitiOrPad()) {
            binding.clRightCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width =
                    binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_144_dip)
                height =
                    binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_96_dip)
            }
            // clone copies the current constraints of clItem, so applyTo changes only the anchors
            // that are listed here.
            ConstraintSet().apply {
                clone(binding.clItem)
                clear(R.id.tv_title, ConstraintSet.BOTTOM)
                connect(R.id.tv_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                clear(R.id.layout_info, ConstraintSet.TOP)
                connect(R.id.layout_info, ConstraintSet.TOP, R.id.tv_title, ConstraintSet.BOTTOM)
                connect(R.id.layout_info, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }.applyTo(binding.clItem)
        } else {
            binding.clRightCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width =
                    binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_108_dip)
                height =
                    binding.rivCover.context.resources.getDimensionPixelSize(R.dimen.ui_72_dip)
            }
            ConstraintSet().apply {
                clone(binding.clItem)
                connect(R.id.tv_title, ConstraintSet.BOTTOM, R.id.tv_apply_name, ConstraintSet.TOP)
                connect(R.id.layout_info, ConstraintSet.TOP, R.id.tv_title, ConstraintSet.BOTTOM)
            }.applyTo(binding.clItem)
        }
        AdUtil.updateBindStateAndPosition(0, item.adData)

        binding.clItem.data = item.adData
        // Always false in this view, so isChannelPage is always bound as false.
        val channel = false
        setAdListener(item, binding.adLayout, binding.adDownload)
        binding.data = item.adData
        binding.isChannelPage = channel
        // On the first bind, the root is removed from any old parent, because a View can have only
        // one parent, and then added. On later binds, executePendingBindings applies the new
        // binding variables now instead of waiting for the next frame.
        if (childCount == 0) {
            val parent: ViewParent? = binding.root.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeAllViews()
            }
            addView(binding.root)
        } else {
            binding.executePendingBindings()
        }
    }

    fun removeAdViewListener() {
        adViewListener = null
    }

    fun addAdViewListener(listener: AdViewListener) {
        adViewListener = listener
    }

    /**
     * One listener serves both the ad body and the download button; the boolean tells whether the
     * click came from the download button. It is set only when the item carries an ad object.
     */
    fun setAdListener(
        data: InfoStream,
        pictureTextAdRootView: PictureTextAdRootView,
        hnDownloadButton: HnDownloadButton
    ) {
        data.adData?.data?.also {
            val clickListener = View.OnClickListener { view ->
                Logger.d(TAG, "$ ▷▷▷▷▷▷ onAdClicked  $view")
                adViewListener?.onAdItemClick(data, view is HnDownloadButton)
            }
            pictureTextAdRootView.setOnClickListener(clickListener)
            hnDownloadButton.setOnClickListener(clickListener)
        }
    }

    /**
     * Returns without action when either argument is null. Otherwise it builds an Intent with the
     * URL under the "url" key and passes it, with FeedWebViewActivity as the target, to the
     * listener. This view starts nothing itself, so with no listener the click is dropped.
     */
    fun startFeedWebViewActivity(view: View?, urlPage: String?) {
        if (urlPage == null || view == null) {
            return
        }
        Logger.d(TAG, "startFeedWebViewActivity")
        Intent().apply {
            putExtra("url", urlPage)
            adViewListener?.onWebUrlClick(this, FeedWebViewActivity::class.java)
        }
    }

    companion object {
        const val TAG = "AdLittleCoverView"
    }
}
