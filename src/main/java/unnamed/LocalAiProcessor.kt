/*
 * Keeps the on-screen state of a local AI search answer in state flows (stage, answer text, tip,
 * first file result, capped reference cards, auth prompt) and provides the helpers that move it
 * forward. Result callbacks call updateAnswer, updateSearchResultState, secondResultState or
 * handleExecutionError. Those calls advance the stage only through setStage or changeStage, which
 * never go backwards and ignore every request while paused. stop() pauses, cancels the running
 * jobs and signals commandFlow, and reset() restores everything for the next query. The companion
 * holds the show/no-show gate, shared reporting helpers and the local-only display path.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Observer
import com.hihonor.search.R
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import android.os.SystemClock
import android.text.SpannedString
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.LocalAiReference
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo
import java.net.SocketException
import java.net.UnknownHostException
import java.util.regex.Pattern
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Subclasses get viewModel so that stop() can launch on its viewModelScope and checkCrossAiAuth
 * can read the cross-AI card from its repository.
 */
abstract class LocalAiProcessor(val viewModel: GeneralTabViewModel) : AiProcessor {

    /**
     * Stage only grows through setStage or changeStage. The values used here are 0 after reset, 4
     * once answer or file text is shown, and 5 or 6, for which stop() does nothing.
     */
    val stageState = MutableStateFlow(0)
    val stage = stageState.asStateFlow()
    /**
     * Set by stop(). While it is true both stage setters drop every request, so the stage stays
     * frozen until reset() clears it.
     */
    val pausedState = MutableStateFlow(false)
    val paused = pausedState.asStateFlow()

    /**
     * Starts as empty text. updateAnswer replaces it with rendered markdown, and finishAnswer and
     * stop() stamp an end time on the current value.
     */
    val answerState = MutableStateFlow(AnswerState(SpannedString.valueOf(""), true))
    val answer = FlowWrapper2(answerState)
    /**
     * Holds the localized tip chosen by showAiUnknownError or handleExecutionError, with null for
     * no tip; reset() sets it to an empty string instead.
     */
    val tipsState = MutableStateFlow<String?>(null)
    val tips = FlowWrapper2(tipsState)
    val promptState = MutableStateFlow<String?>(null)
    val prompt = promptState.asStateFlow()
    val guideState = MutableStateFlow<QueryDagInfo?>(null)
    val guide = guideState.asStateFlow()
    /**
     * First file result: a copy of one source entry holding a single deep-copied item.
     * updateSearchResultState and secondResultState write it only while it is still null.
     */
    val resultState = MutableStateFlow<SearchResultData?>(null)
    val result = resultState.asStateFlow()

    /**
     * Reference cards, always published after limitResults has capped them.
     */
    val referencesState = MutableStateFlow<List<SearchResultData>>(emptyList())
    val references = referencesState.asStateFlow()
    val hasCrossAiState = MutableStateFlow(false)
    // 是否包含跨模互搜
    val hasCrossAi = hasCrossAiState.asStateFlow()

    val eventFlow = MutableSharedFlow<Any>()

    @Volatile
    var stopped = false

    @Volatile
    var active = false

    /**
     * stop() cancels these four jobs together and then reassigns only crossAiJob, to the job that
     * emits on commandFlow.
     */
    @Volatile
    var collectJob: Job? = null

    @Volatile
    var streamJob: Job? = null

    @Volatile
    var resultJob: Job? = null

    @Volatile
    var crossAiJob: Job? = null

    /**
     * 用作遥测的req_id
     */
    @Volatile
    var requestId: String? = null

    @Volatile
    var lastError: String? = null

    @Volatile
    var lastPrompt: String? = null

    @Volatile
    var searchScene: String? = null

    @Volatile
    var startStage: Int = 5

    @Volatile
    var maxResults: Int = 100

    @Volatile
    var maxTotalResults: Int = 100

    /**
     * maxPerPackage (items per entry) and maxTotalResults (items overall) are the limits
     * limitResults falls back to when the caller passes null.
     */
    @Volatile
    var maxPerPackage: Int = 20

    /**
     * 上报为enter_time
     */
    @Volatile
    var enterTime: Long = -1L

    /**
     * 停止时用于计算耗时
     */
    @Volatile
    var startTime: Long = -1L

