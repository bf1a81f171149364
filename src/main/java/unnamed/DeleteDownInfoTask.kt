package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb

class DeleteDownInfoTask(private val taskIds: String) {

    suspend fun run() {
        // The one task id (FeedClickListener hands in a single id) goes to the delete as a list.
        val deviceCodeList: List<String> = listOf(taskIds)
        AiAiCrossDeviceDb.delDownInfoByTaskId(deviceCodeList)
    }
}
