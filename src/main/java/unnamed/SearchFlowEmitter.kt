/*
 * Copies a snapshot of the owner's state under the store's mutex, then emits it outside the lock
 * as a SearchStateEvent with a null second argument.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class SearchFlowEmitter(private val owner: SearchStateOwner) {
    suspend fun emitTo(flow: FlowCollector<SearchStateEvent>) {
        val stateStore = owner.stateStore
        val state = stateStore.mutex.withLock {
            stateStore.source.state.snapshot()
        }
        flow.emit(SearchStateEvent(state, null))
    }
}