    /**
     * Set only by handleExecutionError when the raw cause is one of the listed network exception
     * classes; reset() clears it.
     */
    @Volatile
    var networkError: Boolean = false

    /**
     * Set by showAiUnknownError on the cross-AI branch; reset() clears it.
     */
    @Volatile
    var crossAiNoResult: Boolean = false

    @Volatile
    var query: Query? = null

    /**
     * reset() clears its store entries, so nothing cached carries over to the next query.
     */
    val cache = ProcessorLazies.create(16)

    /**
     * Built on first access by updateAnswer and reused for every later call.
     */
    val markdownRenderer = lazy(MarkdownRendererFactory(this, 25))

    var trackId = ""

    /**
     * When it is non-empty, stop() also cancels the agent search under this id.
     */
    var taskId = ""

    /**
     * Selects the cross-AI branch in showAiUnknownError.
     */
    @Volatile
    var isCrossAi = false

    val authPromptState = MutableStateFlow<AuthPrompt?>(null)
    /** The answer's one-click settings entry (SettingAccessJob finds it); none until one is found. */
    val followupState = MutableStateFlow<OneClickUrl?>(null)
    val authPrompt = authPromptState.asStateFlow()

    /**
     * getFeedbackState replaces it whenever a blank or different request id is asked for.
     */
    var feedbackState = AiNegFeedbackLikeState()

    /**
     * stop() emits Unit here after cancelling its jobs. commands is this same mutable flow, not a
     * read-only view.
     */
    val commandFlow = MutableSharedFlow<Any>()
    val commands = commandFlow

    var isHandled = false

    /**
     * Picks one tip in priority order: the device-setting scene first, then cross-AI (which also
     * sets crossAiNoResult), then an empty prompt, then the guide text. Only the domestic guide
     * string embeds the prompt. A null context leaves the tip null.
     */
    fun showAiUnknownError(context: Context?, prompt: String) {
        val isSettingDirectSearch = searchScene == "DEVICE_SETTING"
        when {
            isSettingDirectSearch -> tipsState.value =
                context?.getString(R.string.local_ai_tips_no_result_device_setting)

            isCrossAi -> {
                crossAiNoResult = true
                tipsState.value = context?.getString(R.string.cross_ai_tips_no_result)
            }

            prompt.isEmpty() -> tipsState.value =
                context?.getString(R.string.local_ai_tips_no_result)

            else -> if (AgreementActivity.isDomesticRegion()) {
                tipsState.value =
                    context?.getString(R.string.local_ai_tips_no_result_with_guide, prompt)
            } else {
                tipsState.value =
                    context?.getString(R.string.local_ai_tips_no_result_with_guide_ovs)
            }
        }
    }

    /**
     * Asks for stage 6 before setting the tip. The stage request is dropped when paused or already
     * at 6, but the tip is set either way.
     */
    fun jumpStage(context: Context?, noResultPrompt: String) {
        setStage(6)
        showAiUnknownError(context, noResultPrompt)
    }

    /**
     * Reports an action failure under a fixed error type; a null requestId is sent as an empty
     * string.
     */
    fun trackActionError(errorMsg: String?, actionType: String?) {
        val reporter = Tracking.tracker
        reporter.report(
            "881301176",
            mutableMapOf(
                "error_type" to "23",
                "error_msg" to errorMsg,
                "action_type" to actionType,
                "req_id" to requestId.orEmpty(),
                "web_req_id" to reporter.webReqId
            )
        )
    }

    fun trackOpenSearchResult(
        label: String?,
        time: String,
        nonce: String,
        version: String?,
        isSupport: Boolean
    ) {
        // Domestic routes pair the requested version with the one used. For example, version "v2"
        // with isSupport false gives "v2 | v1", while null or unknown versions give " | v1".
        // Overseas always reports "v3".
        val isOverseas = !AgreementActivity.isDomesticRegion()
        val errorInfo = if (!isOverseas) {
            when (version) {
                null -> " | v1"
                "v1" -> "$version | v1"
                "v2" -> {
                    if (isSupport) "$version | v2"
                    else "$version | v1"
                }

                "v3" -> "$version | v3"
                else -> " | v1"
            }
        } else {
            "v3"
        }
        val properties = mutableMapOf<String, String?>(
            "search_type" to label,
            "local_route" to errorInfo,
            "search_time" to time,
            "req_id" to nonce,
            "ai_scene" to searchScene.orEmpty(),
            "web_req_id" to Tracking.tracker.webReqId
        )
        // Added whenever the version is v2 without support, in either region.
        if (version == "v2" && !isSupport) {
            properties["reason_str"] = "notSupport"
        }
        Tracking.tracker.report("881301133", properties)
    }

