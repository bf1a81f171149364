/*
 * Builds JavaScript call strings of the form `javascript:name(params);` and runs them in a given
 * WebView. `callJsMethod` ignores any result, while `callValueCallbackJSMethod` passes the
 * script's result string to a Kotlin callback. Both methods run only on the main thread.
 */
package com.hihonor.feed.webview.base

import android.os.Looper
import android.webkit.WebView
import com.hihonor.servicecore.utils.Logger

object FeedJs {

    const val JS_DELIMITER = ","

    private const val JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:%s(%s);"

    const val JS_METHOD_CHANGE_NIGHT_MODE = "changeNightMode"
    const val JS_METHOD_GET_ARTICLE_HEIGHT = "getArticleHeaderHeight"
    const val JS_METHOD_GET_PAGE_HEIGHT = "getPageHeight"
    const val JS_METHOD_SET_WEB_COLUMN_WIDTH = "setWebColumnWidth"
    const val JS_METHOD_IS_INTERCEPT_EVENT = "isInterceptEvent"

    fun callJsMethod(webView: WebView, methodName: String, params: Any? = null) {
        // For example, method `changeNightMode` with params `true` gives
        // `javascript:changeNightMode(true);`, and null params give
        // `javascript:changeNightMode();`. Params are inserted as text, so callers must quote
        // string arguments.
        val formatStr = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, methodName, params ?: "")
        Logger.d("Feed-webView Java call JsMethod:$formatStr")
        // On any other thread the call is dropped without an error or a log.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            webView.evaluateJavascript(formatStr, null)
        }
    }

    fun callValueCallbackJSMethod(
        webView: WebView,
        methodName: String,
        params: Any? = null,
        callback: (String) -> Unit
    ) {
        val formatStr = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, methodName, params ?: "")
        // The callback never fires when this is called off the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            webView.evaluateJavascript(formatStr) {
                Logger.i("JSMethod $formatStr ,callValueCallback :$it")
                callback.invoke(it)
            }
        }
    }
}
