/*
 * Picks and builds the ad view for one feed item. It returns a video view when the item's ad data
 * has video, otherwise a cover view chosen by the data's sub type, or null when nothing matches.
 * Each builder creates a fresh view, registers the listener passed to the constructor and then
 * binds the item with the info switch flag, so every view returned reports to that one shared
 * listener.
 */
package com.hihonor.feed.ui.weather.nested

import android.content.Context
import android.view.View
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.widget.ad.AdBigCoverView
import com.hihonor.feed.widget.ad.AdLittleCoverView
import com.hihonor.feed.widget.ad.AdThreeCoverView
import com.hihonor.feed.widget.ad.AdVideoView
import com.hihonor.feed.widget.ad.AdViewListener

class WeatherFixAdManager(val listener: AdViewListener) {

    /**
     * Video outranks sub type: an item with video gets the video view whatever its sub type.
     * Without video, sub type 5 maps to the little cover, 4 to the big cover and 6 to the
     * three-image view; sub type 4, for example, yields an AdBigCoverView. Missing ad data,
     * missing inner data or any other sub type returns null, so callers must cope with no view.
     */
    fun getFixAdView(context: Context, infoStream: InfoStream, isInfoSwitchOpen: Boolean): View? {
        val mediaAdData = infoStream.adData
        val pictureTextData = mediaAdData?.data
        if (pictureTextData != null && pictureTextData.hasVideo()) {
            return getAdVideoView(context, infoStream, isInfoSwitchOpen)
        }
        // 展示样式
        val adPlacesType = if (mediaAdData != null && pictureTextData != null) {
            pictureTextData.getSubType()
        } else null
        return if (adPlacesType != null && adPlacesType == 5) {
            getAdLittleCoverView(context, infoStream, isInfoSwitchOpen)
        } else if (adPlacesType != null && adPlacesType == 4) {
            getAdBigCoverView(context, infoStream, isInfoSwitchOpen)
        } else if (adPlacesType != null && adPlacesType == 6) {
            getAdThreeCoverView(context, infoStream, isInfoSwitchOpen)
        } else {
            null
        }
    }

    /**
     * 大封面广告视图
     */
    private fun getAdBigCoverView(
        context: Context,
        infoStream: InfoStream,
        isInfoSwitchOpen: Boolean
    ): AdBigCoverView {
        // All four builders keep the same order: the listener is registered first, then the data
        // is bound.
        return AdBigCoverView(context).apply {
            addAdViewListener(listener)
            bindAdData(infoStream, isInfoSwitchOpen)
        }
    }

    /**
     * 小封面广告视图
     */
    private fun getAdLittleCoverView(
        context: Context,
        infoStream: InfoStream,
        isInfoSwitchOpen: Boolean
    ): AdLittleCoverView {
        return AdLittleCoverView(context).apply {
            addAdViewListener(listener)
            bindAdData(infoStream, isInfoSwitchOpen)
        }
    }

    /**
     * 三图广告视图
     */
    private fun getAdThreeCoverView(
        context: Context,
        infoStream: InfoStream,
        isInfoSwitchOpen: Boolean
    ): AdThreeCoverView {
        return AdThreeCoverView(context).apply {
            addAdViewListener(listener)
            bindAdData(infoStream, isInfoSwitchOpen)
        }
    }

    // 广告视频
    private fun getAdVideoView(
        context: Context,
        infoStream: InfoStream,
        isInfoSwitchOpen: Boolean
    ): AdVideoView {
        return AdVideoView(context).apply {
            addAdViewListener(listener)
            bindAdData(infoStream, isInfoSwitchOpen)
        }
    }
}
