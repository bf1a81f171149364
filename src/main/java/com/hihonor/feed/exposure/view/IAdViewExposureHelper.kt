/*
 * Helper contract that gets view-tree scroll and global-layout callbacks, plus attach, detach and
 * window-visibility events from AdExposureConstraintLayout.
 */
package com.hihonor.feed.exposure.view

import android.view.ViewTreeObserver

interface IAdViewExposureHelper : ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnGlobalLayoutListener {

    fun onAttachedToWindow(layout: AdExposureConstraintLayout)

    fun onDetachedFromWindow(layout: AdExposureConstraintLayout)

    fun onWindowVisibilityChanged(visibility: Int)
}
