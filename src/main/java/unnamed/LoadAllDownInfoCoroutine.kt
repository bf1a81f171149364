/*
 * Adds a suspending loadAll returning AiAiCrossDeviceDb.getAllDownInfo() directly.
 */
package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb

class LoadAllDownInfoCoroutine

// 协程扩展
suspend fun LoadAllDownInfoCoroutine.loadAll() =
    AiAiCrossDeviceDb.getAllDownInfo()
