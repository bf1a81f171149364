package com.hihonor.search.feature.mainpage.presentation.page.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.hihonor.search.utils.LogUtils

/**
 * The JS interface the web detail page adds to its view ("brainMapH5JsMethods") for the AI search's
 * mind-map page: [downloadSvgInWebView] asks the page for its mind map, which comes back through
 * [saveImage] as an image data URL and is saved like the page's other AI images
 * (WebDetailActivity.downloadFile, module "ai").
 */
class BrainMapH5JsMethods(private val activity: WebDetailActivity) {

    @JavascriptInterface
    fun saveImage(dataUrl: String?) {
        if (dataUrl.isNullOrBlank()) {
            LogUtils.i(TAG, "saveImage: no mind map")
            return
        }
        activity.runOnUiThread { activity.downloadFile(dataUrl, "ai") }
    }

    companion object {
        private const val TAG = "BrainMapH5JsMethods"

        /** The page's first svg element, serialized, as a base64 data URL handed to [saveImage]. */
        private const val SVG_TO_DATA_URL =
            "(function(){var s=document.querySelector('svg');if(!s){return;}" +
                "var x=new XMLSerializer().serializeToString(s);" +
                "brainMapH5JsMethods.saveImage('data:image/svg+xml;base64,'+btoa(unescape(encodeURIComponent(x))));})()"

        @JvmStatic
        fun downloadSvgInWebView(webView: WebView) {
            LogUtils.i(TAG, "downloadSvgInWebView")
            webView.evaluateJavascript(SVG_TO_DATA_URL, null)
        }

        /** An evaluated script's result (JsEvaluateCallback kind 1): only logged; the mind map itself arrives through saveImage. */
        @JvmStatic
        fun onDownloadResult(result: String?) {
            LogUtils.i(TAG, "onDownloadResult: $result")
        }
    }
}
