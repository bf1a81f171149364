/*
 * Cancels one cross-device download. run first stores the task's info with the stop state. When
 * notifyOthers is set, it then tells the peer device to cancel its upload, cancels the progress
 * job and passes error 2054 to the failure callback. Send errors are only logged, and the task
 * scope is cancelled last whether or not the peer was notified.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.crossdevice.data.Cmd

class CancelDownloadTask(
        private val task: DownloadTaskRunner,
        private val notifyOthers: Boolean
    ) {
        suspend fun run() {
            // Saved before any peer message, so the stop state is recorded even if sending later
            // fails.
            AiAiCrossDeviceDb.updateDownInfo(task.downloadInfo.copy(downState = AiFileDownState.STOP.value))

            if (notifyOthers) {
                task.apply {
                    // 通知对端取消上传
                    val peerUdid = downloadInfo.deviceId
                    val cmd = Cmd(downloadInfo.taskId, "upload_cancel")
                    val deviceType = downloadInfo.deviceType
                    runCatching {
                        // Without a peer id nothing is sent; returning from runCatching still lets
                        // the job cancel and the callback below run.
                        if (peerUdid == null) {
                            Logger.info("CrossDeviceConnector", "sendCancelCmd peerUDID == null")
                            return@runCatching
                        }
                        // For a PC peer, the name is the first literal if the current app package
                        // equals it, and the second literal otherwise; other device types get the
                        // current package as is.
                        val pkgName = if (deviceType == "PC") {
                            val currentPkgName = AppContextHolder2.getAppContext().packageName
                            if (currentPkgName == "com.hihonor.magicvoice.crossdevice") {
                                "com.hihonor.magicvoice.crossdevice"
                            } else {
                                "com.hihonor.search.crossdevice"
                            }
                        } else {
                            AppContextHolder2.getAppContext().packageName
                        }
                        MagicLinkSessionManager.sendCancelUpload(
                            peerUdid,
                            pkgName,
                            deviceType,
                            cmd
                        )
                    }.onFailure {
                        Logger.debug("CrossDeviceConnector", "${it.message}")
                    }

                    // Each safe call skips its step when no progress job or failure callback is
                    // set.
                    progressJob?.cancel()
                    failureCallback?.invoke(
                        downloadInfo.taskId, DownloadError(
                            2054, "The user has cancelled the request"
                        )
                    )
                }
            }
            // Runs whether notifyOthers is true or false.
            task.cancelScope()
        }
    }
