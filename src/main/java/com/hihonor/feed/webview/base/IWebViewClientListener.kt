/*
 * Callbacks a WebView host implements to receive page events. FeedWebViewClient passes on six of
 * them: page start and finish, the three error kinds and URL loading. The custom view, progress
 * and title methods are not called from that class.
 */
package com.hihonor.feed.webview.base

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface IWebViewClientListener {
    fun onPageFinished(view: WebView?, url: String?)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)

    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?)

    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)

    fun onHideCustomView()

    /**
     * Return true to stop the WebView from loading the request itself; FeedWebViewClient returns
     * this value unchanged.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean

    fun onProgressChanged(view: WebView?, newProgress: Int)

    fun onReceivedTitle(view: WebView?, title: String?)
}
