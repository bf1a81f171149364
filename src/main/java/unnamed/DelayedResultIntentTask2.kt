/*
 * Runs a result intent after a pause: suspends for delay, then stores the query on the handler and
 * executes it; cancelling during the wait skips both.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

internal suspend fun IntentRequestHandler.runDelayedResultIntent(
    delay: Long,
    query: Query,
    searchWay: String
) {
    delay(delay)
    this.query = query
    LogUtils.i("HandlerIntentProvider", "delay executeResultIntent")
    executeResultIntent(query, false, searchWay)
}
