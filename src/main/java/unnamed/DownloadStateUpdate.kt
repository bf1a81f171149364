package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState

/**
 * Stores [state] as the download state of the task [taskId] (the cross-device download button: WAIT
 * when a download starts, STOP when it is stopped) and reloads the page's list; an unknown task
 * changes nothing.
 */
suspend fun DownloadViewModel.updateState(taskId: String, state: AiFileDownState) {
    val info = AiAiCrossDeviceDb.getDownInfoByTaskId(taskId) ?: return
    AiAiCrossDeviceDb.updateDownInfo(info.copy(downState = state.value))
    c()
}
