/*
 * Starts a web search for the query through DefaultCoroutineContext.startWebSearch. The request is
 * tagged with the fragment's subTpId, the web_search_page tab and a reset flag, and start suspends
 * until that call returns.
 */
package unnamed

import android.content.Context
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import com.hihonor.search.feature.web.data.entity.StartRequest

class WebStartCoroutine(
    val context: Context,
    val query: String,
    val fragment: WebTabFragment
) {
    suspend fun start() {
        DefaultCoroutineContext.startWebSearch(
            context = context,
            query = query,
            request = StartRequest(
                sub = fragment.subTpId,
                tab = "web_search_page",
                resetInstance = true
            ),
            searchWordsIntent = true
        )
    }
}
