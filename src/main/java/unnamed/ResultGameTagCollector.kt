package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import kotlinx.coroutines.flow.collectLatest

class ResultGameTagCollector(private val fragment: ResultGameTagFragment) {

    /**
     * collectLatest cancels the handling of an event still running when a newer event arrives, so only the
     * latest event is fully applied.
     */
    suspend fun collect() {
        fragment.resultViewModel.events.collectLatest { event ->
            GameTagEventSuspendLambda(fragment).invoke(event)
        }
    }
}
