/*
 * Rebuilds the owner's download task queue from stored records whose state is waiting or
 * downloading, then starts the next task if no session is running. The queue is cleared first, and
 * the refresher then blocks on the owner's lock until closing is false before refilling it.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.AiFileDownState

class DownloadQueueRefresher(
    private val owner: DownloadManager2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch-block form DownloadViewModel.restoreDownload starts (the trailing continuation is unused). */
    constructor(owner: DownloadManager2, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        val fileDownInfos = AiAiCrossDeviceDb.getAllDownInfo().filterNotNull()
            .filter { it.downState == AiFileDownState.WAIT.value || it.downState == AiFileDownState.DOWNLOADING.value }
        owner.taskQueue.clear()
        synchronized(owner.lock) {
            while (owner.closing) {
                (owner.lock as java.lang.Object).wait()
            }
        }
        // The current session's record is skipped so it is not queued twice; with no session the
        // right side is null, so records with a null taskId are dropped too.
        fileDownInfos
            .filter { it.taskId != owner.currentSession?.downloadInfo?.taskId }
            .forEach { owner.taskQueue.offer(it) }
        if (owner.currentSession == null) {
            owner.startNextTask()
        }
    }
}
