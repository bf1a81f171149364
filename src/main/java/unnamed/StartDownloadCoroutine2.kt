/*
 * Saves the download info. Then, only while the task's isUserCancel flag is false, sets that flag
 * and launches a logging coroutine in the task's scope.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.DownloadInfo
import kotlinx.coroutines.launch

/**
 * 开始下载 协程
 */
suspend fun startDownloadCoroutine2(info: DownloadInfo, task: DownloadTaskRunner) {
    //更新数据库
    AiAiCrossDeviceDb.updateDownInfo(info)

    if (!task.isUserCancel) {
        Logger.logInfo("DownloadTask", "startRealDownload taskId:${info.taskId}")
        task.isUserCancel = true

        task.scope.launch {
            Logger.logInfo("DownloadTask", "begin downLoad ${info.taskId}")
        }
    }
}
