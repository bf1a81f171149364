/*
 * Prepares the history view model, then builds a paging flow of history pages and hands each
 * emitted page to a collector bound to the activity.
 */
package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity
import kotlinx.coroutines.CoroutineScope

internal class HistoryLoader(private val activity: AiSoHistoryActivity) {

    suspend fun load(scope: CoroutineScope) {
        activity.viewModel.prepare()
        // Pages of 15 items, prefetching 15, cached in the given scope
        val pages = PageLoader(PageConfig(15, 15), HistorySourceFactory(0)).flow.cacheIn(scope)
        pages.collectEach(HistoryPageCollector(activity, null))
    }
}
