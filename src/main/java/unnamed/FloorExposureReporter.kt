/*
 * Reports exposure of the recommended-apps floor for a MatchFragment after a 50 ms delay, giving
 * its position in the concat adapter, then raises floor positions when a recommend adapter exists.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import kotlinx.coroutines.delay

suspend fun MatchFragment.reportFloorExposure() {
    delay(50L)
    val recommendAdapter = recommendAppAdapter
    // -1 when there is no adapter or it is not in the list.
    val position = if (recommendAdapter != null) {
        concatAdapter?.items?.indexOf(recommendAdapter) ?: -1
    } else {
        -1
    }
    Tracking.tracker.report(
        "881301101",
        MapFactory.create(
            "tp_id", "H01",
            "floor_id", "2"
        ).apply {
            put("page_id", RecommendCardHelper.getPageId())
            put("comp_id", RecommendCardHelper.getRecommendCompId())
            put("ux_style", RecommendCardHelper.getRecommendStyleCode())
            put("floor_pos", position.toString())
        }
    )
    if (hasRecommendAppAdapter()) {
        incrementFloorPositions()
    }
}
