package unnamed

import com.hihonor.obs.cos.data.model.DownloadInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch

/**
 * The cross-device download queue (its callers: CosTransferHelper's shared instance,
 * DownloadQueueRefresher, DownloadManagerCallback, deleteTasks, the stop/recreate clicks of
 * FeedClickListener and downloadTaskFilterSuspend): one task runs at a time as [currentSession],
 * the others wait in [taskQueue]; listeners registered per task id hear its outcome.
 */
class DownloadManager2 {
    /** Waiting tasks, in the order they were queued. */
    val taskQueue = ConcurrentLinkedQueue<DownloadInfo>()

    /** Guards [closing]; a refresh waits on it while the sessions are being closed. */
    val lock: Any = Any()

    @Volatile
    var closing = false

    /** The running task, null when none runs. */
    @Volatile
    @JvmField
    var currentSession: DownloadTaskRunner? = null

    /** Callbacks of tasks that have not finished yet, by task id. */
    @JvmField
    val pendingCallbacks = ConcurrentHashMap<String, Any>()

    /** Listeners of each task id. */
    @JvmField
    val listenersByTask = ConcurrentHashMap<String, MutableList<DownloadListener2>>()

    /** Every task the manager knows: the running one first, then the queue. */
    fun getDownloadList(): List<DownloadInfo> =
        listOfNotNull(currentSession?.downloadInfo) + taskQueue.toList()

    /** Starts the next queued task when none runs. */
    @Synchronized
    fun startNextTask() {
        if (currentSession != null) return
        val next = taskQueue.poll() ?: return
        Logger.log("DownloadManager", "startNextTask taskId:" + next.taskId)
        val failed = DownloadManagerCallback(this, 1)
        val session = DownloadTaskRunner(
            next,
            { taskId, progress, fileSize ->
                listenersByTask[taskId]?.toList()?.forEach { it.onDownloadProgress(progress, fileSize, 0L) }
            },
            null,
            { taskId, error -> failed.invoke(taskId, error) },
            null,
        )
        currentSession = session
        listenersByTask[next.taskId]?.toList()?.forEach { it.onDownloadStart(next.taskId) }
        session.scope.launch { session.runFakeProgressLoop() }
    }

    /**
     * Queues [info] (its file goes to [destDir], the info's own filePath) and starts it when no
     * other task runs (the cross-device download button's request, after its checks pass).
     */
    fun startDownload(info: DownloadInfo, destDir: java.io.File) {
        Logger.log("DownloadManager", "startDownload taskId:" + info.taskId + " dest:" + destDir.path)
        taskQueue.add(info)
        startNextTask()
    }

    fun notifyStateChange(taskId: String, state: DownloadState) {
        Logger.log("DownloadManager", "notifyStateChange taskId:$taskId state:$state")
        listenersByTask[taskId]?.toList()?.forEach { it.onDownloadStateChanged(state) }
    }

    fun notifyFailed(taskId: String, error: DownloadError?) {
        Logger.log("DownloadManager", "notifyFailed taskId:$taskId error:$error")
        listenersByTask[taskId]?.toList()?.forEach {
            it.onDownloadFail(error?.code ?: 0, error?.message ?: "")
        }
    }

    /** Ends the running session; a refresh waits until this is done. */
    fun closeAllSessions() {
        synchronized(lock) { closing = true }
        try {
            currentSession?.cancelScope()
        } finally {
            synchronized(lock) {
                closing = false
                (lock as java.lang.Object).notifyAll()
            }
        }
    }
}
