package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData

internal class SearchWordSaveCoroutine(
    private val store: HomeViewModel2,
    private val wordData: SearchWordData
) {
    /**
     * Suspends until fetchEvents accepts the word data.
     */
    public suspend fun save() {
        this.store.fetchEvents.emit(this.wordData)
    }
}
