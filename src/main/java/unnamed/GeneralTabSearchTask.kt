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
     * The request id is read from the view model's AI processor, so the follow-up check stays in
     * the same request.
     */
    suspend fun run() {
        val processor = fragment.generalViewModel.getTracker()
        processor.checkCrossAiAuth(
            requestId = processor.requestId,
            query = fragment.getQuery(),
            operInfo = strategyInfo,
            aiInfo = localAiInfo,
            accountId = sessionInfo.userId,
            forceAuth = true
        )
    }
}
