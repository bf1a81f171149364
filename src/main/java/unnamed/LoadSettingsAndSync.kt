/*
 * Queries the user id and both AI switch states in the caller's context, then applies both results
 * to the view model on the main dispatcher.
 */
package unnamed

import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载设置状态并更新界面
 */
private suspend fun loadSettingsAndSync(viewModel: SettingViewModel, activity: YOYOAiSearchSettingActivity) {
    try {
        val userId = requestUserId()
        val yoyoSwitchResponse = YoYoAiSwitchManager.queryYoYoAiSwitchStatus()
        val nearbySwitchResponse = CrossAiSwitchManager.queryCrossAiSwitchStatus(userId)

        // 更新 UI
        withContext(Dispatchers.Main) {
            viewModel.updateSwitch(yoyoSwitchResponse)
            viewModel.updateNearbySwitch(nearbySwitchResponse)
        }
    } finally {
        // Runs on success or failure, so the resume job is always cancelled and cleared; nothing
        // here catches, so exceptions still propagate.
        activity.resumeJob?.cancel()
        activity.resumeJob = null
    }
}
