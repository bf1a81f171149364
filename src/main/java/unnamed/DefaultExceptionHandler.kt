package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch of SearchLoadCoroutine's head request (used by that caller, which passes kind 2): a failed head
 * request gives an empty online model (no top card, no tags), so the page still gets its local results. The
 * continuation the Java caller passes is unused.
 */
class DefaultExceptionHandler(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable) {
        LogUtils.e("ResultVM", "searchHead fail", failure)
        collector.emit(OnlineSearchModel(null, null, null))
    }
}
