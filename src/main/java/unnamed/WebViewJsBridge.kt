package unnamed

import android.webkit.JavascriptInterface
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.utils.LogUtils

/**
 * The web tab's JS bridge ("HonorSearchAndroid"): the page tells the tab its device pixel ratio,
 * its status config name and that its DOM is loaded; the tab reads them for the exposure report
 * and resets them before each new query.
 */
class WebViewJsBridge(private val fragment: WebTabFragment) {
    var webView: NestedChildWebView? = null

    /** The bridge is added to every web tab's view. */
    val enabled: Boolean = true

    @Volatile
    var dpr: Float? = null

    @Volatile
    var domLoaded: Boolean = false

    @Volatile
    var statusConfig: String? = null

    val jsInterface: Any = object {
        @JavascriptInterface
        fun setDpr(value: Float) {
            dpr = value
        }

        @JavascriptInterface
        fun setStatusConfig(name: String?) {
            statusConfig = name
        }

        @JavascriptInterface
        fun onDomLoaded() {
            LogUtils.i(fragment.getLogTag(), "domLoaded")
            domLoaded = true
        }
    }

    fun reset() {
        dpr = null
        domLoaded = false
        statusConfig = null
    }
}
