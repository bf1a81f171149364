package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard

/**
 * The general tab's ad card step (written from its caller, the page loader fetchPage in
 * FetchPageContinuation.kt, and the Java continuation SearchContinuation4 that resumes it): while the
 * Google ad card is on (the config's card and the user's ad switch, as SwipeRefreshCallback checks
 * them), the page gets a card that holds no ads yet; AdCardStrategy loads the icon ads and
 * GeneralTabViewModel.bindAdList fills them in. Otherwise there is no card and the page drops its
 * "adCardFloor".
 */
class GeneralDataProcessor {
    suspend fun buildGoogleAdCard(query: Query, startIndex: Int, pageSize: Int): GoogleAdCard? {
        if (!MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled() || !MainPageConfigManager.isGoogleAdSwitchOn()) {
            return null
        }
        return GoogleAdCard(query, startIndex, emptyList(), pageSize, false)
    }

    companion object {
        @JvmField
        val instance = GeneralDataProcessor()
    }
}
