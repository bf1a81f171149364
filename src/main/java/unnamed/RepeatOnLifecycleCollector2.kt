/*
 * Forwards a flow into a producer scope only while the lifecycle is at least minState, starting a
 * fresh collection each time that state is reached again.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleCollector2<T>(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: Flow<T>
) {
    suspend operator fun invoke(coroutineScope: ProducerScope<T>) {
        lifecycle.repeatOnLifecycle(minState) {
            flow.collect { coroutineScope.send(it) }
        }
        // repeatOnLifecycle returns once the lifecycle is destroyed, so the channel is closed only
        // at that point.
        coroutineScope.close()
    }
}
