/*
 * Passes the keyword to CacheUtils.downloadWebFile with a fixed StartRequest for the web search
 * page, suspending until that call returns.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.web.data.entity.StartRequest

class StartWebSearch(
    private val context: Context,
    private val keyword: String
) {
    suspend operator fun invoke() {
        CacheUtils.downloadWebFile(
            context,
            keyword,
            StartRequest("H22", "web_search_page", true),
            true
        )
    }
}
