/*
 * Loads local-tab results for a query into LocalTabViewModel.localState, and runs as a suspend
 * function on a CoroutineScope. A blank query emits an empty ContentCombineData. A query no newer
 * than the current state's reqNo is dropped as expired. Otherwise LocalTabLoader runs inside a
 * channelFlow, and StateMarkingCollector consumes what it sends.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow

class LocalTabCollector(
    private val query: Query,
    private val viewModel: LocalTabViewModel,
    private val fromCache: Boolean,
    private val markEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    /** As LocalTabViewModel launches it in its scope (the trailing continuation the Java caller passes is unused). */
    constructor(
        query: Query,
        viewModel: LocalTabViewModel,
        fromCache: Boolean,
        markEnabled: Boolean,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(query, viewModel, fromCache, markEnabled)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        if (query.value.isNotBlank()) {
            // The cast assumes localState always holds ContentCombineData, and throws otherwise.
            val contentValue = viewModel.localState.value as ContentCombineData
            // If the state already holds reqNo 5, a query with reqNo 5 or lower returns here, and
            // only 6 or higher loads.
            if (contentValue.query.reqNo >= query.reqNo) {
                LogUtils.i(
                    "LocalTabViewModel",
                    "req-${query.reqNo} is expired"
                )
                return
            }
            channelFlow {
                LocalTabLoader(
                    query,
                    LocalTabRepository(),
                    fromCache
                ).load(this)
            }.collect(StateMarkingCollector(viewModel, markEnabled))
        } else {
            viewModel.localState.emit(
                ContentCombineData(
                    query,
                    ArrayList()
                )
            )
        }
    }
}
