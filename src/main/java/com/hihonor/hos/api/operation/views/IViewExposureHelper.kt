/*
 * Contract for an exposure helper that is driven by view attach, detach and window-visibility
 * calls, plus view-tree scroll and global-layout callbacks.
 */
package com.hihonor.hos.api.operation.views

import android.view.ViewTreeObserver

/**
 * 布局变化监听
 */
internal interface IViewExposureHelper : ViewTreeObserver.OnScrollChangedListener,
    ViewTreeObserver.OnGlobalLayoutListener {
    fun onAttachedToWindow(view: MonitorView)

    fun onDetachedFromWindow(view: MonitorView)

    fun onWindowVisibilityChanged(visibility: Int)
}
