package unnamed

import com.hihonor.obs.cos.data.db.AiAiCrossDeviceDb

class DeleteDownInfoTask(private val taskIds: String) {

    suspend fun run() {
        // Despite the name, taskIds is converted into a list of device codes before the delete.
        val deviceCodeList: List<String> = taskIds.toDeviceCodeList()
        AiAiCrossDeviceDb.delDownInfoByTaskId(deviceCodeList)
    }
}
