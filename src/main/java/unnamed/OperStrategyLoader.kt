/*
 * Runs the processor's cross-AI authorization check for the query with the given properties,
 * strategy info and local AI info.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query

class OperStrategyLoader(
    private val repository: LocalAiProcessor,
    private val properties: String,
    private val query: Query,
    private val operStrategyInfo: OperStrategyInfo,
    private val localAiInfo: LocalAiInfo,
) {
    suspend fun load() {
        // The last two arguments are always null and false.
        repository.checkCrossAiAuth(properties, query, operStrategyInfo, localAiInfo, null, false)
    }
}
