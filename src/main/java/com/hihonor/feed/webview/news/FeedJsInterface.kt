/*
 * A JavaScript bridge object exposed under the same name, HonorFeedJs, that answers night-mode
 * queries and passes header height strings to a callback set through setCallback. Both handler
 * overloads only log.
 */
package com.hihonor.feed.webview.news

import android.webkit.JavascriptInterface
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.servicecore.utils.Logger

/**
 * 信息流js交互接口
 */
class FeedJsInterface {
    private var headerHeightCallback: ((String) -> Unit)? = null

    @JavascriptInterface
    fun handler(handlerName: String, requestData: String) {
        Logger.d(TAG, "handler")
    }

    @JavascriptInterface
    fun handler(
        handlerName: String,
        requestData: String,
        callbackId: String,
        callbackName: String
    ) {
        Logger.d(TAG, "handler")
    }

    @JavascriptInterface
    fun setArticleHeaderHeight(height: String) {
        Logger.i(TAG, "ArticleHeaderHeight---$height")
        // The raw string is forwarded without parsing; if no callback was set, it is only logged.
        // A later setCallback replaces the earlier one.
        headerHeightCallback?.invoke(height)
    }

    /**
     * 夜态检测
     */
    @JavascriptInterface
    fun isNightMode(): Boolean {
        Logger.d(TAG, "Feed-webView Js call isNightMode:" + isDarkMode())
        return isDarkMode()
    }

    fun setCallback(callback: (String) -> Unit) {
        headerHeightCallback = callback
    }

    companion object {
        const val PLUGIN_NAME = "HonorFeedJs"
        private const val TAG = "FeedJsInterface"
    }
}
