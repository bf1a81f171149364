/*
 * Smooth scroller for the video list that aligns the target item with the top of the list and
 * scales its scroll speed by screen density.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 设置视频列表 可以控制滑动距离
 */
class LinearTopSmoothScroller(private val context: Context) : LinearSmoothScroller(context) {
    /**
     * Shared by all instances: each construction overwrites MILLISECONDS_PER_INCH with density
     * times MILLISECONDS_PER_INCH_t.
     */
    companion object {
        var MILLISECONDS_PER_INCH_t = 0.1
        var MILLISECONDS_PER_INCH = 0.03
    }

    init {
        setScrollSpeed()
    }

    override fun getVerticalSnapPreference() = SNAP_TO_START

    /**
     * With density 3 and 480 dpi, 3 × 0.1 / 480 gives 0.000625 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return (MILLISECONDS_PER_INCH / displayMetrics.densityDpi).toFloat()
    }

    private fun setScrollSpeed() {
        MILLISECONDS_PER_INCH = this.context.resources.displayMetrics.density * MILLISECONDS_PER_INCH_t
    }
}
