/*
 * Adapts WebView page events to an IWebViewClientListener. Each overridden callback first runs the
 * superclass handling, then passes the same arguments to the listener given at construction.
 * Resource and HTTP errors are also logged with their code and whether the main frame failed.
 * Whether a URL load is taken over is decided entirely by the listener.
 */
package com.hihonor.feed.webview.base

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient

@NBSInstrumented
class FeedWebViewClient(private val webListener: IWebViewClientListener) : NBSWebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webListener.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webListener.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Error and request are both nullable, so missing parts print as null in the message
        // rather than throwing; the log is written before the listener runs.
        Logger.e(TAG, "onReceivedError ${error?.errorCode} ${error?.description} onReceivedError isForMainFrame : ${request?.isForMainFrame}")
        webListener.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        Logger.e(TAG, "onReceivedHttpError ${errorResponse?.statusCode} isForMainFrame : ${request?.isForMainFrame}")
        webListener.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        webListener.onReceivedSslError(view, handler, error)
    }

    /**
     * Returning true tells the WebView the host handled the URL and it must not load it, while
     * false lets it load as usual. The result is exactly the listener's answer, logged first with
     * the frame flag and URL.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Logger.d(TAG, "shouldOverrideUrlLoading isForMainFrame:${request?.isForMainFrame} url:${request?.url}")
        if (webListener.shouldOverrideUrlLoading(view, request)) return true
        return false
    }

    companion object {
        private const val TAG = "FeedWebViewClient"
    }
}
