package unnamed

import android.content.Context
import android.net.Uri
import android.util.Patterns
import com.hihonor.search.utils.LogUtils

/**
 * What kind of text or URL the search box and the web tab deal with: whether typed text is a web
 * address, and whether a search URL carries the OAID that ActivityRouter.resolveSearchUrl appends
 * for the engines that take it (such a URL is handed on through forOaId).
 */
object UrlMatcher {
    @JvmStatic
    fun isUrl(text: String?): Boolean =
        !text.isNullOrBlank() && Patterns.WEB_URL.matcher(text.trim()).matches()

    @JvmStatic
    fun needsOaidTransfer(url: String?): Boolean =
        !url.isNullOrEmpty() && SearchUrlUtils.containsOaid(Uri.parse(url))
}

/**
 * Hands a search URL that carries the OAID on to [onResult]; the URL was built with the OAID by
 * ActivityRouter.resolveSearchUrl, so it is passed on as it is. [from] names the caller in the log.
 */
fun String.forOaId(
    context: Context,
    from: String,
    isVisible: () -> Boolean,
    onResult: (String?) -> Unit,
) {
    LogUtils.i("UrlMatcher", "forOaId from=$from visible=${isVisible()}")
    onResult(this)
}
