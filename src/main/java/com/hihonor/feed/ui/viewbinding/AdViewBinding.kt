/*
 * Extension functions that style the widgets of a picture-text feed ad. updateDownLoadView always
 * binds the ad to the download button. Only when AdWidgetStyleConfigManager has a cached style
 * config does it go on to pick idle and done text, background and text color from that config. The
 * other functions make the close flag transparent and unpadded, toggle its visibility, set its
 * background, or pass the ad to the root view. No state is kept between calls.
 */
package com.hihonor.feed.ui.viewbinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.hihonor.adsdk.base.R
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd
import com.hihonor.adsdk.base.widget.base.AdFlagCloseView
import com.hihonor.adsdk.base.widget.download.HnDownloadButton
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.config.AdWidgetStyleConfigManager
import com.hihonor.servicecore.utils.Logger

/**
 * 更新应用下载视图
 */
fun HnDownloadButton.updateDownLoadView(ad: PictureTextExpressAd, isVideoNotLive: Boolean = false) {
    val view = this
    Logger.d("updateDownLoadView ad ${ad.adId}")
    Logger.d("updateDownLoadView ad ${ad.title}")
    Logger.d("updateDownLoadView ad ${ad.brand}")
    Logger.d("updateDownLoadView ad ${ad.appPackage}")
    Logger.d("updateDownLoadView ad $ad")
    val widgetStyleInfo = AdWidgetStyleConfigManager.getConfigCache()
    // The ad is bound before the config check, so the button still gets its ad when no style
    // config is cached and the function returns early.
    view.setBaseAd(ad)
    //get style info
    if (widgetStyleInfo == null) {
        Logger.d("updateDownLoadView ad widget style info is null")
        return
    }
    val liveliness = widgetStyleInfo.liveliness
    val download = widgetStyleInfo.download
    val filledBg = R.drawable.honor_ads_hwbutton_emphasize_magic
    val filledColor = R.color.honor_ads_hwbutton_selector_text_emphasize_magic
    // Video ads that are not live use a feed-specific unfilled background. The filled background
    // and both text colors are the same in either case.
    val unfilledBg: Int = if (isVideoNotLive) {
        com.hihonor.feed.R.drawable.little_video_ads_background_drawable
    } else {
        R.drawable.honor_ads_hwbutton_default_magic
    }
    val unfilledColor = R.color.honor_ads_hwbutton_selector_text_normal_magic
    // A nonzero promotionPurpose uses only the liveliness config and styles only the idle state. A
    // promotionPurpose of 0 uses the download config and styles both the idle and done states.
    if (ad.promotionPurpose != 0) {
        if (liveliness != null && !liveliness.openText.isNullOrEmpty()) {
            view.setIdleText(liveliness.openText)
        }
        // Only openStyle "2" selects the filled look. A null liveliness or any other value falls
        // back to unfilled.
        val openStyle = liveliness != null && liveliness.openStyle == "2"
        view.setIdleBackgroundResource(if (!openStyle) unfilledBg else filledBg)
        view.setIdleColor(
            view.context.resources.getColorStateList(
                if (!openStyle) unfilledColor else filledColor, null
            )
        )
    } else {
        if (download != null && !download.installText.isNullOrEmpty()) {
            view.setIdleText(download.installText)
        }
        if (download != null && !download.openText.isNullOrEmpty()) {
            view.setDoneText(download.openText)
        }
        val installStyle = download != null && download.installStyle == "2"
        view.setIdleBackgroundResource(if (!installStyle) unfilledBg else filledBg)
        view.setIdleColor(
            view.context.resources.getColorStateList(
                if (!installStyle) unfilledColor else filledColor, null
            )
        )
        // The default is inverted here. The done state is filled unless openStyle is "1", so a
        // missing download config gives a filled done button next to an unfilled idle one.
        val openStyle = download != null && download.openStyle == "1"
        view.setDoneBackgroundResource(if (!openStyle) filledBg else unfilledBg)
        view.setDoneColor(
            view.context.resources.getColorStateList(
                if (!openStyle) filledColor else unfilledColor, null
            )
        )
    }
}

/**
 * 更新标签样式
 */
fun AdFlagCloseView.updateFlagCloseView(ad: PictureTextExpressAd) {
    val view = this
    view.setBgColor(Color.TRANSPARENT)
    view.setViewPadding(0, 0, 0, 0)
    // The view is hidden when closeFlag is 0 and shown for any other value.
    view.isVisible = ad.closeFlag != 0
}

/**
 * 设置标签背景
 */
fun AdFlagCloseView.updateAdFlagViewBg(bg: Drawable?) {
    val view = this
    view.setBgColor(Color.TRANSPARENT)
    view.background = bg
}

/**
 * 更新图文广告根视图
 */
fun PictureTextAdRootView.updatePictureTextAdRootView(ad: PictureTextExpressAd) {
    val view = this
    Logger.d("updatePictureTextAdRootView ad ${ad.adId}")
    Logger.d("updatePictureTextAdRootView ad ${ad.title}")
    Logger.d("updatePictureTextAdRootView ad ${ad.brand}")
    Logger.d("updatePictureTextAdRootView ad ${ad.appPackage}")
    Logger.d("updatePictureTextAdRootView ad $ad")
    // No style config is read here. The ad is only logged and handed to the root view.
    view.setAd(ad)
}