    /**
     * Forward-only. At stage 4, setStage(4) and setStage(0) do nothing while setStage(6) moves on.
     * Any request made while paused is dropped.
     */
    fun setStage(nextStage: Int) {
        if (nextStage <= stage.value) return
        if (paused.value) return
        stageState.value = nextStage
    }

    /**
     * Same rules as setStage but suspends on emit, for callers inside coroutines such as
     * showLocalOnly.
     */
    suspend fun changeStage(nextStage: Int) {
        if (nextStage <= stage.value) return
        if (paused.value) return
        stageState.emit(nextStage)
    }

    /**
     * Decides whether the cross-AI auth prompt shows. It returns at once when the AI info lacks
     * cross-terminal support or the sub-scene is DEVICE_SETTING or LOCAL_SEARCH.
     */
    suspend fun checkCrossAiAuth(
        requestId: String?,
        query: Query,
        operInfo: OperStrategyInfo?,
        aiInfo: LocalAiInfo?,
        accountId: String?,
        forceAuth: Boolean
    ) {
        if (aiInfo == null || aiInfo.supportCrossTerminal != true || operInfo?.localAiSubSceneType == "DEVICE_SETTING" ||
            operInfo?.localAiSubSceneType == "LOCAL_SEARCH"
        ) {
            return
        }
        val webReqId = query.webInfo.reqId
        val support = CrossAiSwitchManager.getCrossSupportState()
        // Unsupported devices are reported with the reason taken from the support state's second
        // value, and the check ends there.
        if (support.first != true) {
            val reporter = Tracking.tracker
            val map = linkedMapOf<String, String?>("error_type" to "AICROSS_not_support")
            map["error_msg"] = support.second as String?
            map["web_req_id"] = webReqId ?: ""
            reporter.report("881301176", map)
            return
        }
        // Falls back to the signed-in user id when no accountId is passed; an empty result leads
        // to the not-login branch below.
        val account = if (!accountId.isNullOrEmpty()) accountId else AccountUtil.getUserId()
        // Drops the call if requestId no longer matches the processor's current one, so a result
        // for an older request cannot change the card.
        if (requestId != this.requestId) return
        // Only the first cross-AI card in the repository is updated.
        val crossAiItem = viewModel.repository.value.items.filterIsInstance<CrossAiCardData>().firstOrNull()
        if (crossAiItem != null) {
            crossAiItem.accountId = account
        }
        val trackWebReqId = query.webInfo.reqId
        // Checks run in order: cross-AI switch, authorized-app switch, then login. The first
        // failure reports, shows its auth type (3, 4 or 5) through updateAuthRetry and stops. Only
        // the login check passes forceAuth, so it alone can show a prompt past the retry cap.
        if (!CrossAiSwitchManager.queryCrossAiSwitchStatus(account)) {
            trackCrossAiNotSupport("cross Ai switch not open", trackWebReqId)
            updateAuthRetry(SwitchedSupplier(21), MultiActionLambda(24), crossAiItem, 3, false)
            return
        }
        if (!ExternalSwitchManager.queryAuthorizedApplicationSwitch()) {
            trackCrossAiNotSupport("authorizedApp switch not open", trackWebReqId)
            updateAuthRetry(SwitchedSupplier(22), MultiActionLambda(25), crossAiItem, 4, false)
            return
        }
        if (account.isEmpty()) {
            trackCrossAiNotSupport("not login", trackWebReqId)
            updateAuthRetry(SwitchedSupplier(23), MultiActionLambda(26), crossAiItem, 5, forceAuth)
            return
        }
        // All checks passed, so the card's auth area is hidden and the prompt cleared.
        if (crossAiItem != null) {
            crossAiItem.showAuth = false
        }
        authPromptState.value = null
    }

