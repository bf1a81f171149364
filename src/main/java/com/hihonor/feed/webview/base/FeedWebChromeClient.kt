/*
 * Forwards progress, title and custom-view show and hide events from the WebView to an
 * `IWebViewClientListener`. The superclass runs first in each forwarded method. It also logs
 * console messages and supplies a video poster.
 */
package com.hihonor.feed.webview.base

import android.graphics.Bitmap
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.hihonor.servicecore.utils.Logger

class FeedWebChromeClient(private val webListener: IWebViewClientListener) : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap? {
        // Returns a 1x1 bitmap instead of the default video poster.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message is logged as the text "null". The return value still comes from the
        // superclass.
        Logger.d("FeedWebChromeClient", consoleMessage?.message().toString())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        webListener.onHideCustomView()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        webListener.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        webListener.onReceivedTitle(view, title)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        webListener.onShowCustomView(view, callback)
    }
}
