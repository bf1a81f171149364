package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that collects the match fragment's event flow; the collection never completes.
 */
class MatchFragmentCollector(private val fragment: MatchFragment) {
    /**
     * Returns Nothing because collecting the event channel suspends until the coroutine is
     * cancelled; each event goes to MatchRetryEmitter.
     */
    suspend fun invoke(scope: CoroutineScope): Nothing {
        fragment.matchViewModel.eventChannel.collect(MatchRetryEmitter(fragment))
    }
}
