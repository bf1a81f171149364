/*
 * Connects one pooled web view wrapper to a detail page. At construction it takes a wrapper from
 * the pool, attaches the page's JS callback and client listener, and adds the web view to the
 * parent if the parent is empty. Other calls forward to the wrapper and fall back to fixed values
 * when it is null. recycleWebView returns the wrapper to the pool.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.feed.webview.base.IWebViewClientListener
import com.hihonor.feed.webview.news.IFeedJsCallback
import com.hihonor.feed.webview.news.NewsNewWebViewWrapper
import kotlinx.coroutines.flow.StateFlow

class NewsWebViewManager(
    context: Context,
    private val parent: ViewGroup,
    webListener: IWebViewClientListener,
    callback: IFeedJsCallback,
) {
    // WebView 单例
    private val poolInstance = NewsDetailWebViewPool.getInstance()
    /**
     * Null when the pool could not build a web view.
     */
    private var webViewWrapper: NewsNewWebViewWrapper?
    val webProgress: StateFlow<WebViewState>?

    init {
        webViewWrapper = poolInstance.getFeedWebView(context)
        if (webViewWrapper != null) {
            webViewWrapper!!.changeCallback(callback)
            webViewWrapper!!.changeListener(webListener)
            // If the parent already has a child, the web view is not added; the added view fills
            // the width and wraps its height.
            if (parent.childCount == 0) {
                parent.addView(
                    webViewWrapper!!.webView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        // Null whenever there is no wrapper.
        webProgress = webViewWrapper?.progressFlow()
    }

    /**
     * webview header的高度
     */
    @SuppressLint("NumberDetector")
    fun articleHeaderHeight(): Int = webViewWrapper?.articleHeaderHeight() ?: 0

    fun isCache(): Boolean {
        return webViewWrapper?.inCache ?: false
    }

    fun isNotInProgress(): Boolean {
        // With no wrapper there is nothing loading, so this gives true.
        return webViewWrapper?.isNotInProgress() ?: true
    }

    fun isPreloadSwitchOn(): Boolean {
        return poolInstance.isPreloadSwitchOn()
    }

    fun loadUrl(url: String) {
        webViewWrapper?.startLoad(url)
    }

    fun recycleWebView() {
        // The reference is kept after the wrapper is handed back, even though the pool may give
        // the same wrapper to another page.
        webViewWrapper?.apply {
            NewsDetailWebViewPool.getInstance().recycleWebView(this)
        }
    }

    fun refreshColumn(value: Int) {
        // Same horizontal padding on both sides, none at top or bottom; a value of 24 gives 24 px
        // left and right.
        parent.setPadding(value, 0, value, 0)
    }

    fun refreshMode() {
        webViewWrapper?.refreshMode()
    }

    fun scale(): Float {
        return webViewWrapper?.scale() ?: 0f
    }

    fun updateArticleHeaderHeight() {
        webViewWrapper?.updateArticleHeaderHeight()
    }
}
