package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.Query

internal class LocalTabIntentFetcher(
    private val query: Query,
    private val repository: SearchRepositoryProvider,
    private val localTabIntentOn: Boolean,
) {

    suspend fun invoke(): LocalTabIntentRsp? {
        // Returns null without a network call when AI is unsupported, the user is restricted (child mode) or
        // the local tab intent switch is off.
        if (!AiCapability.isSupported() || ModeManager.isRestricted() || !localTabIntentOn) {
            return null
        }
        return repository.searchRepository.getLocalTabIntent(query)
    }
}
