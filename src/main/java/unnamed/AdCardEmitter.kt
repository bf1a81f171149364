package unnamed

import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import kotlinx.coroutines.flow.FlowCollector

class AdCardEmitter(
    private val title: String,
    private val position: Int,
) {
    /**
     * Emits exactly one model per call. Ads are always loaded for the light theme with no image
     * URLs.
     */
    suspend fun emitTo(collector: FlowCollector<AdCardModel>) {
        val adList = Logger5.adLoader.loadAds(
            isDarkTheme = false,
            imageUrls = emptyList()
        )
        val adModel: AdCardModel = AdCardModel(title, adList, position)
        collector.emit(adModel)
    }
}
