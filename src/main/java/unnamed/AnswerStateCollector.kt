package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the answer's running state while AisoAnswerActivity (agent mode) is started: each time
 * an answer ends (the view model's searching state turns true) the search box hint is refreshed,
 * so the box offers the follow-up question. [continuation] is the decompiled callers' trailing
 * argument and is not used.
 */
class AnswerStateCollector(
    private val activity: AisoAnswerActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.searchingStateView.asFlow().collect { finished ->
                if (finished == true) {
                    activity.updateSearchHint()
                }
            }
        }
    }
}