    /**
     * The error type is prefixed by processor kind (AICROSS_ for CrossLocalAiProcessor, AILOCAL_
     * otherwise), except HS-005, which maps to a fixed type. A null code yields "AILOCAL_null" or
     * "AICROSS_null". The route follows the same rules as trackOpenSearchResult.
     */
    fun trackError(
        code: String?,
        msg: String?,
        reqId: String?,
        version: String?,
        webReqId: String?,
        isSupport: Boolean
    ) {
        val prefix = if (this is CrossLocalAiProcessor) "AICROSS_" else "AILOCAL_"
        val isOverseas = !AgreementActivity.isDomesticRegion()
        val route = if (!isOverseas) {
            when (version) {
                null -> " | v1"
                "v1" -> "$version | v1"
                "v2" -> {
                    if (isSupport) "$version | v2"
                    else "$version | v1"
                }

                "v3" -> "$version | v3"
                else -> " | v1"
            }
        } else {
            "v3"
        }
        val map = linkedMapOf<String, String?>(
            "error_type" to if (code == "HS-005") "21" else prefix + code,
            "local_route" to route
        )
        map["error_msg"] = msg ?: ""
        map["req_id"] = reqId ?: ""
        map["web_req_id"] = webReqId ?: ""
        Tracking.tracker.report("881301176", map)
        LogUtils.i("LocalAiProcessor", "errTrack code:$code msg:$msg reqId:$reqId")
    }

    /**
     * Keeps one state per request id. A matching id returns the same object, so changes made to it
     * stay, while a blank or new id replaces it.
     */
    fun getFeedbackState(requestId: String?): AiNegFeedbackLikeState {
        if (requestId.isNullOrBlank() || feedbackState.requestId != requestId) {
            feedbackState = AiNegFeedbackLikeState(requestId)
        }
        return feedbackState
    }

    fun updateAuthRetry(
        getRetryCount: () -> Any?,
        setRetryCount: (Int) -> Any?,
        crossAiItem: CrossAiCardData?,
        authType: Int,
        isRetry: Boolean
    ): Int {
        // The count from the caller's getter is clamped at 0. Below 3, or when isRetry is set, the
        // prompt shows with the count incremented and written back through the setter. For
        // example, 2 gives prompt count 3, stores 3 and returns 3; a later 3 without isRetry hides
        // the prompt and returns 3 unchanged.
        var nextRetry = getRetryCount() as Int
        if (nextRetry < 0) nextRetry = 0
        val shouldUpdate = nextRetry < 3
        val authState = authPromptState
        if (!shouldUpdate && !isRetry) {
            if (crossAiItem != null) {
                crossAiItem.showAuth = false
            }
            authState.value = null
        } else {
            if (crossAiItem != null) {
                crossAiItem.showAuth = true
            }
            authState.value = AuthPrompt(authType, ++nextRetry)
            setRetryCount(nextRetry)
        }
        LogUtils.i("LocalAiProcessor", "auth$authType:$shouldUpdate, $isRetry")
        return nextRetry
    }

    fun limitResults(
        results: List<SearchResultData>,
        maxRefCard: Int?,
        maxResultCard: Int?
    ): ArrayList<SearchResultData> {
        // Caps items per entry at cardLimit and the running total at packageLimit, keeping order
        // and stopping at the first entry that crosses the total. Entries longer than cardLimit
        // are shortened in place, so the caller's objects change too.
        val filtered = arrayListOf<SearchResultData>()
        val cardLimit = maxRefCard ?: maxPerPackage
        val packageLimit = maxResultCard ?: maxTotalResults
        var index = 0

        for (data in results) {
            val truncated = if (data.itemResults.size > cardLimit) {
                data.apply { itemResults = itemResults.subList(0, cardLimit) }
            } else {
                data
            }
            // Example with limits 20 and 50 and entries of 30, 20 and 25 items: 20 (total 20),
            // then 20 (total 40), then 20 more gives 60 > 50. The third entry keeps 50 - 40 = 10
            // items and the loop ends.
            index += truncated.itemResults.size
            if (index <= packageLimit) {
                filtered += truncated
            } else {
                val remaining = packageLimit - (index - truncated.itemResults.size)
                // remaining is 0 when the earlier entries reached the total exactly; the entry is
                // then dropped rather than kept empty.
                if (remaining > 0) {
                    truncated.itemResults = truncated.itemResults.subList(0, remaining)
                    filtered += truncated
                }
                break
            }
        }
        return filtered
    }

