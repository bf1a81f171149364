/*
 * Fetches related tags for the query on the IO dispatcher, then builds the AI head layout from
 * them on the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TagLoadSuspend(
    private val query: String,
    private val dataSource: DownloadViewHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup finishes before any UI work starts, and its list is handed to
        // AiHeadLayoutTask together with the query and data source.
        val tagList = withContext(Dispatchers.IO) {
            ActivityHandler.helper.getRelatedTags(query)
        }
        withContext(Dispatchers.Main) {
            AiHeadLayoutTask(dataSource, tagList, query).run()
        }
    }
}
