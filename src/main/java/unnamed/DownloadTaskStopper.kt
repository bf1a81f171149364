/*
 * Stops one download task: it drops the retry record, then either parks the task in the waiting
 * queue or halts its downloader and records it as paused, and finally dispatches the new state and
 * makes sure the state collector runs. The queue tables are updated before the state is
 * dispatched.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import com.hihonor.search.filedld.db.TaskDb
import com.hihonor.search.filedld.db.entity.PausedTask
import com.hihonor.search.filedld.db.entity.WaitingTask
import com.hihonor.search.filedld.entity.DldState

class DownloadTaskStopper(
    private val taskId: String,
    private val task: DownloadTask,
    private val manager: DownloadManager
) {

    suspend fun stop() {
        // 删除重试任务
        TaskDb.deleteRetryTask(taskId)

        val newState: DldState

        val network = NetworkMonitor.instance
        val isOffline =
            task.useWifiOnly && network.isConnected(false) && !NetworkStateManager.isWifiType(network.currentNetworkType())

        // A wifi-only task on a connected non-wifi network becomes waiting, unless it is already
        // queued, in which case it falls through to the stop branch.
        if (isOffline && TaskDb.findWaitingTask(taskId) == null) {
            // 加入待下载队列，转为等待状态
            TaskDb.deletePausedTask(taskId)
            val waitingTask = WaitingTask(taskId, task.url, true, true)
            TaskDb.addWaitingTask(waitingTask)

            newState = manager.stateMapper.toWaiting(task)

        } else {
            // 其他情况：停止下载，转为停止状态
            val url = task.url
            val tasks = DownloadServiceHolder.getInstance().downloaders

            // 停止下载任务
            for (t in tasks) {
                // Only the first downloader with this ID is stopped.
                if (t.taskID == taskId) {
                    t.stopAutoDownload()
                    break
                }
            }

            TaskDb.deleteWaitingTask(taskId)

            val pausedTask = PausedTask(taskId, url, task.useWifiOnly)
            TaskDb.addPausedTask(pausedTask)

            newState = manager.stateMapper.toStop(task)
        }

        // 分发状态并开启状态收集器
        DownloadManager.dispatchState(manager, taskId, task.url, newState)
        DownloadManager.ensureStateCollector(manager)
    }
}
