package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that forwards every value of this source's flow to [collector]. */
fun Mapper.collectInto(collector: TabNavigationContract): suspend CoroutineScope.() -> Unit = {
    dataFlow.collect(
        TaggedFlowCollector(collector)
    )
}