    /**
     * Stamps the end time on the current answer. Unless keepStage is set, it also asks for stage
     * 5, after which stop() does nothing.
     */
    fun finishAnswer(keepStage: Boolean) {
        val answer = answerState
        answer.value = AnswerState.withEndTime(answer.value, System.currentTimeMillis())
        if (!keepStage) {
            setStage(5)
        }
    }

    fun updateSearchResultState(
        context: Context?,
        response: List<SearchResultData>?,
        data2: List<LocalAiReference>,
        fileCardInfo: Int,
        isNextWordCompletion: Boolean,
        prompt: String
    ) {
        if (stageState.value == 6) return // 已经结束时直接return
        // A missing or empty response, or (outside fileCardInfo 2) no references, means no answer
        // can be built, so it ends at stage 6 with the no-result tip.
        if (response == null || response.isEmpty() || (data2.isEmpty() && fileCardInfo != 2)) {
            setStage(6)
            showAiUnknownError(context, prompt)
            return
        }
        // On the first call for a query, the file-answer text is shown at stage 4 unless this is a
        // next-word completion. Either way the first file item becomes the result.
        if (resultState.value == null) {
            LogUtils.i("LocalAiProcessor", "firstf empty")
            if (!isNextWordCompletion) {
                setStage(4)
                if (context != null) {
                    val msg = context.getString(R.string.local_ai_file_answer)
                    answerState.value = AnswerState(SpannedString.valueOf(msg), true)
                }
            }
            resultState.value = firstFileResult(response)
        }

        // Covers a later call where the stage is still below 4 and no answer text has been written
        // yet.
        if (stageState.value < 4 && answerState.value.text.isEmpty()) {
            LogUtils.i("LocalAiProcessor", "sum empty")
            setStage(4)
            if (context != null) {
                val msg = context.getString(R.string.local_ai_file_answer)
                answerState.value = AnswerState(SpannedString.valueOf(msg), true)
            }
        }
        // With fileCardInfo 2 the references are the response itself, capped; data2 is not used.
        if (fileCardInfo == 2) {
            referencesState.value = limitResults(response, null, null)
            return
        } else {
            // 引用标识 -> (包名, 对应条目)
            val resultMap = linkedMapOf<String?, Pair<String, LocalCommonData>>()
            // Indexes every item by identifier together with its package. Entries without a
            // package and items without an identifier are skipped, and a repeated identifier keeps
            // the last one seen.
            response.forEach { data ->
                val pkg = data.pkgName ?: return@forEach
                data.itemResults.forEach { item ->
                    val refId = item.identifier ?: return@forEach
                    resultMap[refId] = pkg to item
                }
            }

            // Groups references by the package of the item they point at, in first-seen order.
            // References that match no item land under the null key and are dropped below.
            val groupedRefs = linkedMapOf<String?, MutableList<LocalAiReference>>()
            data2.forEach { ref ->
                val pkg = resultMap[ref.bizKId]?.first
                groupedRefs.getOrPut(pkg) { mutableListOf() }.add(ref)
            }

            val pkgRefs = linkedMapOf<String, MutableList<LocalAiReference>>()
            groupedRefs.forEach { (pkg, refs) ->
                pkg?.let { pkgRefs[it] = refs }
            }

            // One card per package, listing only the referenced items in reference order.
            val refCards = pkgRefs.map { (pkg, refs) ->
                val items = refs.mapNotNull { resultMap[it.bizKId]?.second }
                SearchResultData(pkg, items.toMutableList())
            }

            val newData = mutableListOf<SearchResultData>()
            // fileCardInfo 3 adds the rest: each card gets the other identified items of its
            // package, then response entries from packages without a card follow. When two
            // response entries share a package, the last one supplies the extra items. An entry
            // with a null pkgName compares null to false and is left out.
            if (fileCardInfo == 3) {
                val pkgMap = response.associateBy { it.pkgName }
                val refCardSet = refCards.map { it.pkgName }.toSet()
                refCards.forEach { card ->
                    pkgMap[card.pkgName]?.let { matched ->
                        card.itemResults.addAll(matched.itemResults.filter { item ->
                            !card.itemResults.contains(item) && item.identifier != null
                        })
                    }
                }
                newData += refCards
                newData += response.filter { result ->
                    result.pkgName?.let { refCardSet.contains(it) } == false
                }
            } else {
                newData += refCards
            }

            // Capped with the default limits before publishing.
            val truncatedResult = limitResults(newData, null, null)

            referencesState.value = truncatedResult
        }
    }

