/*
 * Waits delayMillis, then stores the query on the provider and starts its ad card request for that
 * same query.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

class DelayedResultIntentTask(
    private val delayMillis: Long,
    private val provider: SearchAdCardProvider,
    private val query: Query,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        provider.query = query
        LogUtils.i("AdCardProvider", "delay executeResultIntent")
        provider.executeAdCardRequest(query)
    }
}
