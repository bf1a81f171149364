/*
 * Loads download records for the task IDs, returning an empty list instead of null.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb

class DownloadInfoLoader(private val taskIds: List<String>) {
    suspend fun load(): List<Any?> {
        return AiAiCrossDeviceDb.getDownInfoByTaskIds(taskIds) ?: emptyList<Any>()
    }
}
