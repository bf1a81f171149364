/*
 * Does nothing for a local-AI click. Otherwise it logs the click, waits for awaitResult() and
 * passes that result to changeCrossAiSwitch with false.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope

class LocalAiSearchCoroutine(private val localAi: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (localAi) return
        LogUtils.i(
            "YOYOAiSearchSettingActivity",
            "click from localAi search  $localAi"
        )
        val isRequesting = AccountUtil.isRequesting
        val awaitResult = awaitResult()
        CrossAiSwitchManager.changeCrossAiSwitch(awaitResult, false)
    }
}
