/*
 * Folds each refresh state into paging data, handing over the previous result, and skips nulls. It
 * sends the items of the latest paging data's flow to the channel; a newer result cancels
 * collection of the older flow.
 */
package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

suspend fun FeedRoom.collectRefreshFlow(
    resultViewModel: Channel3
) {
    refreshChannel.flow.onEach {
    }.scan(null as PagingData2?) { previous, state -> state.processPagingData(previous, this@collectRefreshFlow) }
        .filterNotNull()
        .flatMapLatest {
            it.flow
        }.collect {
            resultViewModel.send(it)
        }
}
