package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch of SearchRequestSuspend's ad card load (used by that caller, which passes kind 0): a failed load
 * gives no ad card model, so the ad card step goes on with none. The continuation the Java caller passes is unused.
 */
class SearchOptions(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, failure: Throwable) {
        LogUtils.e("ResultVM", "adCard load fail", failure)
        collector.emit(null)
    }
}
