/*
 * Holds a floor's paging state behind a Mutex. saveItem records the latest event index and applies
 * the event. getItems rebuilds the event list, numbering the events backwards from that index.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import java.io.Serializable
import kotlin.collections.IndexedValue

class FloorDataSource {
    val pageStore = PagingStateTracker().apply {
        pagedItems = PagedItemList()
        listUpdater = ItemUpdater(13)
    }
    val dispatcher = Mutex()
    var resumeIndex = -1

    suspend fun getItems(): Serializable {
        dispatcher.lock()
        try {
            val events = pageStore.toEvents()
            // The last event gets resumeIndex. For example, resumeIndex 9 with three events gives
            // the indexes 7, 8 and 9.
            val startIndex = resumeIndex - events.size + 1
            return events.mapIndexed { index, hotSearch ->
                IndexedValue(startIndex + index, hotSearch)
            } as Serializable
        } finally {
            dispatcher.unlock()
        }
    }

    suspend fun saveItem(indexState: IndexedValue<PageEvent>) {
        dispatcher.lock()
        try {
            resumeIndex = indexState.index
            pageStore.applyEvent(indexState.value)
        } finally {
            dispatcher.unlock()
        }
    }
}
