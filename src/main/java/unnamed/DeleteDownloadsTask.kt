package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the cross-device download records of [taskIds] in one call (used by its caller
 * CleanupTask: the expired or missing-file downloads). The trailing continuation is the
 * decompiled caller's, unused.
 */
class DeleteDownloadsTask(
    private val taskIds: List<String?>,
    private val repository: AiAiCrossDeviceDb,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.delDownInfoByTaskId(taskIds)
    }
}
