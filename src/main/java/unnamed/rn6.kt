/*
 * Retries failed loads each time a Unit signal arrives: under the state holder's mutex it
 * snapshots load states and applies the current hint, then retries refresh, prepend and append, in
 * that order, for each one in ErrorState.
 */
package unnamed

import com.hihonor.feed.ui.newsdetailpage.ErrorState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class PageStateCollector(
    private val store: SearchRepository,
    private val scope: CoroutineScope
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val holder = store.stateHolder
        // The snapshot is taken under the lock, so all three checks below read one consistent set
        // of states.
        val loadStates = holder.mutex.withLock {
            val state = holder.state
            val loadStates = state.loadStates.snapshot()
            state.applyHint(store.hintHolder.current.hint)
            loadStates
        }

        if (loadStates.refresh is ErrorState) {
            updateLoadState(LoadType.REFRESH)
        }

        if (loadStates.prepend is ErrorState) {
            updateLoadState(LoadType.PREPEND)
        }

        if (loadStates.append is ErrorState) {
            updateLoadState(LoadType.APPEND)
        }

    }

    private suspend fun updateLoadState(loadType: LoadType) {
        // Only prepend and append are reset before loading again
        if (loadType != LoadType.REFRESH) {
            val holder = store.stateHolder
            holder.mutex.withLock {
                store.prepareRetry(holder.state, loadType)
            }
        }

        // Refresh retries with no paging state; prepend and append pass the state stored for their
        // type after prepareRetry.
        val finalState =
            when (loadType) {
                LoadType.REFRESH -> null
                else -> {
                    val holder = store.stateHolder
                    holder.mutex.withLock { holder.state.pagingStates[loadType] }
                }
            }
        store.retryLoad(loadType, finalState)

        // Once a refresh retry returns, more loads are launched in this collector's scope only if
        // refresh is no longer an error.
        if (loadType == LoadType.REFRESH) {
            val holder = store.stateHolder
            val refreshOk = holder.mutex.withLock {
                holder.state.loadStates.get(loadType)
            } !is ErrorState

            if (refreshOk) {
                store.launchLoads(scope)
            }
        }
    }
}
