package unnamed

import android.content.Context
import com.hihonor.search.feature.web.data.entity.StartRequest

/**
 * Downloads the web file at key (CacheUtils.downloadWebFile) for the search engine's page: source id
 * "H22", page "web_search_page".
 */
internal suspend fun startWebSearch(context: Context, key: String) {
    CacheUtils.downloadWebFile(
        context,
        key, StartRequest(
            "H22",
            "web_search_page",
            true
        ), true
    )
}
