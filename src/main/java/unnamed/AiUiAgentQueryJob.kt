package unnamed

import com.hihonor.search.feature.resultpage.data.entity.QueryDagItem
import com.hihonor.search.feature.resultpage.data.entity.SettingOneClickDetail
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types

class AiUiAgentQueryJob(
    private val processor: LocalAiProcessor,
    private val detail: SettingOneClickDetail,
    private val userQuery: String,
) {
    /**
     * Queries the UI agent for a one-click guide; hasCrossAiState stays true only while the query
     * is in flight and is reset on every path after it is set.
     */
    suspend operator fun invoke() {
        val requestId =
            this.processor.requestId ?: return
        val taskId = detail.queryDagJson ?: return
        val queryId = StringUtils3.randomUuid("toString(...)")
        this.processor.hasCrossAiState.setValue(true)
        if (!SearchCallbackHub.secondaryInstance.waitBriefly(requestId)) {
            this.processor.hasCrossAiState.setValue(false)
            LogUtils.i("LocalAiProcessor", "not support uiagent")
            this.processor.reportOneClickAction("UiAgent not support")
        } else {
            LogUtils.i("LocalAiProcessor", "support uiagent")
            // A newer request replaced this one while waiting, so its result is dropped.
            if (requestId != this.processor.requestId) {
                LogUtils.i("LocalAiProcessor", "uiagent expired")
                this.processor.hasCrossAiState.setValue(false)
                return
            }
            val type = Types.newParameterizedType(
                MutableList::class.java,
                QueryDagItem::class.java,
            )
            val queryDagItems =
                MoshiHelper.fromJson(taskId, type) as MutableList<QueryDagItem>? ?: mutableListOf()
            if (queryDagItems.isEmpty()) {
                this.processor.hasCrossAiState.setValue(false)
                return
            }
            // Every DAG item carries the same user query as its extra parameters.
            val jsonString =
                MoshiHolder.toJson(mapOf("userQuery" to userQuery))
            queryDagItems.forEach {
                it.extraParams = jsonString
            }
            val result = SearchCallbackHub.secondaryInstance.snapshotQuery(
                queryDagItems,
                requestId,
                queryId,
            )
            val queryResult =
                result?.firstOrNull { it.instructionCode != null && it.supportDagResult == "SUCCESS" }
            if (queryResult != null) {
                // Checked again because the request may have changed during the query.
                if (requestId == this.processor.requestId) {
                    this.processor.guideState.setValue(queryResult)
                }
            } else {
                LogUtils.i("LocalAiProcessor", "query fail")
                this.processor.reportOneClickAction("UiAgent query fail")
            }
            this.processor.hasCrossAiState.setValue(false)
        }
    }
}
