/*
 * Suspend function object that, when invoked, emits the captured wordData into the store's
 * fetchEvents; the passed scope is not used.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import kotlinx.coroutines.CoroutineScope

internal class SearchWordSaveCoroutine(
    private val store: HomeViewModel2,
    private val wordData: SearchWordData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.store.fetchEvents.emit(this.wordData)
    }
}
