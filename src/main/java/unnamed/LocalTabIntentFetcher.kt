package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope

internal class LocalTabIntentFetcher(
    private val query: Query,
    private val repository: LocalTabRepository,
    private val localTabIntentOn: Boolean,
) : suspend (CoroutineScope) -> LocalTabIntentRsp? {

    override suspend fun invoke(scope: CoroutineScope): LocalTabIntentRsp? {
        // Returns null without a network call when AI is unsupported, the user is restricted (child mode) or
        // the local tab intent switch is off.
        if (!AiCapability.isSupported() || ModeManager.isRestricted() || !localTabIntentOn) {
            return null
        }
        return repository.getLocalTabIntent(query)
    }
}
