package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch

/** Keeps the hot-search cards of the last load: the separately shown ones and the normal ones. */
object HotSearchCardHolder {
    var singleCards: List<IHotSearch> = emptyList()
        private set
    var normalCards: List<IHotSearch> = emptyList()
        private set

    fun update(singleCards: List<IHotSearch>, normalCards: List<IHotSearch>) {
        this.singleCards = singleCards
        this.normalCards = normalCards
    }
}
