package unnamed

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.resultpage.data.entity.BrainAgentRequestBody
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Used by AisoResultViewModel's search steps:
 * - isAdGuideShown: whether the recommended-ad guide (RecommendedAdDialog, which counts each
 *   showing under key_recommend_ad_dialog_show_time) has been shown; the view model's first search
 *   is the one before it. The view model and the flag the callers pass are not needed for that.
 * - isPersonalHotelSupported: the user's personal hotel switch (key_switch_personal_hotel_domain,
 *   which the cloud switch callback stores in AppConfig), off when never set.
 */
object ObjectUtils {
    /** The device's apps whose data the local (LOCALSO) search reads, as the cross-device search asks them. */
    private val localDomains = listOf(
        "com.hihonor.notepad",
        FileSuggestConfig.FILE_SUGGEST_PACKAGE,
        "com.hihonor.photos",
        "com.hihonor.calendar",
        "com.hihonor.collectcenter",
    )

    /**
     * The brain agent's request for one local AI search of [question] (the local search's own
     * "PersonalAgentAsm" agent, as LocalAiUploadRepository cancels it): a "reply" for a question
     * scene, else a "search", over the device's apps; [orderRelated] asks for the user's orders too.
     */
    @JvmStatic
    fun localSearchExtras(sessionId: String, question: String, scene: String?, orderRelated: Boolean): Bundle =
        Bundle().apply {
            putString("agentCode", "PersonalAgentAsm")
            putString("agentBusiness", "\u672c\u5730\u67e5\u8be2")
            putString(
                "requestBody",
                MoshiHolder.toJson(
                    BrainAgentRequestBody(
                        sessionId = sessionId,
                        query = question,
                        intelligentSwitch = true,
                        intentCode = if (scene == "Q_AND_A") "reply" else "search",
                        domain = localDomains,
                        localUdid = AnalyticsHolder.getUdid(),
                        userId = AccountUtil.getUserId(),
                        userOrderRelated = orderRelated,
                    )
                )
            )
        }

    /**
     * The AI page's local (LOCALSO) search: the question goes to the device's brain agent, whose
     * answer packets (each a whole answer so far) are drawn through the page's own answer handler,
     * as the network stream's are; the first packet and the done packet are reported as the
     * search's stages 3 and 4 (AisoReporter.reportSearchEvent, as the network stream's listener
     * does). The returned job is the page's searchJob, so stopping the search cancels it.
     */
    @JvmStatic
    fun launchLocalSearch(
        viewModel: AisoResultViewModel,
        scene: String?,
        nonce: String,
        question: String,
        trackParams: ChatTrackParams,
    ): Job {
        val handler = viewModel.createResponseHandler(nonce, false)
        val startTime = SystemClock.elapsedRealtime()
        val packets = AtomicInteger(0)
        val extras = localSearchExtras(nonce, question, scene, viewModel.leftState.hotelOrderRelated == true)
        return ServiceLocator2.getLocalAiUploadRepository().startBrainSearch(nonce, extras)
            .onEach { packet ->
                val rsp = packet as? NewLocalAiQueryRsp ?: return@onEach
                val cost = (SystemClock.elapsedRealtime() - startTime).toString()
                if (packets.getAndIncrement() == 0) {
                    AisoReporter.reportSearchEvent("3", cost, false, "LOCALSO", trackParams)
                }
                val answer = rsp.answer
                if (!answer.isNullOrEmpty()) {
                    handler.onAnswerChunk(answer, "", false)
                }
                if (rsp.doneFlag == true) {
                    AisoReporter.reportSearchEvent("4", cost, false, "LOCALSO", trackParams)
                    handler.onAnswerEnd("")
                }
            }
            .catch { handler.onError(it) }
            .onCompletion { handler.onCompletion() }
            .launchIn(viewModel.viewModelScope)
    }

    @JvmStatic
    fun isAdGuideShown(@Suppress("UNUSED_PARAMETER") viewModel: AisoResultViewModel, @Suppress("UNUSED_PARAMETER") flag: Boolean): Boolean =
        AppConfig.instance.getRecommendAdDialogShowTime() > 0

    @JvmStatic
    fun isPersonalHotelSupported(): Boolean =
        AppConfig.instance.getValue(false, "key_switch_personal_hotel_domain") as Boolean
}
