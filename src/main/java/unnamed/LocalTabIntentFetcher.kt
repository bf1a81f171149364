package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.Query

internal class LocalTabIntentFetcher(
    private val query: Query,
    private val repository: SearchRepositoryProvider,
    private val localTabIntentOn: Boolean,
) {

    suspend fun invoke(): LocalTabIntentRsp? {
        // Returns null without a network call when AI is unsupported, the area is restricted or
        // the local tab intent switch is off.
        if (!AiCapability.isSupported() || AreaControl.isRestricted() || !localTabIntentOn) {
            return null
        }
        return repository.searchRepository.getLocalTabIntent(query)
    }
}
