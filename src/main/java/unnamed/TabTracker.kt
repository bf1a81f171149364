package unnamed

import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.domain.model.TabModel

/**
 * Reports a tab switch of the results page (TabSelectionCoroutine) to the app's event tracker:
 * the new tab, the tab left, where the switch came from and the search it belongs to.
 */
object TabTracker {
    const val EVENT_TAB_SELECT = "result_tab_select"

    fun reportSelect(index: Int, selectedTab: TabModel?, lastTab: TabModel, source: String, bReqTrack: BReqTrack) {
        Tracking.tracker.report(
            EVENT_TAB_SELECT,
            mapOf(
                "tab_code" to selectedTab?.tabCode,
                "tab_index" to index,
                "last_tab_code" to lastTab.tabCode,
                "source" to source,
                "b_request_id" to bReqTrack.bRequestId,
                "b_query_type" to bReqTrack.bQueryType,
            )
        )
    }
}
