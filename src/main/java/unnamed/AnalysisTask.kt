package unnamed

import com.hihonor.smartsearch.dev.response.StatisticsResponse

/** The search service's data statistics of the given domains between two times. */
class AnalysisTask(
    private val owner: SearchServiceImpl,
    private val pkgs: List<String>,
    private val startTime: Long,
    private val endTime: Long
) : () -> StatisticsResponse? {
    override fun invoke(): StatisticsResponse? = owner.client?.getDomainDataStatistics(pkgs, startTime, endTime)
}
