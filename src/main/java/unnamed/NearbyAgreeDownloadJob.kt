/*
 * Marks a download as waiting, then launches release and upload work in the caller's scope.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 将下载信息置为等待状态并启动任务；dldAfterNearbyAgree 为 true 时先延迟 6 秒再启动后续任务。
 */
suspend fun CoroutineScope.nearbyAgreeDownloadJob(runner: DownloadTaskRunner) {
    val db = AiAiCrossDeviceDb
    db.updateDownInfo(runner.downloadInfo.copy(state = AiFileDownState.WAIT.value))
    // The release work is launched before any delay, so it is never held back.
    launch { runner.releaseCoroutine() }
    // Only an explicit true delays the upload launch; null or false launch it at once.
    if (runner.downloadInfo.dldAfterNearbyAgree == true){
        delay(6000)
    }
    launch { runner.uploadDownloadTaskCoroutine() }
}
