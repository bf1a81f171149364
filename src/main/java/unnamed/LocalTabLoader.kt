/*
 * Starts two IO fetches for one query at the same time, waits for both, and sends one
 * ContentCombineData that joins the item list with optional AI and operation-strategy info from
 * the intent response.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope

class LocalTabLoader(
    private val query: Query,
    private val repository: LocalTabRepository,
    private val fromCache: Boolean
) {
    suspend fun load(scope: ProducerScope<ContentCombineData>) {
        val deferred = scope.async(Dispatchers.IO, block = QueryFetchCoroutine(repository, query))
        val intentDeferred = scope.async(Dispatchers.IO, block = LocalTabIntentFetcher(query, repository, fromCache))
        // Both async blocks are already running before this first await, so the two fetches
        // overlap and nothing is sent until the slower one finishes.
        val list = deferred.await()
        val intentRsp: LocalTabIntentRsp? = intentDeferred.await()
        // an empty result is replaced by a single no-result entry
        val finalList = list.ifEmpty { listOf(NoResultItem(query)) }.toMutableList()
        // Only two fields of each nested intent object are copied, and the other constructor slots
        // are null; hasIntentRsp is true whenever the intent fetch returned a response, even if
        // both nested parts are null.
        scope.send(ContentCombineData(query = query, items = finalList, localAiInfo = intentRsp?.localAi?.let { LocalAiInfo(it.localAiSw, it.localAiSearchSubSw, null, null, null, null, null, null, null, null, null) }, operStrategyInfo = intentRsp?.operStrategy?.let { OperStrategyInfo(it.intentSceneType, it.localAiSubSceneType, null, null, null, null, null, null, null, null) }, hasIntentRsp = intentRsp != null))
    }
}
