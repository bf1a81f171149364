package unnamed

import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment

class GeneralTabSearchTask(
    private val fragment: GeneralTabFragment,
    private val strategyInfo: OperStrategyInfo?,
    private val localAiInfo: LocalAiInfo?,
    private val sessionInfo: AuthConfig
) {

    /**
     * The request id is read from the current general data, so the follow-up search stays in the
     * same request.
     */
    suspend fun run() {
        fragment.generalViewModel.generalData.searchMore(
            requestId = fragment.generalViewModel.generalData.requestId,
            query = fragment.query,
            strategyInfo = strategyInfo,
            localAiInfo = localAiInfo,
            userId = sessionInfo.userId,
            true
        )
    }
}
