/*
 * Finds a download info for the parsed task ids and passes it, with stateRef and taskIds, to
 * DldStateUpdater on the main dispatcher. Ids absent from the transfer scope's list are loaded by
 * blocking on DownloadInfoLoader.
 */
package unnamed

import com.hihonor.obs.cos.data.model.DownloadInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal suspend fun downloadTaskFilterSuspend(taskIds: String, stateRef: Data) {
    val list = TaskIdParser.parse(taskIds)
    val taskList: List<DownloadInfo> = CosTransferHelper.getScope().getDownloadList()
    val finalList = taskList.filter { list.contains(it.taskId) }
    val list2 = finalList.map { it.taskId }.toSet()
    // Task infos unknown to the transfer scope are loaded separately
    val missingIds = list.filter { !list2.contains(it) }
    val list3: List<DownloadInfo> =
        if (!missingIds.isEmpty()) runBlocking(EmptyCoroutineContext, DownloadInfoLoader(missingIds)) as List<DownloadInfo> else emptyList()
    val associateBy = (list3 + finalList).associateBy { it.taskId }
    // Follows the parsed id order, so the earliest id that has an info wins; the result is null
    // when none match.
    val info = list.mapNotNull { associateBy[it] }.firstOrNull()
    withContext(Dispatchers.Main, DldStateUpdater(info, stateRef, taskIds))
}
