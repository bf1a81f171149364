package unnamed

import android.content.Context
import com.hihonor.search.feature.web.data.entity.StartRequest

/**
 * Starts a web search for key with fixed source id "H22" and page "web_search_page".
 */
internal suspend fun startWebSearch(context: Context, key: String) {
    DefaultCoroutineContext.startSearch(
        context,
        key, StartRequest(
            "H22",
            "web_search_page",
            true
        ), true
    )
}
