package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCollector(
    val flow: Flow<Any>,
    val owner: LifecycleOwner,
    val minState: Lifecycle.State,
    val collector: Callback3
) {
    suspend fun run() {
        // Collection stops when the lifecycle drops below minState and starts again from the
        // beginning when it returns.
        val flowWithLifecycle = flow.flowWithLifecycle(owner.lifecycle, minState)
        flowWithLifecycle.collect(SearchActionReference(collector, 1))
    }
}
