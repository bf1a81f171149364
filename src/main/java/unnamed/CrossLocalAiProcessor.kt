/*
 * Runs one AI search round for a query and pushes its stage, answer, file result, reference cards
 * and prompts into state flows that a result card reads. processQuery picks the path. When the
 * query is not a device-setting one and every cross-device check in canUseLocalAi passes, it
 * launches a cross-device task; otherwise a new, re-searched or network-failed query gets
 * timeouts, limits and a display mode computed and a local task launched. Both paths first cancel
 * the four jobs of any earlier round. queryBrainAgentSearch starts a streamed agent search, and
 * emitLocalResults shows only local files.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannedString
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.BrainAgentExtraInfo
import com.hihonor.search.feature.resultpage.data.entity.BrainAgentRequestBody
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 跨设备本地aI数据处理
 */
class CrossLocalAiProcessor(viewModel: GeneralTabViewModel) : LocalAiProcessor(viewModel) {

    companion object {
        private const val TAG = "CrossLocalAiProcessor"

        /** Read by NetworkAvailabilityObserver's kind 1 into a local it never uses; no property is listed. */
        @JvmField
        val delegatedProperties: Array<AppStateItem> = emptyArray()
    }

    /** Whether the local AI search has nothing to show for the query; the local page shows its no-data view. */
    val noDataState = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * Reports a local AI search event of the given type ("1" a new query, "4" the card's query
     * replaced) from its entry, under the local AI search event (881301133, as
     * trackOpenSearchResult), with the query's web request id.
     */
    fun report(type: String, entry: String, query: Query?) {
        // The web request id is the query's ext2 when its queryFrom has one; otherwise the
        // tracker's current id is sent.
        Tracking.tracker.report(
            "881301133",
            mutableMapOf<String, String?>(
                "search_type" to type,
                "ai_scene" to entry,
                "web_req_id" to (query?.queryFrom?.ext2 ?: Tracking.tracker.webReqId)
            )
        )
    }

    /** True while a cross-device round runs; a repeat of the same query is then not re-sent. */
    var roundActive = false

