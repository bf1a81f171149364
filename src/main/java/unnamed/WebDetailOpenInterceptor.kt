package unnamed

import android.content.Intent
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.utils.LogUtils
import java.util.regex.Pattern

/**
 * The home presenters' search interceptor (HomeActivityLazyInit kind 1 creates it for the home
 * activity): a query that is a web address is not searched but opened in WebDetailActivity. The
 * presenters then report the jump and save the history themselves.
 */
class WebDetailOpenInterceptor(private val activity: HomeActivity) {

    /**
     * Opens the query in the web detail page when it is an address; true when it did. A text still being typed (the
     * box's text-change search: no click, no source) is not opened; its search button click opens it.
     */
    fun intercept(query: String?, queryFrom: Int?, pos: Int, isClick: Boolean): Boolean {
        val text = query?.trim().orEmpty()
        if (!isWebAddress(text) || !isClick && (queryFrom ?: 0) == 0) {
            return false
        }
        LogUtils.i(TAG, "open web detail, from: $queryFrom, pos: $pos, click: $isClick")
        val intent = Intent(activity, WebDetailActivity::class.java)
        // WebDetailActivity completes a bare "name.com" with its scheme when it loads the page.
        intent.putExtra("WEB_DETAIL_URL", text)
        intent.putExtra("tp_id", SearchTrackUtil.getTpId(pos))
        intent.putExtra("query", text)
        activity.startActivity(intent)
        return true
    }

    private fun isWebAddress(text: String): Boolean {
        if (text.isEmpty() || text.any { it.isWhitespace() }) {
            return false
        }
        return SCHEME.matcher(text).matches() || BARE_HOST.matcher(text).matches()
    }

    private companion object {
        const val TAG = "WebDetailIntercept"
        val SCHEME: Pattern = Pattern.compile("^(?i)https?://[^/?#]+\\.[^/?#]+.*$")
        /** The same bare address WebDetailActivity.addHttpScheme completes. */
        val BARE_HOST: Pattern = Pattern.compile("(^(?:www\\.)?[\\w-]+\\.com$)")
    }
}
