/*
 * Marks the tab whose id equals newTabId as selected in the result page state, publishes that
 * state and may report the selection, then dispatches a search click event when the tab really
 * changed to tab 1. Tab items and TabContent items both receive the same rebuilt tab list, and
 * TabContent relies on a Tab item having set selectedTab earlier in the iteration, so a TabContent
 * placed before the Tab item stays unchanged.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import com.hihonor.search.utils.LogUtils

class TabSelectionCoroutine(
    private val viewModel: ResultViewModel,
    private val shouldNotify: Boolean,
    private val tabSource: String?,
    private val newTabId: Long,
    private val currentTabId: Long
) {
    suspend operator fun invoke() {
        var selectedTab: TabModel? = null
        var updatedTabs: List<TabModel> = emptyList()
        val currentData = viewModel.pageState.value
        val updatedItems = currentData.items.map { item ->
            when (item) {
                is ResultModel.Tab -> {
                    // Only tabs whose id equals newTabId are marked, and firstOrNull takes the
                    // first of them. If no id matches, the Tab item is kept as it is and
                    // selectedTab stays null.
                    updatedTabs = item.tabs.map { tab ->
                        tab.copy(isSelected = tab.id == newTabId)
                    }
                    val targetTab = updatedTabs.firstOrNull { it.isSelected }
                    selectedTab = targetTab
                    if (targetTab != null) {
                        item.copy(selectedTab = targetTab, tabs = updatedTabs)
                    } else {
                        item
                    }
                }

                is ResultModel.TabContent -> {
                    val tab = selectedTab
                    if (tab != null) item.copy(
                        selectedTab = tab,
                        tabs = updatedTabs
                    ) else item
                }
            }
        }
        // Selecting the tab, emitting the new state and tracking all happen only when a matching
        // tab was found; tracking also needs shouldNotify, a tabSource and a previous tab.
        selectedTab?.let {
            viewModel.selectTab(it.id, "selectTab2")
            viewModel.pageState.emit(
                currentData.copy(
                    selectedTab = selectedTab ?: currentData.selectedTab,
                    items = updatedItems
                )
            )
            if (shouldNotify && tabSource != null) {
                viewModel.lastTab?.let { lastTab ->
                    TabTracker.reportSelect(
                        selectedTab?.index ?: 0,
                        selectedTab,
                        lastTab,
                        tabSource,
                        currentData.query.bReqTrack
                    )
                }
            }
        }

        // This check comes after the state update, so choosing the current tab again still
        // refreshes the selection but never triggers the guide event.
        if (currentTabId == newTabId) {
            LogUtils.i(viewModel.tag, "tabId is same, ignore")
            return
        }
        // For example, switching from tab 0 to tab 1 with AI enabled and isDr1 false dispatches
        // the click event with source "18".
        val shouldShowAiOnStartGuide =
            AiCapability.isEnabled() && !AreaControl.isDr1() && newTabId == 1L
        // 仅在tabId变化且引导需要显示时触发
        if (shouldShowAiOnStartGuide) {
            viewModel.dispatch(
                ClickSearchBtnEvent(
                    viewModel.queryFlow.value as Query,
                    "18",
                    true,
                )
            )
        }
    }
}
