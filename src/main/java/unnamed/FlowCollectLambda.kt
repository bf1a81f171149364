package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the source's channel in this scope and passes it to the collector
fun subscribeWithContext(collector: ValueCollector, source: ChannelSource): suspend CoroutineScope.() -> Unit = {
    updateViewConfig(collector, source.openChannel(this), true)
}
