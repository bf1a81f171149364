package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.PreProcessReq
import com.hihonor.search.feature.aiso.data.model.PreProcessResp
import com.hihonor.search.feature.aiso.data.model.PreProcessSupportInfo
import java.util.UUID

/**
 * The AI search page's requests before the answer stream (written from AisoResultViewModel's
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
}
