package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb
import com.hihonor.obs.cos.data.model.DownloadInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Every cross-device download record (used by its caller CleanupTask, which runs it blocking
 * and walks the finished ones). The trailing continuation is the decompiled caller's, unused.
 */
class DownloadInfoQuery(arity: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<DownloadInfo> {
    override suspend fun invoke(scope: CoroutineScope): List<DownloadInfo> =
        AiAiCrossDeviceDb.getAllDownInfo().filterNotNull()
}
