package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.PreProcessReq
import com.hihonor.search.feature.aiso.data.model.PreProcessResp
import com.hihonor.search.feature.aiso.data.model.PreProcessSupportInfo
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.aiso.data.model.ChatReq
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp
import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The AI search page's requests before the answer stream (used by AisoResultViewModel's
 * preProcessQuery): whether the user is in the restricted (child) mode that skips pre-processing,
 * and the pre-processing call itself, made through AiRepository, which also reports the call's cost.
 */
object AisoRequests {
    private val repository: AiRepository by lazy { AiRepository() }

    /** The device's child user mode: the age-limited mode in which no personal pre-processing runs. */
    @JvmStatic
    fun isTeenMode(): Boolean = HostHolder.instance.isChildUserMode()

    /**
     * Sends [query] with what the device supports ([info]) to the pre-processing service for the
     * search [searchId]; null when the call failed.
     */
    @JvmStatic
    suspend fun preProcess(
        query: String,
        info: PreProcessSupportInfo,
        requestId: String?,
        searchId: String,
    ): ResponseTemplate<PreProcessResp?>? =
        repository.preProcess(PreProcessReq(query, info), requestId ?: UUID.randomUUID().toString(), searchId)
    /**
     * The personal part of a personal search (AisoResultViewModel.processSearchResult, next to the
     * network answer): the question goes to the device's brain agent as a local search of the
     * user's own data, with the user's orders when the personal hotel domain is supported; the done
     * packet's data (null when nothing came back) is handed to [callback].
     */
    @JvmStatic
    fun requestPersonalSearch(
        req: ChatReq,
        question: String,
        requestId: String?,
        pre: PreProcessResp,
        callback: PersonalSearchCallback,
        hotelSupported: Boolean,
    ): Job {
        val sessionId = requestId ?: UUID.randomUUID().toString()
        LogUtils.i("AisoRequests", "requestPersonalSearch ${pre.scene} ${req.llmCode} hotel=$hotelSupported")
        val extras = ObjectUtils.localSearchExtras(sessionId, question, pre.scene, hotelSupported)
        return callback.viewModel.viewModelScope.launch {
            var data: String? = null
            try {
                ServiceLocator2.getLocalAiUploadRepository().startBrainSearch(sessionId, extras).collect { packet ->
                    val rsp = packet as? NewLocalAiQueryRsp ?: return@collect
                    if (rsp.doneFlag == true) data = rsp.dataSource
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                LogUtils.w("AisoRequests", "personal search failed: ${t.message}")
            }
            callback.onResult(data)
        }
    }
}
