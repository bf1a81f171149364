/*
 * Turns each TransferResult emitted by a download flow into callbacks on the DownloadTaskRunner
 * and, for end states, updates to the stored download record. Emitted values are cast to
 * TransferResult, so a value of any other type throws ClassCastException. Running reports
 * progress. Stop and OccupySuccess report stages through successCallback. Error marks the record
 * stopped and reports the failure. Decrypt records the finished file and passes its path on, and
 * Success does nothing.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.cos.data.model.DownloadInfo
import com.hihonor.obs.cos.data.model.TransferResult
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(
    private val listener: DownloadTaskRunner,
    private val downloadInfo: DownloadInfo,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        handleTransferResult(value as TransferResult)
    }

    private suspend fun handleTransferResult(transferResult: TransferResult) {
        val result = transferResult
        val info = this.downloadInfo

        val transProgress = result.progress
        // The runner's progress times 0.01f acts as a floor for what is reported; a stored 50
        // gives 0.5.
        val dbProgress = listener.progress * 0.01f

        when (result.status) {
            TransStatus.Running -> {
                val convertProgress = transProgress
                // Never report less than the progress already stored
                val finalProgress = max(convertProgress, dbProgress)
                // With a transfer progress of 0.3 and a stored 50, the reported value is 0.5.
                listener.progressCallback?.invoke(info.taskId, finalProgress, result.fileSize)
                Logger.debug("DownloadTask", "download progress:$finalProgress")
            }

            TransStatus.Stop -> {
                Logger.info("DownloadTask", "taskId:${info.taskId}download cos complete")
                listener.successCallback?.invoke(info.taskId, DownloadState.DOWNLOAD_COMPLETE)
            }

            TransStatus.Error -> {
                // Only downState changes; every other field keeps the value the record had when
                // this collector was built.
                AiAiCrossDeviceDb.updateDownInfo(
                    info.copy(
                        downState = AiFileDownState.STOP.value,
                    ),
                )
                listener.failureCallback?.invoke(info.taskId, result.exception)
                Logger.info(
                    "DownloadTask",
                    "taskId:${info.taskId} download fail: ${result.exception?.code}  ${result.exception?.message}",
                )
            }

            TransStatus.Success -> {
                // nothing to do for this state
            }

            TransStatus.OccupySuccess -> {
                Logger.info("DownloadTask", "taskId:${info.taskId} download decrypt success")
                listener.successCallback?.invoke(info.taskId, DownloadState.FILE_DECRYPT_SUCCESS)
            }

            TransStatus.Decrypt -> {
                Logger.info("DownloadTask", "taskId:${info.taskId} down file path:${result.filePath}")
                // Without a file path, the result is only logged: no DB update and no callback
                // happen.
                val filePath = result.filePath ?: return
                // File.length() gives 0 for a path that does not exist, so processSize is then
                // stored as 0.
                val file = File(filePath)
                // Write the success status to DB
                AiAiCrossDeviceDb.updateDownInfo(
                    info.copy(
                        fileName = file.name,
                        filePath = filePath,
                        processSize = file.length(),
                        downState = AiFileDownState.FINISHED.value,
                        finishTime = System.currentTimeMillis(),
                    ),
                )
                // The finished path goes to cancelCallback; successCallback is used only for the
                // Stop and OccupySuccess stages.
                listener.cancelCallback?.invoke(info.taskId, filePath)
                Logger.info("DownloadTask", "taskId:${info.taskId} download success")
            }
        }
    }
}
