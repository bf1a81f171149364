package com.hihonor.search.feature.mainpage.presentation.page.web

import android.webkit.JavascriptInterface
import com.hihonor.search.utils.LogUtils
import unnamed.MoshiHolder
import unnamed.WebViewTracker

/**
 * The JS interface a web result adds to its view ("HonorSearchAndroid"): it holds the view's
 * status that WebViewTracker keeps up to date, and the page reads it (after
 * honorSearchNoticeWebViewStatusUpdated tells it the status changed) and says when its DOM is loaded.
 */
class HonorSearchWebViewJs(private val tracker: WebViewTracker, private val webViewId: String) {
    @JvmField
    val status: WebViewStatus = WebViewStatus(webViewId, false, false, 0, Wh(0, 0), Wh(0, 0), Wh(0, 0))

    /** The view's status as JSON (SimpleWebViewStatus) for the page with id [id]. */
    @JavascriptInterface
    fun getWebViewStatus(id: String?): String {
        if (id != null && id != webViewId) {
            return ""
        }
        return MoshiHolder.moshi.adapter(SimpleWebViewStatus::class.java).toJson(status.copySimple())
    }

    /** The page's DOM is loaded: the tracker's exposure reports may start. */
    @JavascriptInterface
    fun onDomLoaded() {
        LogUtils.i("HonorSearchWebViewJs", "domLoaded $webViewId")
        tracker.domLoaded = 1
    }
}