    /**
     * Fallback that sets the first result only if none is set yet. It scans references in order
     * and takes the first whose bizKId matches an item in any response entry, keeping only a deep
     * copy of that item.
     */
    fun secondResultState(
        context: Context?,
        response: List<SearchResultData>?,
        data2: List<LocalAiReference>,
        isNextWordCompletion: Boolean
    ) {
        if (response == null) return
        if (resultState.value != null) return
        for (ref in data2) {
            for (data in response) {
                val matched = data.itemResults.firstOrNull {
                    it.identifier != null && it.identifier == ref.bizKId
                } ?: continue
                if (!isNextWordCompletion) {
                    setStage(4)
                    if (context != null) {
                        val msg = context.getString(R.string.local_ai_file_answer)
                        answerState.value = AnswerState(SpannedString.valueOf(msg), false)
                    }
                }
                resultState.value = data.copy(itemResults = mutableListOf(matched.deepCopy()))
                return
            }
        }
    }

    fun handleExecutionError(
        context: Context?,
        prompt: String,
        errorCode: Throwable
    ) {
        // Asks for stage 6 first, under the setStage rules, then picks the tip from the AiError
        // code. Any other throwable just clears the tip.
        setStage(6)
        when (errorCode) {
            is AiError -> {
                // The codes split into the high_frequency hint, the risk hint, and the same
                // no-result tip as showAiUnknownError.
                when (errorCode.code) {
                    "ICS-100003", "ICS-100005", "ICS-100009", "ICS-100019",
                    "HISP-101101101004", "HISP-101101101005", "HISP-101101101006",
                    "HISP-101101101007", "HISP-101101101008" -> {
                        tipsState.value = context?.getString(R.string.aiso_hint_high_frequency)
                    }

                    "023000011", "RISK-200010" -> {
                        tipsState.value = context?.getString(R.string.aiso_hint_risk)
                    }

                    "AIP-100009", "AIP-100013", "023000021", "023000022", "023000023" -> {
                        showAiUnknownError(context, prompt)
                    }

                    else -> {
                        // For unlisted codes the raw cause is compared by exact class, so only the
                        // six classes named here set networkError. Any other cause, including a
                        // subclass of them, clears the tip.
                        val cause: Throwable? = errorCode.rawThrowable
                        if (cause?.javaClass == UnknownHostException::class.java ||
                            cause?.javaClass == SSLException::class.java ||
                            cause?.javaClass == SSLHandshakeException::class.java ||
                            cause?.javaClass == SSLKeyException::class.java ||
                            cause?.javaClass == SocketException::class.java ||
                            cause?.javaClass == ConnectException::class.java
                        ) {
                            networkError = true
                            tipsState.value = context?.getString(R.string.local_ai_tips_network_error)
                        } else {
                            tipsState.value = null
                        }
                    }
                }
            }

            else -> {
                tipsState.value = null
            }
        }
    }

    /**
     * Any non-empty text moves to stage 4. The answer is replaced by the rendering of text, not
     * appended to, so each call must carry the whole text to show.
     */
    fun updateAnswer(text: String) {
        if (text.length > 0) {
            setStage(4)
        }
        var content = text
        try {
            // Turns a single newline before a line starting with | into a blank line, unless the
            // previous character is | or a newline. For example, "a\n| x |" becomes "a\n\n| x |",
            // while rows joined as "|\n|" stay together. If the replacement throws, the text is
            // kept as it is.
            val pattern = Pattern.compile("(?<=[^|\\n])\n(?=\\|)")
            content = pattern.matcher(content).replaceAll("\n\n")
        } catch (e: Throwable) {
            // 替换失败时保留原文
        }
        answerState.value = AnswerState(MarkdownUtils.render(markdownRenderer.value, content, null), false)
    }

