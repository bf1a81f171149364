/*
 * Runs a simulated progress bar for one download and routes cancellation through a main-thread
 * coroutine scope. runFakeProgressLoop adds 2 to progress every 500 ms until it reaches 30,
 * sending progress/100 to progressCallback. When the network drops, it waits up to 2 s for the
 * network to return. If the network does not return, it sets isCancelled, stores the STOP state,
 * removes the session listeners and reports failure 1285. Once progress reaches 30, it stays
 * suspended until something sets isCancelled. cancelDownload runs a CancelDownloadTask on scope,
 * and cancelScope tears that scope down.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.cos.data.model.DownloadInfo
import com.hihonor.hos.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadTaskRunner(
    internal val downloadInfo: DownloadInfo,
    val progressCallback: ((taskId: String, progress: Float, fileSize: Long) -> Unit)?,
    val successCallback: ((taskId: String, DownloadError) -> Unit)?,
    val failureCallback: ((taskId: String, DownloadError) -> Unit)?,
    val cancelCallback: ((taskId: String, DownloadError) -> Unit)?
) {
    var isUserCancel = false
    /**
     * Polled by both loops in runFakeProgressLoop, so a write made on another thread must become
     * visible to the suspended loop.
     */
    @Volatile
    var isCancelled = false
        
    /**
     * Percent value; the fake loop raises it to 30 and no further.
     */
    var progress: Float = 0f
    var progressJob: Job? = null
    /**
     * SupervisorJob keeps a failing child from cancelling the scope or its other children.
     */
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()).plus(CoroutineErrorHandler(0)))

    fun cancelDownload(isUserCancel: Boolean = true) {
        Logger.log("DownloadTask", "cancelDownload taskId :" + this.downloadInfo.taskId + " isUserCancel: " + isUserCancel)
        
        // After cancelScope has run, a coroutine launched here is cancelled before its body
        // starts.
        scope.launch { CancelDownloadTask(this@DownloadTaskRunner, isUserCancel).run() }
    }

    fun cancelScope() {
        Logger.log("DownloadTask", "cancelScope taskId:" + this.downloadInfo.taskId)
        scope.cancel()
    }

    suspend fun runFakeProgressLoop() {
        var didTimeoutWhileWaitingForNetwork = false
        Logger.log("DownloadTask", "fakeProgressLoop taskId:" + this.downloadInfo.taskId)
        if (isCancelled) return
        while (!isCancelled && progress < 30f) {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder2.getAppContext())) {
                Logger.log(
                    "DownloadTask",
                    "taskId:" + this.downloadInfo.taskId + " network is not available, wait 2s"
                )
                val startTime = System.currentTimeMillis()
                var networkRestored = false
                // Polls roughly ten times at 200 ms intervals, leaving early as soon as the
                // network is back.
                while (System.currentTimeMillis() - startTime < 2000) {
                    kotlinx.coroutines.delay(200)
                    if (NetworkUtils.isNetworkAvailable(AppContextHolder2.getAppContext())) {
                        networkRestored = true
                        Logger.log(
                            "DownloadTask",
                            "taskId:" + this.downloadInfo.taskId + " network recovered within 2s"
                        )
                        break
                    }
                }
                if (!networkRestored) {
                    didTimeoutWhileWaitingForNetwork = true
                    break
                }
                // A recovered network only restarts the loop check and does not count as a
                // progress step.
                continue
            }

            kotlinx.coroutines.delay(500)
            progress += 2f
            // For example, progress 12 becomes 0.12; the last report is 0.30.
            val newProgress = progress / 100f
            // Cancellation can arrive during the delay, so the check is repeated before reporting.
            if (!isCancelled) {
                progressCallback?.invoke(downloadInfo.taskId, newProgress, downloadInfo.fileSize)
            }
        }
        if (didTimeoutWhileWaitingForNetwork) {
            Logger.log(
                "DownloadTask",
                "taskId:" + this.downloadInfo.taskId + " network not available after 2s"
            )
            // Setting this makes later checks treat the task as finished and keeps the final wait
            // loop from running.
            this.isCancelled = true
            AiAiCrossDeviceDb.updateDownInfo(
                downloadInfo.copy(
                    downState = AiFileDownState.STOP.value
                )
            )
            MagicLinkSessionManager.instance.removeListenersBySession(this.downloadInfo.taskId)
            failureCallback?.invoke(
                downloadInfo.taskId,
                DownloadError(
                    1285,
                    "Network not connected"
                )
            )
            return
        }
        // Holds the caller suspended after the fake phase until another path sets isCancelled.
        while (!isCancelled) {
            kotlinx.coroutines.delay(200)
        }
    }
}
