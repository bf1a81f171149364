/*
 * Marks a download as stopped by writing a copy of the DownloadInfo, with downState set to the
 * STOP value, through AiAiCrossDeviceDb.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.cos.data.model.DownloadInfo

class UpdateDownloadStateToStop(
    private val info: DownloadInfo,
) {
    suspend fun invokeSuspend() {
        val data = info.copy(downState = AiFileDownState.STOP.value)
        AiAiCrossDeviceDb.updateDownInfo(data)
    }
}