    /**
     * Returns every flow and flag to its start value for a new query, including clearing paused so
     * stages can advance again. Jobs, requestId, taskId, query, isCrossAi and the feedback state
     * are not touched.
     */
    fun reset() {
        stageState.value = 0
        authPromptState.value = null
        pausedState.value = false
        answerState.value = AnswerState(SpannedString.valueOf(""), true)
        tipsState.value = ""
        resultState.value = null
        referencesState.value = emptyList()
        promptState.value = null
        guideState.value = null
        stopped = false
        active = false
        enterTime = -1L
        startTime = -1L
        networkError = false
        hasCrossAiState.value = false
        crossAiNoResult = false
        cache.value.store.entries.clear()
    }

    fun stop(reason: String?, moduleName: String, query: Query) {
        LogUtils.i("LocalAiProcessor", "stop: reason = $reason, state = ${stage.value}, ${query.searchTime}")

        // Does nothing once the stage is 5 or 6. Otherwise it reports the cancel, pauses, stamps
        // the answer end time, cancels all four jobs and then signals commandFlow.
        if (stage.value != 6 && stage.value != 5) {
            val enterTime = enterTime
            val startTime = startTime
            // duration is measured with SystemClock.elapsedRealtime, so startTime must come from
            // that clock; enter_time is sent as stored.
            Tracking.tracker.report(
                "881301010039",
                mutableMapOf(
                    "cancel_reason" to reason,
                    "module_name" to moduleName,
                    "enter_time" to enterTime.toString(),
                    "end_time" to System.currentTimeMillis().toString(),
                    "duration" to (SystemClock.elapsedRealtime() - startTime).toString()
                )
            )
            // Pausing before the cancels means any stage change a still-running job makes
            // afterwards is dropped by setStage.
            pausedState.value = true
            answerState.value = AnswerState.withEndTime(answerState.value, System.currentTimeMillis())

            streamJob?.cancel()
            collectJob?.cancel()
            resultJob?.cancel()
            crossAiJob?.cancel()

            // emit suspends and stop does not, so the emit runs in its own job. That job is stored
            // in crossAiJob, so the next stop cancels it.
            crossAiJob = viewModel.viewModelScope.launch {
                commandFlow.emit(Unit)
            }
            if (taskId.length > 0) {
                LocalAiUploadRepository.cancelAgentSearch(taskId, "stop-$reason")
            }
        }
    }

