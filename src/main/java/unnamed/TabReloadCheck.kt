/*
 * Moves the manager from stage 0 to 1, then after one second to 2, but only if stageState is still
 * below 2, the tab is still current and the manager is inactive.
 */
package unnamed

import kotlinx.coroutines.delay

class TabReloadCheck(
    private val manager: LocalAiProcessor,
    private val tabId: Long
) {
    suspend operator fun invoke() {
        if (manager.stage.value != 0 || tabId != manager.viewModel.currentTabId() && !manager.active) return
        manager.setStage(1)
        delay(1000)
        if (manager.stageState.value < 2 && tabId == manager.viewModel.currentTabId() && !manager.active) {
            manager.setStage(2)
        }
    }
}