    /**
     * The page tag (sub tp id, "H29" when the card has none) of each like or dislike tap on the card
     * (EmitSourceIdCoroutine, EmitTokenCoroutine): the feedback taps as a flow for whoever follows them.
     */
    val sourceIdFlow = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 8)

    // The card (LocalAiViewHolder) reads the processor's state through these names, each as .flow:
    // the stage (0 idle .. 5 finished, 6 error), the file result, the reference cards and the
    // authorization prompt are the flows the processor already sets; answer and tips are the base's.
    val aiState = FlowWrapper2(stageState)
    val fileResult = FlowWrapper2(resultState)
    val displayResults = FlowWrapper2(referencesState)
    val authInfo = FlowWrapper2(authPromptState)

    /** True for a card shown again from a saved session: no stop button, shimmer or follow-up animation. */
    val isRestored = FlowWrapper2(MutableStateFlow(false))

    /** True while follow-up suggestions are still loading (the card keeps shimmering). */
    val isLoadingFollowup = FlowWrapper2(MutableStateFlow(false))

    /** The answer's one-click settings entry that the card's follow-up area offers; none until one is found. */
    val followup = FlowWrapper2(followupState)

    /** The query's task graph (DAG) that the card's follow-up area offers; none until one is set. */
    val queryDag = FlowWrapper2(MutableStateFlow<QueryDagInfo?>(null))

    /** Whether the card shows the answer and the tips expanded; the card flips them and reads them back on re-bind. */
    var isAnswerExpanded = false
    var isTipsExpanded = false

    /** Whether the card offers its help button (finished state) or help icon (error state). */
    var showHelp = false

    /**
     * Returns as soon as the stream job is launched, because the stream is collected in the view
     * model's scope rather than in the caller. A rawType of "Q_AND_A" sends intent "reply" and any
     * other sends "search". A null key becomes an empty session id.
     */
    internal suspend fun queryBrainAgentSearch(
        key: String?,
        query: Query,
        crossAiProcessor: AiProcessor,
        context: Context?,
        isRefresh: Boolean,
        rawType: String,
        searchQid: String,
    ) {
        LogUtils.i(TAG, "queryBrainAgentSearch: $key")
        val userId = AccountUtil.getUserId()
        // The request body is serialized into the bundle here, so the user id and switch values
        // read below stay fixed for the whole round.
        val extra = Bundle().apply {
            putString("agentCode", "PersonalAgentAsm")
            putString("agentBusiness", "\u672c\u5730\u67e5\u8be2")
            putString(
                "requestBody",
                MoshiHolder.toJson(
                    BrainAgentRequestBody(
                        userId = userId,
                        localUdid = AnalyticsHolder.getUdid(),
                        intentCode = if (rawType == "Q_AND_A") { "reply" } else { "search" },
                        sessionId = key.orEmpty(),
                        query = query.value,
                        intelligentSwitch = true,
                        domain = listOf(
                            "com.hihonor.notepad",
                            FileSuggestConfig.FILE_SUGGEST_PACKAGE,
                            "com.hihonor.photos",
                            "com.hihonor.calendar",
                            "com.hihonor.collectcenter",
                        ),
                        crossDevice = true,
                        extraInfo = if (FeatureFlags2.isFeatureD() && AreaControl.isDr1()) {
                            // Extra info is sent only when feature D and the area check both hold,
                            // and each image-improve switch defaults to false when it is not
                            // configured.
                            BrainAgentExtraInfo(
                                agentImproveSwitch1 = AppConfig.instance.getValue(false, "key_switch_local_ai_image_improve") as Boolean,
                                agentImproveSwitch2 = AppConfig.instance.getValue(false, "key_switch_cross_ai_image_improve") as Boolean,
                            )
                        } else {
                            null
                        },
                    )
                )
            )
        }

        // The three time holders start at enterTime, so any holder-minus-enterTime timing reads 0
        // until a handler moves it. For example, if no file packet arrives, firstFileReturnTime
        // minus enterTime stays 0. fileTime instead starts at -1.
        val enterTime = SystemClock.elapsedRealtime()
        val firstFileReturnTime = LongValueHolder().apply { value = enterTime }
        val firstAnswerReturnTime = LongValueHolder().apply { value = enterTime }
        val lastAnswerReturnTime = LongValueHolder().apply { value = enterTime }
        val fileTime = IntHolder().apply { value = -1 }
        // The same holder goes to both the answer handler and the error handler, so a value one of
        // them sets is visible to the other.
        val aiqd = ValueHolder2()
        // The begin position comes from the query's ext2 and falls back to the tracking record's
        // value.
        val beginPos = query.queryFrom?.ext2 ?: TrackRecord.instance.beginPos
        SearchUtils.trackAiSearch(
            eventName = "aiLocalSearchCross",
            word = key,
            beginPos = beginPos,
            extraFlagIo = searchQid,
            isCustomizedTrackValue = true,
            rawType = rawType,
            tiaoJiQuery = query.bReqTrack,
        )
        // The packet counter starts at 0 and is owned by the answer handler for this round only.
        val isFirstPacket = AtomicInteger(0)
        // The flag is shared by the network observer and the error handler, so a network change
        // seen by the observer reaches error handling.
        val isCancelled = AtomicBoolean(false)
        // Registered before the stream starts, and the same observer object is handed to the
        // completion handler.
        val netCallback = NetworkAvailabilityObserver(isCancelled, 1).also {
            @Suppress("UNCHECKED_CAST")
            NetworkStateManager.observeNetworkChange(it as Observer<Boolean?>, null)
        }
        val brainSearch = ServiceLocator2.getLocalAiUploadRepository().startBrainSearch(key.orEmpty(), extra)
        // Stored in streamJob so that the next processQuery call can cancel this stream before
        // starting another.
        @Suppress("UNCHECKED_CAST")
        streamJob = brainSearch.onEach(
            CrossLocalAiAnswerHandler(query, this, isFirstPacket, isRefresh, fileTime, firstFileReturnTime, aiqd, firstAnswerReturnTime, lastAnswerReturnTime, key, searchQid, enterTime, crossAiProcessor, context, userId, null) as suspend (Any?) -> Unit
        ).catch {
            // Errors are turned over to the error handler, which falls back to the application
            // context when none was given.
            CrossLocalAiQueryErrorHandler(query, this@CrossLocalAiProcessor, isCancelled, enterTime, key.orEmpty(), aiqd, context ?: AppContextHolder2.getAppContext(), searchQid, crossAiProcessor, userId).handleError(it)
        }.onCompletion(
            @Suppress("UNCHECKED_CAST")
            (SearchResultSuspendLambda(query, this, netCallback as Observer<Any?>, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        ).launchIn(viewModel.viewModelScope)

    }

    /**
     * Empty or null results, or results with no first file result, jump to the next stage with
     * empty text and return. Otherwise it sets stage 4, emits the answer text, the first file and
     * the limited reference list, then re-emits the answer with its flag set to true.
     */
    suspend fun emitLocalResults(context: Context?, results: List<SearchResultData>?) {
        LogUtils.i(TAG, "show local only")
        val firstResult = results?.let { firstFileResult(it) }

        if (results.isNullOrEmpty() || firstResult == null) {
            jumpStage(context, "")
            return
        }
        setStage(4)

        // With a null context no answer text is emitted here, and the later re-emit reuses
        // whatever text answerState already holds.
        context?.getString(R.string.cross_ai_file_answer_only_local)?.let { SpannedString.valueOf(it) }?.let {
            answerState.emit(AnswerState(it, false))
        }

        resultState.emit(firstResult)

        // The configured count, default 20, is passed as both limits to limitResults.
        val maxCount = (AppConfig.instance.getValue(20, "key_switch_cross_ai_max_count") as Number).toInt()
        referencesState.emit(limitResults(results, maxCount, maxCount))
        // The 100 ms pause separates the false-flag answer from the true-flag one, so collectors
        // see two distinct states.
        delay(100L)
        answerState.emit(AnswerState(answerState.value.text, true))
    }

    /**
     * The reported time runs from firstPacketTime to now, so 1000 and 1450 give "450". A stage of
     * "1" reports is_success "0", any other stage reports "1", and a null stage is sent as "-1".
     */
    fun reportInterfaceStatus(stage: String?, content: String?, firstPacketTime: Long, qid: String?) {
        val lastPacketTime = SystemClock.elapsedRealtime()
        ServiceLocator.getSecondary().trackEvent(
            "881301136", mapOf(
            Pair("interface_name", "aiLocalSearchCross"),
            Pair("interface_status", stage ?: "-1"),
            Pair("interface_msg", content ?: ""),
            Pair("req_id", qid),
            Pair("interface_time", (lastPacketTime - firstPacketTime).toString()),
            Pair("is_success", if (stage == "1") "0" else "1"),
            Pair("llm_code", ""),
            Pair("web_req_id", ServiceLocator.getSecondary().webReqId),
        ))
    }

    /**
     * Every condition must hold. A null or empty user id, or a support flag that is null or false,
     * gives false before any switch manager is queried.
     */
    fun canUseLocalAi(supportCrossTerminal: Boolean?, userId: String?): Boolean {
        return userId?.isNotEmpty() == true && supportCrossTerminal == true && YoYoAiSwitchManager.queryYoYoAiSwitchStatus() == true && CrossAiSwitchManager.queryCrossAiSwitchStatus(userId) && ExternalSwitchManager.queryAuthorizedApplicationSwitch()
    }

    /**
     * Returns true when a new round is launched and false when the query is skipped.
     */
    fun processQuery(
        context: Context?,
        query: Query,
        localAiInfo: OperStrategyInfo?,
        crossAiProcessor: CrossLocalAiProcessor,
        aiInfo: LocalAiInfo?,
        resultCallback: OvsAiConfig?,
    ): Boolean {
        // The cross-device path needs a non-device-setting scene and canUseLocalAi to pass.
        if (localAiInfo?.localAiSubSceneType != "DEVICE_SETTING" && canUseLocalAi(aiInfo?.supportCrossTerminal, aiInfo?.userId)) {
            // The same value and request number during an active round, with no network error, is
            // treated as a repeat and is not re-sent.
            if ((this.query?.value == query.value && this.query?.reqNo == query.reqNo && !networkError && roundActive)) {
                LogUtils.i(TAG, "proceed query not validate: $query; $networkError,  $roundActive")
                return false
            }
            this.query = query
            // Cancelling all four jobs stops an earlier round from emitting into the shared flows
            // after this query takes over.
            streamJob?.cancel()
            collectJob?.cancel()
            resultJob?.cancel()
            crossAiJob?.cancel()

            // Marks the cross-device round as running, and the local path clears this flag.
            roundActive = true

            // The task reads the context through contextDelegate, so assigning the delegated local
            // is what hands the context to the task.
            val contextDelegate = SafeContextDelegate(4)
            var safeContext: Context? by contextDelegate
            safeContext = context
            // enterTime is wall-clock time, while startTime is monotonic and is not affected by
            // clock changes.
            this.enterTime = System.currentTimeMillis()
            this.startTime = SystemClock.elapsedRealtime()
            val localRoutePolicy = aiInfo?.localRoutePolicy
            LogUtils.i(
                TAG,
                "strategy: $localAiInfo ; localRoute: $localRoutePolicy ; brainSupport: ${LocalAiSearchController.isLocalAiEnabled()}"
            )
            // The query source is marked with online type "5" before the search-word event is
            // tracked under page tag "H29".
            query.queryFrom?.let {
                it.onLineType = "5"
                SearchTrackUtil.trackSearchWordEvent(it, "H29")
            }

            this.lastPrompt = localAiInfo?.intentSceneType ?: ""
            this.searchScene = localAiInfo?.localAiSubSceneType ?: ""
            // Q_AND_A follows the show-summary flag (1 means true) and SEARCH_FILE is false. Any
            // other scene leaves the holder's default.
            val isQaSubScene = BooleanHolder()
            if (searchScene == "Q_AND_A") {
                isQaSubScene.value = localAiInfo?.localAiShowSummary == 1
            } else if (searchScene == "SEARCH_FILE") {
                isQaSubScene.value = false
            }
            // maxResults is never below startStage, so folding 3 and unfolding 2 give maxResults
            // 3.
            startStage = LocalAiSettings.getFoldingSummaryLines(searchScene)
            maxResults = LocalAiSettings.getUnfoldingSummaryLines(searchScene)
            if (maxResults < startStage) {
                maxResults = startStage
            }
            collectJob = viewModel.viewModelScope.launchSafely(
                CrossLocalAiSearchTask(this, query, lastPrompt, searchScene, crossAiProcessor, isQaSubScene, localRoutePolicy, contextDelegate)
            )

            return true
        }

        // This path is reached when the cross-device check fails. It runs for a re-search, a
        // changed value or request number, or a network error.
        if (query.isResearch || this.query?.value != query.value || this.query?.reqNo != query.reqNo || networkError) {
            this.query = query
            streamJob?.cancel()
            collectJob?.cancel()
            resultJob?.cancel()
            crossAiJob?.cancel()

            roundActive = false
            // Marked active only when a result callback was given.
            this.active = resultCallback != null
            val contextDelegate = SafeContextDelegate(4)
            var safeContext: Context? by contextDelegate
            safeContext = context
            val isCancelled = AtomicBoolean(false)
            // 云端超时时间
            val cloudTimeout = viewModel.repository.stateFlow.value.localAiInfo?.maxRecallLength ?: 1000000
            this.enterTime = System.currentTimeMillis()
            this.startTime = SystemClock.elapsedRealtime()
            val localRoutePolicy = aiInfo?.localRoutePolicy
            LogUtils.i(
                "LocalAiProcessor",
                "strategy: $localAiInfo ; localRoute: $localRoutePolicy ; brainSupport: ${LocalAiSearchController.isLocalAiEnabled()}"
            )
            query.queryFrom?.let {
                it.onLineType = "5"
                SearchTrackUtil.trackSearchWordEvent(it, "H29")
            }

            this.lastPrompt = localAiInfo?.intentSceneType ?: ""
            this.searchScene = localAiInfo?.localAiSubSceneType ?: ""
            // Only with feature D and the area check do settings follow the query's scene;
            // otherwise every setting below is read for "Q_AND_A".
            val isNewFeatureD =
                FeatureFlags2.isFeatureD() && AreaControl.isDr1()
            // Uses the scenario's search-kit timeout, or the default when there is none. A
            // negative value also falls back to the default, so -1 becomes the default limit.
            val fileTimeout =
                (LocalAiSettings.getScenario(if (isNewFeatureD) searchScene else "Q_AND_A")?.timeoutForSearchKit
                    ?: LocalAiSettings.defaultFileLimit(if (isNewFeatureD) searchScene else "Q_AND_A")).run {
                    if (this < 0) null else this
                }?.toLong() ?: LocalAiSettings.defaultFileLimit(if (isNewFeatureD) searchScene else "Q_AND_A").toLong()
            // Follows the same rule with the cloud-response timeout and the large-file default.
            val summaryTimeout =
                (LocalAiSettings.getScenario(if (isNewFeatureD) searchScene else "Q_AND_A")?.timeoutForCloudResp
                    ?: LocalAiSettings.defaultLargeFileLimit(if (isNewFeatureD) searchScene else "Q_AND_A")).run {
                    if (this < 0) null else this
                }?.toLong() ?: LocalAiSettings.defaultLargeFileLimit(if (isNewFeatureD) searchScene else "Q_AND_A").toLong()
            maxTotalResults = LocalAiSettings.getDtlPageFileCount(if (isNewFeatureD) searchScene else "Q_AND_A")
            maxPerPackage = LocalAiSettings.getEachFileTypeCount(if (isNewFeatureD) searchScene else "Q_AND_A")
            // The scenario's prompt is trimmed; when no scenario prompt exists, every scene gets
            // an empty prompt.
            val prompt = (LocalAiSettings.getScenario(searchScene)?.prompt ?: when (searchScene) {
                "SEARCH_FILE" -> ""
                "Q_AND_A" -> ""
                "DEVICE_SETTING" -> ""
                else -> ""
            }).trim().toString()
            // True when feature C is on or the strategy asks to go online (value 1).
            val localRoutingWithAgent =
                FeatureFlags2.isFeatureC() || localAiInfo?.localAiNeedOnline == 1
            // Only modes 1 to 3 are kept. A missing or out-of-range mode becomes 1 with feature C
            // and 2 without it, so 0 becomes 2 when feature C is off.
            val answerDisplayMode = ValueHolder2()
            answerDisplayMode.value = localAiInfo?.localAiContentShowStrategy
            if (answerDisplayMode.value == null ||
                (answerDisplayMode.value as Number).toInt() < 1 ||
                (answerDisplayMode.value as Number).toInt() > 3) {
                answerDisplayMode.value = if (FeatureFlags2.isFeatureC()) {
                    1
                } else {
                    2
                }
            }
            // Unlike the cross-device path, DEVICE_SETTING is set to true here.
            val isQaSubScene = BooleanHolder()
            when (searchScene) {
                "Q_AND_A" -> {
                    isQaSubScene.value = localAiInfo?.localAiShowSummary == 1
                }
                "SEARCH_FILE" -> {
                    isQaSubScene.value = false
                }
                "DEVICE_SETTING" -> {
                    isQaSubScene.value = true
                }
            }
            startStage = LocalAiSettings.getFoldingSummaryLines(searchScene)
            maxResults = LocalAiSettings.getUnfoldingSummaryLines(searchScene)
            if (maxResults < startStage) {
                maxResults = startStage
            }
            // New holders are created for each round, so timings from an earlier round are not
            // carried over.
            val firstFileReturnTime = ValueHolder2()
            val fileTime = ValueHolder2()

            // Replaces collectJob with the local task, which receives every value computed above.
            collectJob = viewModel.viewModelScope.launchSafely(
                LocalAiSearchTask(this, query, lastPrompt, searchScene, resultCallback, localRoutePolicy, crossAiProcessor, prompt, answerDisplayMode, isQaSubScene, localRoutingWithAgent, fileTimeout, summaryTimeout, firstFileReturnTime, fileTime, isCancelled, cloudTimeout, localAiInfo, aiInfo, contextDelegate)
            )

            return true
        }
        // A repeat of the current query with no network error and no re-search flag is not
        // launched again.
        return false
    }

}
