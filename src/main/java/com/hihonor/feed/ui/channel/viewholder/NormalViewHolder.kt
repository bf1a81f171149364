/*
 * Base RecyclerView holder for feed cards. It keeps a data binding and an optional click action,
 * and gives subclasses empty bind and attach/detach hooks to override. Its shared helpers load
 * card images with a fixed placeholder and bitmap format, and route ad clicks to the action's
 * onItemClick. They also restyle ad views for one calendar scene and hand web-page Intents to the
 * action's onFeedWebViewActivity. Every click-driven path goes through action, so none of them has
 * any effect while it is null.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemSixElementsBinding
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListData
import com.hihonor.feed.ui.viewbinding.updateAdFlagViewBg
import com.hihonor.feed.utils.AndroidUtil
import com.hihonor.feed.webview.base.FeedWebViewActivity
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hwresources.R
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

@NBSInstrumented
open class NormalViewHolder<V : ViewDataBinding>(
    dataBinding: V,
    clickAction: NoDoubleClickAction?,
    parentPosition: String? = null
): RecyclerView.ViewHolder(dataBinding.root) {

    var isFirstItem: Boolean = false

    var isLastItem: Boolean = false

    /**
     * This is mutable, but itemView was fixed to the constructor binding's root, so assigning
     * another binding does not change the view RecyclerView lays out.
     */
    var binding: V = dataBinding

    /**
     * Both ad clicks and web-page requests are forwarded here; when it is null, they are silently
     * dropped.
     */
    var action: NoDoubleClickAction? = clickAction

    var parentPosition: String? = parentPosition

    companion object {
        private const val TAG: String = "NormalViewHolder"
    }

    /**
     * This is a no-op default, so a holder that never shows this data shape does not have to
     * override it.
     */
    open fun bindViewHolder(
        position: Int,
        item: InfoStream,
        exposurePage: Pair<String, String>? = null,
        topTab: TopTab? = null,
        fromResource: FromResource? = null,
        isChannelPage: Boolean = false
    ) {

    }

    /**
     * Calling with FeedVideoDetailListData but without the two callbacks resolves to this
     * overload; passing both callbacks selects the next one.
     */
    open fun bindViewHolder(
        position: Int,
        data: FeedVideoDetailListData,
        exposurePage: Pair<String, String>? = null,
        topTab: TopTab? = null,
        fromResource: FromResource? = null,
        isFromDetailFeeds: Boolean = false
    ) {

    }

    open fun bindViewHolder(
        position: Int,
        data: FeedVideoDetailListData,
        exposurePage: Pair<String, String>? = null,
        topTab: TopTab? = null,
        fromResource: FromResource? = null,
        isChannel: Boolean = false,
        videoStateCallback: Function1<Int, Unit>,
        replayCallBack: Function1<Int, Unit>
    ) {

    }

    fun loadImageUrl(
        imageView: HwImageView,
        url: Any?,
        sCardSurface: BitmapTransformation? = null,
        isChannelPage: Boolean = false
    ) {
        Logger.d(TAG, "loadImageUrl isChannelPage:$isChannelPage")
        // Drawing is clipped to the view's outline, so the loaded image follows the outline shape
        // instead of spilling past it.
        imageView.setClipToOutline(true)

        imageView.loadFeedImage(url) {
            context = imageView
            // The transformation is set only when one is passed in, wrapped as a one-element
            // array.
            sCardSurface?.let { transformation = arrayOf(it) }
            // The same default drawable is shown while loading and when loading fails.
            placeHolderResId = com.hihonor.feed.R.drawable.shape_avatar_icon_bg_default
            errorResId = com.hihonor.feed.R.drawable.shape_avatar_icon_bg_default
            crossFade = !AndroidUtil.isLowMagicVersion71
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap
            // memory but drops the alpha channel.
            format = Bitmap.Config.RGB_565
        }
    }

    /**
     * 视图附着到窗口时调用，子类可覆写
     */
    open fun onViewAttachedToWindow() {
    }

    open fun onViewDetachedFromWindow() {
    }

    /**
     * 图文卡片广告的广告点击回调监听
     *
     * @param ad                    广告数据
     * @param pictureTextAdRootView 广告图文信息内容容器
     * @param hnDownloadButton      应用广告中“下载按钮”
     */
    fun setAdListener(
        ad: PictureTextExpressAd?,
        pictureTextAdRootView: PictureTextAdRootView,
        hnDownloadButton: HnDownloadButton
    ) {
        // With a null ad, no listener is attached, and any listeners set on these views earlier
        // are kept.
        if (null != ad) {
            // 图文卡片广告点击回调
            val clickListener = View.OnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                Logger.d(TAG, "$ \u25b7\u25b7\u25b7\u25b7\u25b7\u25b7 onAdClicked  $view")
                // layoutPosition is read when the click happens, not at bind time, so it reflects
                // any item moves since binding.
                action?.onItemClick(view, this.layoutPosition)
                NBSActionInstrumentation.onClickEventExit()
            }
            // The card body and the download button share one listener, so a click on either
            // reaches onItemClick in the same way.
            pictureTextAdRootView.setOnClickListener(clickListener)
            hnDownloadButton.setOnClickListener(clickListener)
        }
    }

    /**
     * 根据sceneCode设置对应的样式
     *
     * @param sceneCode     广告场景
     *
     */
    @Suppress("CognitiveComplexMethod", "LongParameterList")
    fun setModelStyleFromSceneCode(
        tvTitle: TextView,
        adDesc: TextView? = null,
        slideCancel: AdFlagCloseView? = null,
        cancelImage: HwImageView? = null,
        divider: View? = null,
        clItem: View? = null,
        clSixElementsInclude: ItemSixElementsBinding? = null,
        adFlagView: AdFlagCloseView? = null,
        sceneCode: String?
    ) {
        // Only this exact scene code restyles the views. Any other value, including null, leaves
        // them untouched, so styles applied on an earlier bind are not reset here.
        if (sceneCode == "calendarStarSign") {
            // 日历：星座-星座运势
            val color = serviceCoreGlobalContext.getColor(R.color.magic_color_text_secondary_dark)
            tvTitle.setTextColor(serviceCoreGlobalContext.getColor(R.color.magic_text_primary_dark))
            adDesc?.setTextColor(serviceCoreGlobalContext.getColor(R.color.magic_color_text_tertiary_dark))
            slideCancel?.setCloseIconDrawable(serviceCoreGlobalContext.getDrawable(com.hihonor.uikit.hniconpubliccommon.R.drawable.icsvg_public_cancel_regular))
            cancelImage?.setImageResource(com.hihonor.uikit.hniconpubliccommon.R.drawable.icsvg_public_cancel_regular)
            divider?.setBackgroundColor(serviceCoreGlobalContext
                .getColor(R.color.magic_color_divider_horizontal_dark))
            clItem?.background = serviceCoreGlobalContext
                .getDrawable(com.hihonor.feed.R.drawable.selector_item_click_transparent)
            clSixElementsInclude?.let {
                it.tvApplyName.setTextColor(color)
                it.tvApplicationVersion.setTextColor(color)
                it.tvVersion.setTextColor(color)
                it.textDividerVersion.setTextColor(color)
                it.tvPrivacy.setTextColor(color)
                it.textDividerPrivacy.setTextColor(color)
                it.tvPermissions.setTextColor(color)
                it.textDividerPermissions.setTextColor(color)
                it.tvSource.setTextColor(color)
            }
            adFlagView?.updateAdFlagViewBg(
                serviceCoreGlobalContext
                    .getDrawable(com.hihonor.feed.R.drawable.ad_table_control_normal_radius)
            )
        }
    }


    /**
     * 通过点击回调打开网页页面
     */
    fun startFeedWebViewActivity(view: View?, url: String?) {
        // If either argument is null, the method returns before anything is logged or built.
        if (url == null || view == null) {
            return
        }
        Logger.d(TAG, "startFeedWebViewActivity " + action)
        val intent = Intent()
        // The address travels only as the "url" extra. The Intent gets no target here; the
        // activity class is passed to the action separately.
        intent.putExtra("url", url)
        if (action != null) {
            action?.onFeedWebViewActivity(intent, FeedWebViewActivity::class.java)
        }
    }
}
