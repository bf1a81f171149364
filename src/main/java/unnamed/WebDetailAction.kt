package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity

/**
 * The web detail page's address for WebViewClientBinder.bindWebViewClient (its searchUrl, logged
 * with each page start): the URL the activity was opened with.
 */
class WebDetailAction(private val activity: WebDetailActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = activity.webUrl
}
