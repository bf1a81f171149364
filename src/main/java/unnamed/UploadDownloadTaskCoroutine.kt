/*
 * Sends an "upload" command for one download task to a peer device. It builds a Cmd from the task
 * id and file path, reports COMMAND_SEND through the optional state callback, picks the target
 * package and passes everything to CrossDeviceSender. Any exception marks the task failed, logs it
 * and stores the task info with the STOP down state.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.crossdevice.data.Cmd
import kotlinx.coroutines.CoroutineScope

class UploadDownloadTaskCoroutine(
    private val task: DownloadTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val cmd = Cmd(task.info.taskId, "upload", task.info.filePath)
            CosLog.info("DownloadTask", "taskId:" + task.info.taskId)
            // Reported before sending, so a send that then throws still follows this state.
            task.stateCallback?.invoke(task.info.taskId, DownloadState.COMMAND_SEND)
            val deviceId = task.info.deviceId
            val deviceType = task.info.deviceType
            val callback = DownloadCmdCallback(task, 1)
            val sendState = SendState()
            val target = PackageNameHolder()
            // PC peers only get one of the two fixed cross-device packages
            target.packageName = if (deviceType == "PC") {
                if (CrossDevicePackages.getCurrent() == "com.hihonor.magicvoice.crossdevice") {
                    "com.hihonor.magicvoice.crossdevice"
                } else {
                    "com.hihonor.search.crossdevice"
                }
            } else {
                // Peers other than PC get whichever package is current.
                CrossDevicePackages.getCurrent()
            }
            // Results of the send come back through DownloadCmdCallback kind 1, which holds this
            // task.
            CrossDeviceSender.send(0, cmd, deviceId, deviceType, callback, sendState, target)
        } catch (e: Exception) {
            task.isFailed = true
            CosLog.error("DownloadTask", "taskId:" + task.info.taskId + " ", e)
            // copy leaves task.info itself unchanged; only the stored record gets the STOP state.
            AiAiCrossDeviceDb.updateDownInfo(
                task.info.copy(downState = AiFileDownState.STOP.value)
            )
        }
    }
}
