/*
 * Deletes download tasks that finished more than the given number of days ago or whose file is
 * gone from disk, and runs as a coroutine block. Tasks that are not yet downloaded are always
 * kept.
 */
package unnamed

import java.io.File

class ExpiredDownloadCleaner(
    private val repository: FileDownloadManager,
    private val days: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The task-class form ClearInvalidTasksAction launches (15:20 rule); the trailing continuation is unused. */
    constructor(
        repository: FileDownloadManager,
        days: Int,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, days)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clean()

    suspend fun clean() {
        repository.initialize()
        // Example: 7 days gives 7 * 86400 * 1000 = 604,800,000 ms. The Int product days * 86400
        // fits only for days up to 24855.
        val limit = (days * SECONDS_PER_DAY) * 1000L
        val expiredTaskIds = ArrayList<String>()
        val taskList = repository.queryAll()
        for (info in taskList) {
            // isDownloaded short-circuits, so unfinished tasks never get the age or file check.
            val expired = info.isDownloaded && (
                    System.currentTimeMillis() - info.completeTime > limit ||
                            !File(joinPath(info.filePath, info.fileName)).exists()
                    )
            if (expired) expiredTaskIds.add(info.taskId)
        }
        // Runs even when the list is empty, and removes all expired ids in one call.
        repository.destroyTasks(expiredTaskIds)
    }

    private companion object {
        const val SECONDS_PER_DAY = 86400
    }
}
