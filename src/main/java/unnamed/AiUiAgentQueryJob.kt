/*
 * Asks a UI agent whether it can run the command stored in a one-click setting detail, and
 * publishes the first usable answer to the processor's guideState. The Function2 invoke lets the
 * job be passed as a coroutine block, and it starts the suspend invoke. The suspend path reads the
 * processor's current requestId and raises hasCrossAiState. It then checks support, parses the
 * command JSON into QueryDagItems, attaches the user query and snapshots the items through
 * SearchCallbackHub. On each normal exit after the flag is raised, the flag is cleared again.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo
import com.hihonor.search.feature.resultpage.data.entity.QueryDagItem
import com.hihonor.search.feature.resultpage.data.entity.SettingOneClickDetail
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AiUiAgentQueryJob(
    private val processor: LocalAiProcessor,
    private val detail: SettingOneClickDetail,
    private val userQuery: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The scope is ignored; the suspend invoke runs directly in the caller's continuation, and
     * COROUTINE_SUSPENDED is returned if it suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { this@AiUiAgentQueryJob.invoke() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend operator fun invoke() {
        // Without a current request or a command for the UI agent, nothing happens and the
        // cross-AI flag is left untouched.
        val requestId =
            this.processor.requestId ?: return
        val taskId = detail.commandForUIAgent ?: return
        val queryId = StringUtils3.randomUuid("toString(...)")
        this.processor.hasCrossAiState.value = true
        if (!UiAgentSupportQuery(requestId).queryUiAgentSupport()) {
            this.processor.hasCrossAiState.value = false
            LogUtils.i("LocalAiProcessor", "not support uiagent")
            LocalAiProcessor.trackSettingOneClick(this.processor, "UiAgent not support")
        } else {
            LogUtils.i("LocalAiProcessor", "support uiagent")
            // The support check suspends, so a newer request may have replaced this one meanwhile;
            // a mismatch means the work is stale.
            if (requestId != this.processor.requestId) {
                LogUtils.i("LocalAiProcessor", "uiagent expired")
                this.processor.hasCrossAiState.value = false
                return
            }
            val type = Types.newParameterizedType(
                MutableList::class.java,
                QueryDagItem::class.java,
            )
            // A null parse result falls back to an empty list, which ends the job just below.
            val queryDagItems =
                MoshiHolder.fromJson<MutableList<QueryDagItem>>(taskId, type) as MutableList<QueryDagItem>? ?: mutableListOf()
            if (queryDagItems.isEmpty()) {
                this.processor.hasCrossAiState.value = false
                return
            }
            // Every item gets the same JSON object, e.g. {"userQuery":"wifi"} for the query wifi.
            val jsonString =
                MoshiHolder.toJson(mapOf("userQuery" to userQuery))
            queryDagItems.forEach {
                it.extraParams = jsonString
            }
            val result = SearchCallbackHub.INSTANCE_2.snapshotQuery(
                queryDagItems,
                requestId,
                queryId,
            ) as List<QueryDagInfo>?
            val queryResult =
                result?.firstOrNull { it.instructionCode != null && it.supportDagResult == "SUCCESS" }
            if (queryResult != null) {
                // A result that arrives after the request changed is dropped silently, without the
                // failure tracking used below.
                if (requestId == this.processor.requestId) {
                    this.processor.guideState.value = queryResult
                }
            } else {
                LogUtils.i("LocalAiProcessor", "query fail")
                LocalAiProcessor.trackSettingOneClick(this.processor, "UiAgent query fail")
            }
            this.processor.hasCrossAiState.value = false
        }
    }
}
