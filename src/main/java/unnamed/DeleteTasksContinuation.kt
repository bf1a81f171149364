/*
 * Deletes download tasks by id, using their stored records in AiAiCrossDeviceDb. A task that has
 * not finished is first stopped: the live session is cancelled if it owns the task, otherwise the
 * task is dropped from taskQueue. Its files and pending callback are then removed. A finished task
 * only has its local file deleted. Every record that was found is then deleted from the database.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState

internal suspend fun DownloadManager2.deleteTasks(taskIds: List<String>) {
    // A null lookup result ends the call early. Null entries are skipped.
    val items = AiAiCrossDeviceDb.getDownInfoByTaskIds(taskIds)?.filterNotNull() ?: return
    for (item in items) {
        if (item.downState != AiFileDownState.FINISHED.value) {
            Logger.logInfo("DownloadManager", "deleteTasks taskId:${item.taskId}")
            // Only the running session is cancelled and cleared. Queued tasks never started, so
            // removing them is enough.
            if (currentSession?.downloadInfo?.taskId == item.taskId) {
                currentSession?.cancelDownload()
                currentSession = null
            } else {
                taskQueue.removeIf { internalItem ->
                    internalItem.taskId == item.taskId
                }
            }

            // listOfNotNull drops absent paths, so a task with no local path deletes nothing here.
            val filters = listOfNotNull(
                item.localFilePath,
                taskQueue.firstOrNull {
                    it.taskId == item.taskId
                }?.localFilePath
            )
            for (path in filters) {
                ObjectDownloadCoroutine.deleteFile(path)
            }
            pendingCallbacks.remove(item.taskId)
        } else item.localFilePath?.let { filePath ->
            ObjectDownloadCoroutine.deleteFile(filePath)
        }
        // This runs for both finished and unfinished tasks, so each matched record is removed from
        // the database.
        AiAiCrossDeviceDb.delDownInfoByTaskId(listOf(item.taskId))
    }
}