    companion object {
        /**
         * Shows local files without a model answer: stage 4 and the file-answer text, then the
         * first file result and the capped references. With no usable file it ends through
         * jumpStage instead.
         */
        suspend fun showLocalOnly(
            wf: LocalAiProcessor,
            context: Context?,
            files: List<SearchResultData>,
            noResultPrompt: String
        ) {
            LogUtils.i("LocalAiProcessor", "show local only")
            wf.changeStage(4)
            if (context != null) {
                val msg = context.getString(R.string.local_ai_file_answer)
                wf.answerState.emit(AnswerState(SpannedString.valueOf(msg), false))
            }
            val data = firstFileResult(files)
            if (data == null) {
                wf.jumpStage(context, noResultPrompt)
                return
            }
            wf.resultState.emit(data)
            wf.referencesState.emit(wf.limitResults(files, null, null))
            // After 100 ms the same text is emitted again with the flag set to true.
            delay(100L)
            val answer = wf.answerState
            answer.emit(AnswerState(answer.value.text, true))
        }

        /**
         * startTime must be an elapsedRealtime reading. is_success is inverted against status: "1"
         * reports "0", and anything else, including null, reports "1". A null status is sent as
         * "-1".
         */
        fun trackInterfaceResult(
            wf: LocalAiProcessor,
            status: String?,
            msg: String?,
            startTime: Long,
            reqId: String?
        ) {
            val end = SystemClock.elapsedRealtime()
            Tracking.tracker.track(
                "881301136", mapOf(
                "interface_name" to "aiLocalSearchV2",
                "interface_status" to (status ?: "-1"),
                "interface_msg" to (msg ?: ""),
                "req_id" to reqId,
                "interface_time" to (end - startTime).toString(),
                "is_success" to if (status == "1") "0" else "1",
                "llm_code" to "",
                "web_req_id" to Tracking.tracker.webReqId
            ))
        }

        fun trackCrossAiNotSupport(errorMsg: String?, webReqId: String?) {
            val reporter = Tracking.tracker
            val map = linkedMapOf<String, String?>(
                "error_type" to "AICROSS_not_support",
                "error_msg" to errorMsg
            )
            map["web_req_id"] = webReqId ?: ""
            reporter.report("881301176", map)
        }

        /**
         * Returns a copy of the first entry that has a package and at least one item, holding only
         * a deep copy of its first item, so later edits cannot reach the source list. Returns null
         * if no entry qualifies.
         */
        fun firstFileResult(files: List<SearchResultData>): SearchResultData? {
            return files.firstOrNull { it.itemResults.isNotEmpty() && it.pkgName != null }
                ?.let { filter -> filter.copy(itemResults = mutableListOf(filter.itemResults.first().deepCopy())) }
        }

        fun isFileScene(operName: String?): Boolean {
            return operName == "SEARCH_FILE" || operName == "Q_AND_A" || operName == "LOCAL_SEARCH"
        }

        /**
         * Gate checked in order, with each tracked refusal reporting its own code through
         * trackNoShow: feature disabled 2, main switch 1, device-setting sub-switch 3, file
         * sub-switch 4, search support 5, v3 support 6. A missing aiInfo or operData, another
         * intent scene or an empty sub-scene refuse without a report.
         */
        fun shouldShowLocalAi(aiInfo: LocalAiInfo?, operData: OperStrategyInfo?, scene: Query?): Boolean {
            aiInfo ?: return false
            operData ?: return false
            val enabled = LocalAiSearchController.isLocalAiEnabled() == true
            val version = aiInfo.localRoutePolicy
            if (!enabled) {
                trackNoShow(2, scene, version)
                return false
            }
            if (operData.intentSceneType != "LocalAISearchIntentScene") return false

            // For example, sub-scene Q_AND_A with localAiSearchSubSw 0 passes this check and stops
            // at code 4.
            if (aiInfo.localAiSw == null || aiInfo.localAiSw != 1) {
                trackNoShow(1, scene, version)
                return false
            }

            val oper = operData.localAiSubSceneType
            if (oper.isNullOrEmpty()) return false

            if (oper == "DEVICE_SETTING" && (aiInfo.localAiDeviceSubSw == null || aiInfo.localAiDeviceSubSw != 1)) {
                trackNoShow(3, scene, version)
                return false
            }

            if (isFileScene(oper) && (aiInfo.localAiSearchSubSw == null || aiInfo.localAiSearchSubSw != 1)) {
                trackNoShow(4, scene, version)
                return false
            }

            if (isFileScene(oper)) {
                val supported = LocalAiSupport.aiSearchSupported.get()
                LogUtils.i("LocalAiProcessor", "support ai search $supported")
                if (!supported) {
                    trackNoShow(5, scene, version)
                    return false
                }
            }

            // Reached only when version is "v3", so the literal reported equals localRoutePolicy.
            if (isFileScene(oper) && version == "v3" && !LocalAiSupport.isV3Supported()) {
                trackNoShow(6, scene, "v3")
                return false
            }
            return true
        }

        fun trackSettingOneClick(wf: LocalAiProcessor, reason: String?) {
            wf.trackActionError(reason, "setting_one_click_action")
        }

        /**
         * The domestic route is the version plus " | " (just " | " when the version is null), the
         * overseas route is always "v3", and req_id is always empty.
         */
        fun trackNoShow(noShowCode: Int, scene: Query?, version: String?) {
            LogUtils.i(
                "LocalAiProcessor",
                "noshow:$noShowCode " + ((scene?.searchTime?.toString()) ?: "null") + " $version"
            )

            val reporter = Tracking.tracker
            val route = if (AgreementActivity.isDomesticRegion()) (version ?: "") + " | " else "v3"

            // 优先使用 scene 中的 web_req_id，没有的话用埋点库的
            val webReqId = scene?.webInfo?.reqId ?: reporter.webReqId
            val param = mutableMapOf(
                "error_type" to "22",
                "local_route" to route,
                "error_msg" to noShowCode.toString(),
                "req_id" to "",
                "web_req_id" to webReqId
            )
            reporter.report("881301176", param)
        }
    }
}
