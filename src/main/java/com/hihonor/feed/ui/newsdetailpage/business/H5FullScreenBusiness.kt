package com.hihonor.feed.ui.newsdetailpage.business

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.hihonor.feed.R
import com.hihonor.feed.databinding.ActivityNewsDetailBinding

/**
 * Shows the full-screen view of an H5 video (WebChromeClient.onShowCustomView) over the news
 * detail page, in the page's full container, and takes it down again.
 */
class H5FullScreenBusiness(private val activity: Activity) {

    private var customView: View? = null

    private var callback: WebChromeClient.CustomViewCallback? = null

    fun show(binding: ActivityNewsDetailBinding, view: View, callback: WebChromeClient.CustomViewCallback?) {
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val container = binding.fullContainer
        val fullScreen = container.findViewById<FrameLayout>(R.id.fl_full_screen)
            ?: LayoutInflater.from(activity).inflate(R.layout.feed_news_full_screen_layout, container, true)
                .findViewById(R.id.fl_full_screen)
        (view.parent as? ViewGroup)?.removeView(view)
        fullScreen.addView(view, FrameLayout.LayoutParams(MATCH, MATCH))
        container.visibility = View.VISIBLE
        customView = view
        this.callback = callback
    }

    fun hide(binding: ActivityNewsDetailBinding) {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        binding.fullContainer.visibility = View.GONE
        customView = null
        callback = null
    }

    /** Leaves full screen on back: the web page then calls onHideCustomView. */
    fun back(): Boolean {
        if (customView == null) {
            return false
        }
        callback?.onCustomViewHidden()
        return true
    }

    /** The full-screen view fills the window whatever the column padding is. */
    fun refreshColumn(activity: Activity) {
        customView?.requestLayout()
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
