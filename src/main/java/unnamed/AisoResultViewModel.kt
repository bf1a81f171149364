/*
 * Holds the state of an AI answer page and runs its searches: startSearch (or the task that
 * retrySearch launches) stamps the timing, optionally preprocesses the query for personal or local
 * scenes, and hands the request to performSearch. performSearch cancels the previous searchJob and
 * either streams the cloud answer through a callback flow into an AiResultHandler or launches a
 * local search. The stream and the pages share the LiveData and flows declared here, while
 * answers, titles, images and renderers are kept in maps keyed by a floor's index in the card
 * list. The integer searchStage decides which floors updateFloors and insertMind put into
 * cardListState. endSearch and onNetworkLost end a search, report it and cancel searchJob,
 * mindMapJob and retryJob, and resetState clears more or less of the per-floor state depending on
 * then-ask support and on whether a full reset is pending.
 */
package unnamed

import com.hihonor.search.feature.aiso.data.model.BodyReferences
import androidx.core.content.ContextCompat
import com.hihonor.search.base.listener.NetworkStateManager
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.aiso.data.model.AiFeedbackReq
import com.hihonor.search.R
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.data.model.AdPolicy
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.feature.aiso.data.model.AiImageRecord
import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState
import com.hihonor.search.feature.aiso.data.model.ChatMessage
import com.hihonor.search.feature.aiso.data.model.ChatMessageReq
import com.hihonor.search.feature.aiso.data.model.ChatReq
import com.hihonor.search.feature.aiso.data.model.ChatDevice
import com.hihonor.search.feature.aiso.data.model.HistoryExtBean
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.search.feature.aiso.data.model.ImageInfo
import com.hihonor.search.feature.aiso.data.model.PreProcessResp
import com.hihonor.search.feature.aiso.data.model.PreProcessSupportInfo
import com.hihonor.search.feature.aiso.data.model.RichMedia
import com.hihonor.search.feature.aiso.data.model.Seatbid
import com.hihonor.search.feature.aiso.data.model.Session
import com.hihonor.search.feature.aiso.data.model.VideoItem
import com.hihonor.search.feature.aiso.data.model.WeatherData
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import org.commonmark.node.Document
import org.commonmark.node.Heading
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import com.hihonor.search.feature.aiso.data.model.PoiResp
import com.hihonor.search.feature.aiso.data.model.QuickServiceData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class AisoResultViewModel : AisoViewModel() {
    /**
     * When true, saveSearchRecord returns before building any history row.
     */
    var imageRecordDisabled = false
    /**
     * Together with SearchTrackUtil.trackDisabled this gates then-ask, the local model, the
     * personal hotel scene and the first branch of applyLlmCode; it is also passed into every
     * search-end report.
     */
    var testModeEnabled = false
    @JvmField
    var fullResetPending = false
    /**
     * When true, onNetworkLost and endSearch send no search-end report; only the full-reset branch
     * of resetState clears it again.
     */
    @JvmField var reportSkipped = false
    /**
     * Sent as req.session by performSearch, except in CONTEXT then-ask, where the history is sent
     * in the messages instead.
     */
    @Volatile var sessionId: String? = null
    @Volatile var cpSessionId: String? = null
    @Volatile var querySessionId: String? = null
    /**
     * The id of the current request: retrySearch and a restarting performSearch make a new one,
     * every floor added here carries it as pageId, and the reports send it as req_id.
     */
    @Volatile var requestId: String? = null
    /** The answer page's tp id in its reports (the result page's H02, as AisoResultFragment reports it). */
    var tpId: String = "H02"
    var floorImageIndex = 0
    /**
     * startSearch renews this only when then-ask is off, so all the turns of a then-ask chain
     * share one searchId; resetState(true) drops it.
     */
    @Volatile var searchId: String? = null
    var searchStopped = false
    @Volatile var pendingText: String? = null
    var answerStopped = false
    /**
     * The job of the task retrySearch launches; retrySearch cancels the previous one before
     * replacing it, and endSearch cancels it too.
     */
    @Volatile var retryJob: Job? = null
    var pendingPosition = 0
    /**
     * Holds whichever job serves the running answer: the collection of the cloud stream or the
     * local search; performSearch, cancelSearch, retrySearch and endSearch cancel it.
     */
    @Volatile var searchJob: Job? = null
    /**
     * The outline fetch started by fetchOutline; a local-scene switch in startSearch, retrySearch
     * and endSearch cancel it.
     */
    @Volatile var mindMapJob: Job? = null
    /** The model of the last answer (the stream's models part); a search that follows asks it again. */
    @Volatile var lastLlm: AisoLLM? = null
    /** The running search's request (the stream's models part writes the answering model's code into it). */
    var searchParams = ChatReq(emptyList(), "zh", ChatDevice(""))
    @Volatile var resultCached = false
    /**
     * A suspended search waiting on a dialog; onConfirmYoyoAiDialog resumes it with the user's
     * choice.
     */
    var yoyoDialog: kotlinx.coroutines.CancellableContinuation<Boolean>? = null
    /**
     * performSearch clears this at the start of every search, and endSearch sets it for every end
     * reason except 3.
     */
    @JvmField @Volatile var answerInProgress = false
    @Volatile var inputLocked = false
    @Volatile var supportPpt = false
    /** The saving of the answer's history row (SaveRecordTask): its request id and new row id. */
    @Volatile var cloudBackupFetcher: kotlinx.coroutines.Deferred<AisoRecordTaskResult?>? = null
    /** Set by the stream: the current floor shows answer text (a think chunk clears it). */
    var isAnswerShown = false
    /** Set by the stream's model info: the answer's meta images open their page on a tap. */
    var supportImageJump = false
    /** Set when the answer stopped on a content-risk error; the text already shown stays. */
    var outputRisk = false
    /** Keeps NAMISO's images even with the nami-pics switch off. */
    var forceNamiPics = false
    /** The first answer chunk after thinking. */
    val answerCompleteState = MutableLiveData<Boolean>()
    /** Posted when the image risk results of a Baidu answer arrived. */
    val imageRiskCheckedState = MutableLiveData<Boolean>()
    /** The answering model is no longer valid (error 023000018); the page drops the saved choice. */
    val llmInvalidEvent = MutableSharedFlow<Boolean>()
    /**
     * Both plugins' span caches are emptied by resetState so spans from the previous answer are
     * not reused.
     */
    @JvmField var markdownPlugin: StreamMarkdownPlugin? = null
    @JvmField var secondaryMarkdownPlugin: StreamMarkdownPlugin? = null
    var hasPendingFollowUp = false
    var lastPersonalSearch: Boolean? = null
    var pendingSearchFlag = false
    /**
     * The outline of the current answer; fetchOutline starts a fetch only while it is null or
     * blank, insertMind sets it, and hasChineseOutline decides from it whether a mind floor is
     * shown.
     */
    @Volatile var outlineText: String? = null
    @Volatile var displayText: String? = null
    // The question of the running search (set on retry from the left query); insertMind and the
    // saved records read it as the title.
    var cityCode: String = ""

    /**
     * The question asked on each floor, keyed by floor index; in CONTEXT then-ask performSearch
     * pairs it with floorAnswerTexts under the same key to rebuild the earlier turns.
     */
    val chatMessages = LinkedHashMap<Int, AiSoQueryWord>()
    /**
     * The floors the page shows, in order; updateFloors, insertMind and retrySearch replace the
     * whole list rather than edit it.
     */
    val cardListState = MutableLiveData<List<MetaCardResult>>(emptyList())
    // Each floor is numbered among the floors of its kind, so the page can reuse that floor's adapter.
    // The pages read each floor's function by its index from floorFunctionList, which follows the floors
    // (declared before the map, which runs at once on the initial empty list).
    @JvmField val floorFunctionList = ArrayList<Function?>()
    /**
     * Each floor's aiFloorIndex counts the earlier floors with the same code: for codes head,
     * references, head, mind it gives 0, 0, 1, 0. Each new list also refills floorFunctionList, so
     * index i there always names the code of floor i.
     */
    val floorsObservable = cardListState.map { floors ->
        floorFunctionList.clear()
        floors.mapTo(floorFunctionList) { Function(code = it.code) }
        floors.mapIndexed { i, floor -> floor.copy(aiFloorIndex = floors.subList(0, i).count { it.code == floor.code }) }
    }
    /**
     * Starts true; startSearch and performSearch set it false while a search runs, and endSearch
     * sets it back to true.
     */
    val searchingState = MutableLiveData(true)
    val searchingStateView = searchingState
    val loadingState = MutableLiveData(true)
    val loadingStateView = loadingState
    val eventChannel = MutableSharedFlow<AiSoAppInfo>()
    val eventFlow = eventChannel
    /**
     * Set by deferSearch(pending = true); resume consumes it with compareAndSet, so several
     * deferrals while away lead to a single retry.
     */
    val deferredSearchPending = AtomicBoolean(false)

    /** The chat callback the presenters release when the page stops; nothing in the tree sets one. */
    @JvmField
    var pendingCallback: Any? = null
    /**
     * The like/dislike state of the newest answer; updateNegFeedbackState replaces it whenever the
     * request id changes.
     */
    var negFeedbackState = AiNegFeedbackLikeState()
    /** Each floor's like/dislike state (AiHeadClickListener toggles it; the newest floor's is negFeedbackState). */
    @JvmField
    val streamedAnswers = LinkedHashMap<Int, AiNegFeedbackLikeState>()
    /**
     * Keyed by floor index; the search-end reports read the entry of the last head floor, and
     * getFirstTitle reads floor 0.
     */
    val floorTexts = LinkedHashMap<Int, Any?>()
    @JvmField
    val floorTitles = LinkedHashMap<Int, String>()
    @JvmField
    val floorSubtitles = LinkedHashMap<Int, String>()
    /** The references of each answer floor, as the stream delivered them (AiHeadObserver); the references card lists them. */
    @JvmField
    val floorThinkMap = LinkedHashMap<Int, List<BodyReferences>>()
    /** The mind-map text of each answer floor, observed by the floor cards (the references card keeps its observer on it). */
    val floorMindMaps = MutableLiveData<LinkedHashMap<Int, String>>()
    /** The mind map of each answer floor (its outline), as the mind-map card shows it; the newest one is also posted to mindMapContent. */
    val mindMaps: MutableMap<Int, ExposureTarget>? = LinkedHashMap()
    val mindMapContent = MutableLiveData<ExposureTarget?>()
    /** The mind-map card's cover state (a View visibility) by floor, the newest one, and the card's active item (floor, item). */
    val latestCoverIvVisibilityMap: MutableMap<Int, Int>? = LinkedHashMap()
    var latestCoverIvVisibility: Int = android.view.View.GONE
    val coverIvVisibility = MutableLiveData<Int>()
    val activePositionLiveData = MutableLiveData<Pair<Int, Int>>()
    /** The renderer the mind-map card draws its outline with (the page's own markdown renderer). */
    val answerRenderer: Markwon
        get() = markwonInstance.value as Markwon
    @JvmField
    val searchStage = MutableLiveData<Int>()
    @JvmField
    val searchStageView = searchStage
    /** The home search controller's query writer (LayoutCallback kind 13), set while the AI search box shows. */
    @JvmField
    var layoutCallback: ((Any?) -> Any?)? = null
    val floorStreamTexts = LinkedHashMap<Int, Any?>()
    /**
     * Values emitted here reach collectors of streamFlow, which exposes the same flow read-only.
     */
    val streamChannel = MutableSharedFlow<Any?>()
    val streamFlow = streamChannel.asSharedFlow()
    val keyWordsState = MutableLiveData<KeyWordsData>()
    val keyWordsStateView = keyWordsState
    val referencesState = MutableLiveData<List<Any?>>()
    val referencesStateView = referencesState
    val floorAnswers = LinkedHashMap<Int, Any?>()
    /**
     * The displayed answer text: performSearch empties it at the start of each search, and
     * updateFloors, hasChineseOutline and hasAskContent read its text.
     */
    val summaryState = MutableLiveData<AnswerText>()
    val displayedSummaryState = summaryState
    /** The answer (summary) each floor showed, kept so a restored floor binds it again. */
    val floorImages = LinkedHashMap<Int, AnswerText>()
    val answerState = MutableLiveData<AnswerText>()
    val answerStateView = answerState
    /** The think text (sub text) each floor showed. */
    val floorSubTexts = LinkedHashMap<Int, AnswerText>()
    /**
     * The full answer text of the current search, saved into the history row next to thinkText and
     * outlineText.
     */
    @Volatile var answerText = ""
    /**
     * Answer text by floor index; in CONTEXT then-ask its keys, in insertion order, decide which
     * earlier floors are sent as history.
     */
    val floorAnswerTexts = LinkedHashMap<Int, String>()
    @Volatile var thinkText = ""
    /** Whether the current answer has think text (the answer card refreshes its think icon then). */
    val hasThinkContent: Boolean
        get() = thinkText.isNotEmpty()
    /** The raw think text of each floor's answer. */
    val floorThinkTexts = LinkedHashMap<Int, String>()
    /** The think info AiHeadObserver snapshots with each floor's answer (nothing in the tree sets one yet, so it stays null). */
    var thinkInfo: Any? = null
    val floorThinkInfos = LinkedHashMap<Int, Any?>()
    /** The model each floor's answer came from. */
    val floorLlms = LinkedHashMap<Int, AisoLLM?>()
    /**
     * endSearch sets it to true; resetState sets it back to false.
     */
    val searchFinishedState = MutableLiveData(false)
    val searchFinishedStateView = searchFinishedState
    /**
     * insertMind posts the outline rendered as spans here.
     */
    val richTextState = MutableLiveData<SpannedValue?>()
    val richTextStateView = richTextState
    val floorOutlineSpans = LinkedHashMap<Int, Any?>()
    val floorVideos = LinkedHashMap<Int, Any?>()
    /**
     * Each of these media maps is swapped for a new empty map on a full reset rather than cleared
     * in place.
     */
    val videoMapState = MutableLiveData<LinkedHashMap<Int, Boolean>>(LinkedHashMap())
    val videoMapStateView = videoMapState
    val pictureMapState = MutableLiveData<Map<Int, Any?>>(LinkedHashMap())
    val pictureMapStateView = pictureMapState
    val mediaMapState = MutableLiveData<Map<Int, Any?>>(LinkedHashMap())
    val mediaMapStateView = mediaMapState
    /**
     * Set to HS-002 when the network is missing; updateFloors checks its code to choose the floors
     * after an error.
     */
    val errorState = MutableLiveData<AiError?>()
    val errorStateView = errorState
    val floorErrors = LinkedHashMap<Int, Any?>()
    val poiState = MutableLiveData<List<Any?>>()
    val poiStateView = poiState
    val floorPois = LinkedHashMap<Int, Any?>()
    val serviceState = MutableLiveData<List<Any?>>()
    val serviceStateView = serviceState
    val floorServices = LinkedHashMap<Int, Any?>()
    val weatherState = MutableLiveData<WeatherData?>()
    val weatherStateView = weatherState
    val floorWeathers = LinkedHashMap<Int, Any?>()
    val followUpState = MutableLiveData<Any?>()
    val followUpStateView = followUpState
    val suggestionState = MutableLiveData<Any?>()
    val suggestionStateView = suggestionState
    /**
     * Image requests by floor index; createMarkwon passes this flow to the renderer,
     * buildImageUrls reads the last head floor's entry, and resetState swaps in a new empty map.
     */
    val metaImageState = MutableStateFlow<Map<Int, List<MarkdownImageRequest>>>(HashMap())
    val imageMapView = metaImageState
    @Volatile var contextStore = ContextHolder()
    /**
     * The images of the current answer, each with a riskResult: updateImageInfo treats -1 as not
     * yet checked and keeps only 1.
     */
    var imageList: MutableList<Image> = ArrayList()
    val imageInfoState = MutableLiveData<ImageInfo?>()
    val imageInfoStateView = imageInfoState
    val floorImageInfos = LinkedHashMap<Int, Any?>()
    /**
     * -1 means no search has started since the last reset, and endSearch does nothing in that
     * case; startSearch and a restarting performSearch set both timing origins.
     */
    @Volatile var searchStartTime = -1L
    var isFirstSearch = true
    @Volatile var searchStartElapsed = -1L
    val floorRequestIds = LinkedHashMap<Int, Any?>()
    val metaImageCache = ConcurrentHashMap<Any, Any>()
    /**
     * resetState casts the first two of these lazies to TablePlugin and createMarkwon casts the
     * third to Pattern, so each provider has to return that type.
     */
    val answerFootnotes: Lazy<Any?> = MapBuilder.lazyProvider(24)
    val historyStore: Lazy<Any?> = MapBuilder.lazyProvider(25)
    val markdownPattern: Lazy<Any?> = MapBuilder.lazyProvider(26)
    /**
     * Renderers cached per floor index by getAnswerMarkwon, one map per kind of text; resetState
     * clears all three on a full reset or when then-ask is off.
     */
    val answerMarkwonMap = LinkedHashMap<Int, Markwon>()
    val thinkMarkwonMap = LinkedHashMap<Int, Markwon>()
    val deepseekAnswerMarkwonMap = LinkedHashMap<Int, Markwon>()
    /**
     * The page's own renderer; answerRenderer and insertMind both read it from this lazy.
     */
    val markwonInstance: Lazy<Any?> = lazy(ProviderGetter(this, 0))
    /**
     * The urls collected for the answer; buildImageUrls sorts them into the order of the current
     * image source.
     */
    val passedImageUrls = ConcurrentSkipListSet<String>()
    /**
     * Component ids keyed by the floor index as a string; saveSearchRecord keeps only the videos
     * and rich media whose ids appear under its floor.
     */
    val componentIdMap = ConcurrentSkipListMap<String, LinkedHashSet<String>>()
    val extraImageMap = ConcurrentSkipListMap<String, Any?>()
    var chatContext = ContextHolder()
    val sessionUrls = ArrayList<Any?>()
    val imageIdMap = ConcurrentSkipListMap<String, Any?>()
    var adPolicy = AdPolicy()
    val galleryState = MutableLiveData<Any?>()
    val galleryStateView = galleryState
    /**
     * onItemInteraction emits on this channel; actionFlow is the read-only view the pages collect.
     */
    val actionChannel = MutableSharedFlow<Any?>()
    val actionFlow = actionChannel.asSharedFlow()
    /**
     * Reused by saveSearchRecord while then-ask is on and it is non-empty, so all turns of a chain
     * share one trace id; otherwise each save makes a new one.
     */
    var traceId = ""
    var lastEventTimestamp = -1L
    @JvmField
    var thenAskCount = -1
    var lastFloorIndex = -1
    /** The floor to scroll back to once the floors are shown again; the page consumes it once. */
    var position: MetaCardPosition? = null
    /** Set when the answer page's history mode starts loading its saved answer (DispatchRunnable4 kind 7). */
    var isPageStarted = false
    /** False once the result page's view is gone (set by AisoResultFragment). */
    var pageAlive = true
    /** Whether the ask-stop dialog is up; the dialog's stop action clears it before searching again. */
    var isStopDialogShowing = false
    val videoItems = ArrayList<VideoItem>()
    val richMediaItems = ArrayList<RichMedia>()
    /**
     * Image infos keyed by image list id; buildRiskFilteredImages and buildImageUrls keep only
     * images whose riskResult is 1.
     */
    val imageInfoMap = LinkedHashMap<String, List<ImageInfo>>()
    val adDialogState = MutableLiveData<Any?>()
    val adDialogStateView = adDialogState
    @Volatile var contextCacheA = ContextHolder()
    @Volatile var contextCacheB = ContextHolder()
    @Volatile var contextCacheC = ContextHolder()

    companion object {
        private const val TAG = "AisoResultVM"

        @JvmStatic
        fun setQueryWord(viewModel: AisoResultViewModel, query: AiSoQueryWord) {
            viewModel.rightState = AiSoQueryWord(7, null, null, 0)
            viewModel.leftState = query
        }

        /** An ad is complete when it has a click tracker, a title, a description and, for style 2, three images. */
        @JvmStatic
        fun isAdComplete(viewModel: AisoResultViewModel, seatbid: Seatbid): Boolean {
            // Only the first adm entry and its first asset are checked; a missing adm, tracker or
            // asset all count as incomplete.
            val clickTracker = seatbid.adm?.getOrNull(0)?.clickTrackers?.getOrNull(0)
            if (clickTracker.isNullOrEmpty()) {
                return false
            }
            val asset = seatbid.adm?.getOrNull(0)?.assets?.getOrNull(0)
            if (asset?.title.isNullOrEmpty()) {
                return false
            }
            if (asset?.desc.isNullOrEmpty()) {
                return false
            }
            // For style 2 three image entries must exist and be non-empty: an asset with only two
            // multiples fails at getOrNull(2).
            if (asset != null && asset.adStyleType == 2) {
                if (asset.adStyleInfo?.multiples?.getOrNull(0)?.info.isNullOrEmpty()) {
                    return false
                }
                if (asset.adStyleInfo?.multiples?.getOrNull(1)?.info.isNullOrEmpty()) {
                    return false
                }
                if (asset.adStyleInfo?.multiples?.getOrNull(2)?.info.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        suspend fun fetchOutline(viewModel: AisoResultViewModel) {
            // A fetch starts only while no outline is held, so a non-blank outline already present
            // skips it.
            val outline = viewModel.outlineText
            if (outline == null || outline.isBlank()) {
                // Any earlier outline job is cancelled first so at most one fetch writes
                // mindMapJob and the outline at a time.
                viewModel.mindMapJob?.cancel(null)
                // The session ids and the model code are read now, when the task is created, not
                // when it runs.
                viewModel.mindMapJob = CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    block = OutlineFetchTask(
                        viewModel,
                        viewModel.sessionId,
                        viewModel.querySessionId,
                        viewModel.currentLlm?.llmCode,
                        null
                    )
                )
            }
        }

        @JvmStatic
        suspend fun startSearch(viewModel: AisoResultViewModel, query: AiSoQueryWord) {
            // Both clocks are stamped so the end report can use wall time and elapsed time from
            // the same origin.
            viewModel.searchStartTime = System.currentTimeMillis()
            viewModel.searchStartElapsed = SystemClock.elapsedRealtime()
            setValueAwait(viewModel.searchingState, false)
            // Rendering stays off while a search starts; resetState turns it back on.
            ResultRenderFlag.renderEnabled = false
            LogUtils.i(TAG, "start search: ${viewModel.requestId}")
            // The request carries only the new question; performSearch may replace messageList
            // with the earlier turns in CONTEXT then-ask.
            val messages = listOf(ChatMessageReq(query.queryWord))
            val device = AisoReporter.createChatDevice()
            val req = ChatReq(messages, "zh", device, llmCode = query.useModelCode)
            viewModel.searchParams = req
            // A model the user picked last time is asked again as KEEP_ASKING, unless the query
            // has source type 25; otherwise the configured model fills in only when the query
            // names none and the gate allows.
            val selectedCode = viewModel.lastLlm?.llmCode
            if (selectedCode != null && selectedCode.length > 0 && query.sourceType != 25) {
                req.llmCode = viewModel.lastLlm?.llmCode
                req.searchType = "KEEP_ASKING"
            } else {
                if (req.llmCode.isNullOrEmpty() && (SearchTrackUtil.trackDisabled || viewModel.testModeEnabled)) {
                    viewModel.applyLlmCode(req)
                }
                req.searchType = null
            }
            // The picked model is used only once; the next search falls back to the query's own
            // code.
            viewModel.lastLlm = null
            var startTime = SystemClock.elapsedRealtime()
            // Outside then-ask every search gets a new searchId, while in then-ask the chain's id
            // stays.
            if (!viewModel.isThenAskSupported()) {
                LogUtils.i(TAG, "start search searchId: ${viewModel.searchId}")
                viewModel.searchId = UUID.randomUUID().toString()
            }
            // Clears the previous preprocess result so a skipped preprocess cannot leave a stale
            // scene behind.
            viewModel.preProcess = null
            val preProcessed = viewModel.preProcessQuery(req)
            // Stage 10 is set by preProcessQuery on error 023000151 and stage 9 by endSearch(3);
            // in both cases the search stops here and nothing is requested.
            if (viewModel.getSearchStage() == 10 || viewModel.getSearchStage() == 9) {
                return
            }
            // Without preprocessing the start time is sent as -1 in the track parameters.
            if (!preProcessed) {
                startTime = -1L
            }
            // Example: scene SCENE_PERSONAL_HOTEL with searchType LOCAL_SEARCH and a user model
            // code of another model switches the request to LOCALSO, shows the switch toast,
            // cancels the outline and removes all floors; with another searchType only
            // query.localSearch is set to false.
            if (viewModel.preProcess?.scene == "SCENE_PERSONAL_HOTEL" && ObjectUtils.isPersonalHotelSupported() &&
                (SearchTrackUtil.trackDisabled || viewModel.testModeEnabled)
            ) {
                val isLocalSearch = viewModel.preProcess?.searchType == "LOCAL_SEARCH"
                // The local model's display name comes from the preprocess response and falls back
                // to the local card title string.
                val llmName = viewModel.preProcess?.llms?.firstOrNull { it.llmCode == "LOCALSO" }?.llmName
                    ?: CommonUtils.getStringResource(R.string.local_ai_card_title)
                LogUtils.i(TAG, "onHScene: $isLocalSearch")
                if (isLocalSearch) {
                    val llmCode = req.llmCode
                    // The toast shows only when the user had chosen another concrete model; an
                    // empty code, LOCALSO or AUTO switches silently.
                    if (!llmCode.isNullOrEmpty() && req.llmCode != "LOCALSO" && req.llmCode != "AUTO") {
                        val message = AppContextHolder2.getAppContext()!!
                            .getString(R.string.aiso_model_switch_to, llmName)
                        ToastUtils2.show(0, message)
                    }
                    req.llmCode = "LOCALSO"
                    viewModel.mindMapJob?.cancel(null)
                    viewModel.powerBy = null
                    viewModel.removeAllFloor()
                }
                query.localSearch = isLocalSearch
            } else if (viewModel.preProcess?.scene == "SCENE_PERSONAL_INFORMATION" &&
                viewModel.preProcess?.searchType == "LOCAL_SEARCH" &&
                AppConfig.INSTANCE.isPersonalizedAiSearchCloud() &&
                (SearchTrackUtil.trackDisabled || viewModel.testModeEnabled)
            ) {
                val llmName = viewModel.preProcess?.llms?.firstOrNull { it.llmCode == "LOCALSO" }?.llmName
                    ?: CommonUtils.getStringResource(R.string.local_ai_card_title)
                LogUtils.i(TAG, "onInfoScene")
                val llmCode = req.llmCode
                if (!llmCode.isNullOrEmpty() && req.llmCode != "LOCALSO" && req.llmCode != "AUTO") {
                    val message = AppContextHolder2.getAppContext()!!
                        .getString(R.string.aiso_model_switch_to, llmName)
                    ToastUtils2.show(0, message)
                }
                req.llmCode = "LOCALSO"
                viewModel.mindMapJob?.cancel(null)
                viewModel.powerBy = null
                viewModel.removeAllFloor()
            }
            // restart is false because the request id, timing and start report were already set up
            // by the caller and preProcessQuery.
            viewModel.performSearch(req, startTime, false)
        }
    }

    fun onNetworkLost(showError: Boolean) {
        // The stage is read once before endSearch changes any state.
        val stage = getSearchStage()
        LogUtils.i(TAG, "networkLost: $stage")
        // Stages before 4 are ended with reason 4 without a report, because the report below is
        // sent here instead.
        if (stage < 4) {
            endSearch(4, false)
        }
        if (stage < 5 || stage == 10) {
            // The last head floor is the current answer; floorTitles is keyed by the same index,
            // and with no head the lookup of -1 gives an empty title.
            val headIndex = floorFunctionList.indexOfLast { it?.code == "head" }
            val title = if (floorTitles.isEmpty()) "" else floorTitles[headIndex] ?: ""
            // Without a stored subtitle the report uses the tracker's web request id.
            val subtitle = (if (floorSubtitles.isEmpty()) null else floorSubtitles[headIndex])
                ?: AnalyticsHolder.tracker.webReqId
            val trackInfo = SearchTrackInfo(title, subtitle, getFirstTitle(), thenAskCount)
            if (!reportSkipped) {
                ActivityUtils.reportSearchEnd("3", searchStartTime, searchStartElapsed, trackInfo, testModeEnabled)
            }
        }
        // The error only shows when asked; stage 10 is the stage updateFloors uses for errors.
        if (showError) {
            errorState.value = AiError("HS-002")
            searchStage.value = 10
        }
    }

    suspend fun performSearch(req: ChatReq, startTime: Long, restart: Boolean) {
        // Read before thenAskCount changes, so the type reflects the settings of this search.
        val searchType = getSearchTypeCode()
        // A restart starts a new request: new requestId, new timing origin and a new start report.
        // A first search already did these in retrySearch, startSearch and preProcessQuery.
        if (restart) {
            requestId = UUID.randomUUID().toString()
            LogUtils.i(TAG, "performSearch: $requestId")
            searchStartTime = System.currentTimeMillis()
            searchStartElapsed = SystemClock.elapsedRealtime()
            ActivityUtils.reportSearchStart(leftState, searchType, req.llmCode ?: "")
        }
        // Without a request id the stream gets a random nonce while the reports send an empty
        // req_id.
        val nonce = requestId ?: UUID.randomUUID().toString()
        val reqId = requestId ?: ""
        val customAd = SettingStore.INSTANCE.isPersonalAdEnabled()
        val tracker = AisoRepositoryProvider.tracker()
        val params = linkedMapOf<String, String?>("interface_name" to "aiChatQueryV3", "module_name" to "ai_module")
        params["req_id"] = reqId
        params["is_custom_ad"] = if (customAd) "1" else "0"
        tracker.report("881301010007", params)
        // The old answer is stopped and its shown state emptied before the new request, so no
        // stale stream keeps writing into the page.
        answerInProgress = false
        searchJob?.cancel(null)
        setValueAwait(searchingState, false)
        setValueAwait(summaryState, AnswerText())
        rightState = AiSoQueryWord(7, null, null, 0)
        // Whether personal ads are allowed is read again for every request.
        req.supportInfo.supportPersonalAd = SettingStore.INSTANCE.isPersonalAdEnabled()
        sessionId?.let { id ->
            req.session = Session(id)
        }
        // Example of CONTEXT history: thenAskCount becomes 2, so turns is 3, capped by
        // contextTurnLimit (3 when unset); with floorAnswerTexts keys 0, 2, 4, 6 the last three,
        // 2, 4 and 6, each add a user and an assistant message, and the new question follows.
        val thenAskType = powerBy?.thenAskType ?: ""
        if (isThenAskSupported()) {
            thenAskCount++
            if (thenAskType == "CONTEXT") {
                val count = thenAskCount
                val messages = ArrayList<ChatMessageReq>()
                var turns = count + 1
                val turnLimit = powerBy?.contextTurnLimit ?: 3
                if (turns > turnLimit) {
                    turns = turnLimit
                }
                val keys = floorAnswerTexts.keys
                val recentKeys: Collection<Int> = if (keys.size > turns) keys.drop(keys.size - turns) else keys
                for (key in recentKeys) {
                    messages.add(ChatMessageReq(chatMessages[key]?.queryWord ?: "", "user"))
                    messages.add(ChatMessageReq(floorAnswerTexts[key] ?: "", "assistant"))
                }
                messages.add(ChatMessageReq(leftState.queryWord))
                req.messageList = messages
                // The session is dropped because the history travels in the messages instead.
                req.session = null
            }
        }
        val trackParams = ChatTrackParams(
            nonce,
            startTime,
            getFirstTitle(),
            thenAskCount.toString(),
            searchId ?: "",
            testModeEnabled,
            thenAskType
        )
        // Every model other than LOCALSO goes to the cloud stream; search type code 2 means
        // personal search.
        if (req.llmCode != "LOCALSO") {
            processSearchResult(req, trackParams, nonce, searchType == "2")
            return
        }
        // A kept LOCALSO choice outside a local scene falls back to the configured cloud model,
        // and the toast names it, or the network search if llmList has no such model.
        if (req.searchType == "KEEP_ASKING" && preProcess?.searchType != "LOCAL_SEARCH") {
            req.searchType = null
            applyLlmCode(req)
            val targetModel = llmList?.firstOrNull { it.llmCode == req.llmCode }
            if (targetModel == null) {
                val message = AppContextHolder2.getAppContext()!!.getString(
                    R.string.aiso_model_switch_to,
                    CommonUtils.getStringResource(R.string.ai_search_network)
                )
                ToastUtils2.show(0, message)
                LogUtils.i(TAG, "llms size: ${llmList?.size}, ${req.llmCode}")
            } else {
                val message = AppContextHolder2.getAppContext()!!
                    .getString(R.string.aiso_model_switch_to, targetModel.llmName)
                ToastUtils2.show(0, message)
            }
            processSearchResult(req, trackParams, nonce, searchType == "2")
            return
        }
        // Otherwise the local model answers; its job is stored in searchJob so the same cancels
        // stop it.
        val scene = preProcess?.scene
        val question = req.messageList.lastOrNull()?.content ?: ""
        searchJob = ObjectUtils.launchLocalSearch(this, scene, nonce, question, trackParams)
    }

    suspend fun preProcessQuery(req: ChatReq): Boolean {
        // Returns whether the preprocess request was sent; either the personal scene gate or local
        // services can call for it.
        val personalScene = (ObjectUtils.isPersonalHotelSupported() || AppConfig.INSTANCE.isPersonalizedAiSearchCloud()) &&
            (SearchTrackUtil.trackDisabled || testModeEnabled)
        // Local services need the user's switch, location turned on, location permission and a
        // user who is not in child mode.
        var localService = PersonalSwitch.isLocalServiceEnabled() && LocationRefresh.isLocationEnabled() &&
            LocationPermissionChecker.instance.hasPermission(false) && !HostHolder.instance.isChildUserMode()
        // A personalization switch the user has explicitly turned off overrides local services.
        if (SettingStore.INSTANCE.isAisoPersonalizedSwitchOperated() && !SettingStore.INSTANCE.isAisoPersonalized()) {
            LogUtils.i(TAG, "pers oper closed")
            localService = false
        }
        var needPreProcess = personalScene || localService
        var ageLimited = false
        // In teen mode preprocessing is skipped and the skip is reported with age_limit 1.
        if (needPreProcess && AisoRequests.isTeenMode()) {
            LogUtils.i(TAG, "teen not prepro")
            val reqId = requestId
            val tracker = AisoRepositoryProvider.tracker()
            val params = linkedMapOf<String, String?>("ai_scene" to "", "ai_personal" to "")
            params["is_location"] = ""
            params["age_limit"] = "1"
            params["req_id"] = reqId ?: ""
            params["web_req_id"] = AisoRepositoryProvider.tracker().webReqId
            tracker.report("881301010044", params)
            ageLimited = true
            needPreProcess = false
        }
        leftState.preprocessed = needPreProcess
        if (needPreProcess) {
            val query = leftState.queryWord
            val builder = StringBuilder("supportLS: ")
            // The hotel domain counts as on unless its cloud switch is 0, and hotels are then
            // supported only when the user's own switch is also on.
            val hotelDomainOn = PersonalSwitch.getHotelDomainSwitch() != "0"
            builder.append("$hotelDomainOn, ")
            var supportHotel = false
            if (hotelDomainOn) {
                val enabled = SettingStore.INSTANCE.getValue(false, "key_switch_personal_hotel_domain") as Boolean
                builder.append("$enabled, ")
                supportHotel = enabled
            }
            LogUtils.i("PersonalHotel", builder.toString())
            val info = PreProcessSupportInfo(localService, supportHotel)
            val response: ResponseTemplate<*>? = AisoRequests.preProcess(query, info, requestId, searchId ?: "")
            // This error stops the search: startSearch checks for stage 10 after this returns.
            if (response?.code == "023000151") {
                setSearchStage(10)
                setValueAwait(errorState, AiError("023000151"))
            }
            // A missing response or missing data leaves preProcess null.
            preProcess = response?.data as PreProcessResp?
        }
        val reqId = requestId
        val pre = preProcess
        // This report is sent for every search, preprocessed or not; the location field is 2 with
        // fine permission, 1 with coarse only and 0 without either.
        val tracker = AisoRepositoryProvider.tracker()
        val params = LinkedHashMap<String, String?>()
        params["ai_scene"] = pre?.scene ?: ""
        params["ai_personal"] = pre?.personalSearch?.toString() ?: ""
        val context = AppContextHolder2.getAppContext()
        val location = if (context != null &&
            ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        ) {
            "2"
        } else {
            val coarseContext = AppContextHolder2.getAppContext()
            if (coarseContext != null &&
                ContextCompat.checkSelfPermission(coarseContext, "android.permission.ACCESS_COARSE_LOCATION") == 0
            ) "1" else "0"
        }
        params["is_location"] = location
        params["age_limit"] = if (ageLimited) "1" else "0"
        params["req_id"] = reqId ?: ""
        params["web_req_id"] = AisoRepositoryProvider.tracker().webReqId
        tracker.report("881301010044", params)
        // The start report of a first search is sent here; performSearch sends its own only when
        // it restarts.
        ActivityUtils.reportSearchStart(leftState, getSearchTypeCode(), req.llmCode ?: "")
        leftState.chatReq = req
        return needPreProcess
    }

    /**
     * 0 stands for an unset stage, so comparisons such as stage < 4 treat an unset stage as the
     * earliest one.
     */
    fun getSearchStage(): Int = searchStage.value ?: 0

    /**
     * Called by the answer head's copy, PPT and expand/fold buttons before they act.
     * The tree holds no state of the view model that they clear, so it changes nothing.
     */
    fun clearPendingState() {
    }

    fun removeAllFloor() {
        LogUtils.i(TAG, "removeAllFloor")
        // The floors are removed by the launched task, after this returns.
        viewModelScope.launch(block = RemoveFloorsTask(this, null))
    }

    /**
     * Clears in three tiers: state every search resets, session state when then-ask is off, and
     * all per-floor maps when keepHeader or fullResetPending is set; in then-ask without either,
     * earlier floors keep their maps while cardListState is still emptied.
     */
    fun resetState(keepHeader: Boolean) {
        sources = null
        currentLlm = null
        mutableError.value = PlaybackInfo()
        mutableResult.value = emptyList<Any?>()
        mutableEmpty.value = 0
        mutableRetry.value = androidx.core.util.Pair("", emptyList<Any?>())
        LogUtils.i(TAG, "resetState: ")
        searchStopped = false
        answerStopped = false
        cloudBackupFetcher = null
        inputLocked = false
        cardListState.value = emptyList()
        // Outside then-ask no session, model info or renderer survives into the next search.
        if (!isThenAskSupported()) {
            sessionId = null
            cpSessionId = null
            powerBy = null
            lastFloorIndex = -1
            streamedAnswers.clear()
            answerMarkwonMap.clear()
            deepseekAnswerMarkwonMap.clear()
            thinkMarkwonMap.clear()
            answerCache.clear()
            floorWeathers.clear()
            componentIdMap.clear()
            ImageSizeCache.items.clear()
            FloorHeightCache.items.clear()
            LinkCache.items.clear()
            metaImageState.value = ConcurrentHashMap()
            contextStore = ContextHolder()
            passedImageUrls.clear()
        }
        if (keepHeader || fullResetPending) {
            lastFloorIndex = -1
            lastEventTimestamp = -1L
            traceId = ""
            reportSkipped = false
            galleryState.value = null
            videoMapState.value = LinkedHashMap()
            pictureMapState.value = LinkedHashMap()
            mediaMapState.value = LinkedHashMap()
            floorErrors.clear()
            streamedAnswers.clear()
            floorStreamTexts.clear()
            chatMessages.clear()
            floorOutlineSpans.clear()
            floorVideos.clear()
            floorAnswers.clear()
            floorFunctionList.clear()
            floorTexts.clear()
            floorSubtitles.clear()
            floorTitles.clear()
            floorImageInfos.clear()
            floorImages.clear()
            floorSubTexts.clear()
            floorAnswerTexts.clear()
            floorThinkTexts.clear()
            floorThinkInfos.clear()
            floorLlms.clear()
            floorWeathers.clear()
            floorServices.clear()
            floorPois.clear()
            metaImageCache.clear()
            floorRequestIds.clear()
            answerMarkwonMap.clear()
            thinkMarkwonMap.clear()
            deepseekAnswerMarkwonMap.clear()
            answerCache.clear()
            sessionId = null
            cpSessionId = null
            powerBy = null
            floorImageIndex = -1
            thenAskCount = -1
            componentIdMap.clear()
            ImageSizeCache.items.clear()
            FloorHeightCache.items.clear()
            LinkCache.items.clear()
            metaImageState.value = ConcurrentHashMap()
            contextStore = ContextHolder()
            passedImageUrls.clear()
            videoItems.clear()
            imageInfoMap.clear()
        }
        // keepHeader also drops the search id, the preprocess result and the model list, so the
        // next search starts a new chain.
        if (keepHeader) {
            searchId = null
            preProcess = null
            llmList = null
        }
        querySessionId = null
        negFeedbackState = AiNegFeedbackLikeState()
        // Back to the unset stage, which getSearchStage also reports as 0.
        searchStage.value = 0
        keyWordsState.value = KeyWordsData()
        referencesState.value = emptyList()
        summaryState.value = AnswerText()
        richTextState.value = null
        chatContext = ContextHolder()
        contextCacheA = ContextHolder()
        contextCacheB = ContextHolder()
        contextCacheC = ContextHolder()
        sessionUrls.clear()
        imageIdMap.clear()
        adPolicy = AdPolicy()
        resultCached = false
        outlineText = null
        answerText = ""
        thinkText = ""
        displayText = null
        errorState.value = null
        (answerFootnotes.value as TablePlugin).beforeRender(Document())
        (historyStore.value as TablePlugin).beforeRender(Document())
        poiState.value = emptyList()
        serviceState.value = emptyList()
        searchStartTime = -1L
        searchStartElapsed = -1L
        isFirstSearch = true
        weatherState.value = null
        supportPpt = false
        imageList.clear()
        imageInfoState.value = null
        ResultRenderFlag.renderEnabled = true
        ResultRenderFlag.reset()
        markdownPlugin?.spanCache?.clear()
        secondaryMarkdownPlugin?.spanCache?.clear()
        answerInProgress = false
        // The pending full reset applies to one reset only.
        fullResetPending = false
        searchFinishedState.value = false
        hasPendingFollowUp = false
        answerState.value = AnswerText()
        followUpState.value = null
        lastPersonalSearch = null
        videoItems.clear()
        imageInfoMap.clear()
    }

    /** Cancels the running search job (the answer page's stop dialog, before it ends the search). */
    fun cancelSearch() {
        searchJob?.cancel(null)
    }

    fun retrySearch() {
        LogUtils.i(TAG, "retrySearch")
        // The jobs are cancelled before the reset, so none of them writes into the state that is
        // being cleared.
        searchJob?.cancel(null)
        mindMapJob?.cancel(null)
        resetState(false)
        val floors = ArrayList<MetaCardResult>()
        // A single head floor is shown at once so the question stays visible while retrying or on
        // the error; it carries the new request's id, which the search then runs under.
        requestId = UUID.randomUUID().toString()
        floors.add(MetaCardResult(code = "head", pageId = requestId))
        cardListState.value = floors
        // Without a network no task is launched: the page goes straight to the HS-002 error at
        // stage 10, with the head floor showing.
        if (!NetworkStateManager.isNetworkAvailable(false)) {
            errorState.value = AiError("HS-002")
            searchStage.value = 10
        } else {
            searchStage.value = 1
            // The question for titles and saved records is taken from the left query at this
            // point.
            cityCode = leftState.queryWord
            retryJob?.cancel(null)
            retryJob = CoroutineLauncher.launch(viewModelScope, block = RetrySearchTask(this, null))
        }
    }

    fun updateImageInfo(force: Boolean) {
        // Posts at most once per answer: nothing happens without images or when images are already
        // shown.
        if (imageList.isEmpty()) {
            return
        }
        val liveData = imageInfoState
        if (!liveData.value?.images.isNullOrEmpty()) {
            return
        }
        val approved = ArrayList<Image>()
        var allChecked = true
        // Example: risk results 1, -1, 1 without force post nothing because one image is
        // unchecked; with force, as endSearch(3) passes, the two images with result 1 are posted,
        // and results 0, 0 post nothing.
        for (image in imageList) {
            if (image.riskResult == -1 && !force) {
                allChecked = false
                continue
            }
            if (image.riskResult == 1) {
                approved.add(image)
            }
        }
        if (approved.size > 0 && allChecked) {
            if (liveData.value?.images.isNullOrEmpty()) {
                // postValue lets this run off the main thread.
                liveData.postValue(ImageInfo(ArrayList(approved)))
            }
        }
    }

    fun saveSearchRecord(floorIndex: Int) {
        // Local model answers are never saved.
        if (imageRecordDisabled || currentLlmCode() == "LOCALSO") {
            return
        }
        try {
            val imageUrls = buildImageUrls()
            // The image record is left out only when there are no ordered urls and both id maps
            // are empty.
            val imageRecord = if (imageUrls == null && imageIdMap.isEmpty() && componentIdMap.isEmpty()) {
                null
            } else {
                AiImageRecord(imageUrls, componentIdMap, imageIdMap, extraImageMap)
            }
            traceId = if (isThenAskSupported() && traceId.length != 0) traceId else UUID.randomUUID().toString()
            // Without a request id nothing is saved; the return happens inside the try block.
            val reqId = requestId ?: return
            // componentIdMap is keyed by the floor index as a string.
            val componentIds = componentIdMap[floorIndex.toString()] ?: LinkedHashSet()
            val videos = videoItems.filter { componentIds.contains(it.componentId) }
            val richMedias = richMediaItems.filter { componentIds.contains(it.id) }
            val extBean = HistoryExtBean(richMedias = richMedias)
            val filteredImages = buildRiskFilteredImages()
            // The row stores the current question (cityCode) as its title, and JSON for each
            // structured part; empty videos and images are stored as empty strings.
            val history = AiSearchHistory(
                0L,
                cityCode,
                searchStartTime,
                reqId,
                cpSessionId,
                weatherStateView.value?.let { ActivityUtils.toJson(it) },
                supportPpt,
                powerBy?.let { ActivityUtils.toJson(it) },
                if (imageList.isEmpty()) null else ActivityUtils.toJson(imageList),
                imageRecord?.let { ActivityUtils.toJson(it) },
                thinkText,
                answerText,
                outlineText,
                referencesState.value?.let { ActivityUtils.toJson(it) },
                ActivityUtils.toJson(negFeedbackState),
                com.hihonor.servicecore.utils.AppUtils.APP_VERSION_CODE,
                AisoRepositoryProvider.tracker().webReqId,
                ActivityUtils.toJson(adPolicy),
                ActivityUtils.toJson(sessionUrls),
                if (videos.isNotEmpty()) ActivityUtils.toJson(videos) else "",
                if (filteredImages.isNotEmpty()) ActivityUtils.toJson(filteredImages) else "",
                ActivityUtils.toJson(extBean),
                traceId,
                null, null, null, null, null, null, null, null, null
            )
            // The row is written by the launched task, under the request id read above.
            viewModelScope.launch(block = SaveRecordTask(this, reqId, history, floorIndex, null))
        } catch (throwable: Throwable) {
            LogUtils.e(TAG, throwable)
        }
    }

    suspend fun processSearchResult(req: ChatReq, trackParams: ChatTrackParams, nonce: String, personalSearch: Boolean) {
        val pre = preProcess
        val question = req.messageList.lastOrNull()?.content ?: ""
        val rewrite = pre?.subLabels?.map { it.originKey }?.joinToString()
        LogUtils.i(TAG, "processRsp null: ${pre == null}, rewrite: $rewrite, type: ${pre?.searchType}")
        // Decided again on each search from whether the ad guide has been shown.
        isFirstSearch = !ObjectUtils.isAdGuideShown(this, false)
        val hotelSupported = ObjectUtils.isPersonalHotelSupported() && (SearchTrackUtil.trackDisabled || testModeEnabled)
        // A personal search runs as a separate request next to the stream, with its own callback;
        // stage 2 is set unless the search already stopped at stage 9.
        if (isPersonalSearchEnabled() && pre != null && pre.personalSearch == true) {
            if (getSearchStage() != 9) {
                setSearchStage(2)
            }
            AisoRequests.requestPersonalSearch(req, question, requestId, pre, PersonalSearchCallback(this), hotelSupported)
        }
        // The recommended-ad dialog is only offered on a first search, with the cloud switch on
        // and outside then-ask.
        if (isFirstSearch && AppConfigSwitch.AI_SHORTCUT_CACHE.get(false, "key_switch_cloudsw_ai_ad") as Boolean) {
            val thenAsk = isThenAskSupported()
            LogUtils.i(TAG, "start search adAialog: $thenAsk")
            if (!thenAsk) {
                sendDialogEvent(RecommendedAdEvent("RecommendedAdDialog"))
            }
        }
        val scope = viewModelScope
        // A new handler with fresh buffers for every search, so nothing from the previous answer
        // leaks into this one.
        val callback = createResponseHandler(nonce, personalSearch)
        // Shared by the handler across messages: the line count, the stop flag and the last line
        // seen.
        val lineCount = AtomicInteger(0)
        val stopped = Ref.BooleanRef()
        val lastLine = Ref.ObjectRef<String>()
        lastLine.element = ""
        AisoRepositoryProvider.api()
        val handler = AisoResultHandler(stopped, callback, trackParams, lastLine, lineCount)
        // The answer streams in as the chat request's server-sent events, one message at a time.
        // The request (and its token fetch) runs on the IO dispatcher; the messages are handled here.
        val upstream = callbackFlow<ResponseTemplate<ChatMessage>> {
            AisoChatRequestCoroutine(this, req, trackParams.nonce, trackParams.searchId, trackParams)
        }.flowOn(Dispatchers.IO)
        // catch also receives exceptions thrown by handler.handle, and onCompletion runs on a
        // normal end, after an error and on cancellation, so endSearch cancelling searchJob still
        // reaches callback.onCompletion.
        searchJob = upstream
            .onEach { handler.handle(it) }
            .catch { callback.onError(it) }
            .onCompletion { callback.onCompletion() }
            .launchIn(scope)
    }

    /**
     * Sends the user's negative feedback on the current answer (AiNegFeedBackDialog's submit): the text,
     * the local tag word type (0 for cloud tags), the chosen reason, the session and the answer's request.
     */
    fun submitNegativeFeedback(
        feedbackContent: String?,
        query: String?,
        scene: String?,
        feedbackScene: String?,
        sysSessionId: String?,
        isCloud: Boolean,
        item: FeedBackOptionCheck?
    ) {
        LogUtils.i(TAG, "submitNegativeFeedback scene=$scene cloud=$isCloud")
        // Example: a local tag with feedbackScene 3 sends type 3, a non-numeric scene sends 0, and
        // any cloud tag sends 0; the session falls back to this view model's sessionId.
        val req = AiFeedbackReq(
            text = feedbackContent,
            type = if (isCloud) 0 else feedbackScene?.toIntOrNull() ?: 0,
            reason = item?.wordCode,
            sessionId = sysSessionId ?: sessionId,
            messageId = requestId
        )
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            AiRepository().submitNegativeFeedback(req, currentLlm?.llmCode)
        }
    }

    fun sendDialogEvent(event: AiSoAppInfo) {
        LogUtils.i(TAG, "sendDialogEvent :$event")
        // The event is delivered by the launched task, after this returns.
        viewModelScope.launch(block = DialogEventTask(this, event, null))
    }

    /**
     * A floor's item was acted on (a reference opened, the outline folded): true goes out on the
     * action channel, and the pages drop their follow-up ask floors (actionFlow).
     */
    fun onItemInteraction() {
        viewModelScope.launch { StateEmitLambda(this@AisoResultViewModel).invoke(this) }
    }

    fun deferSearch(from: String, pending: Boolean) {
        // A pending search only sets the flag and runs when resume() is next called; otherwise it
        // retries at once.
        LogUtils.i(TAG, "deferSearch send:$pending, $from")
        if (pending) {
            deferredSearchPending.set(true)
        } else {
            retrySearch()
        }
    }

    /** The home page came back with the AI tab showing: a search deferred while away runs now (once). */
    fun resume() {
        if (deferredSearchPending.compareAndSet(true, false)) {
            retrySearch()
        }
    }

    fun postFloorEvent(position: Int, action: String?, content: String?, extra: String?) {
        // The current model code is added to every floor event.
        LiveEventBus.get(AiResultEvent::class.java).post(AiResultEvent(action, content, position, extra, currentLlmCode()))
    }

    fun updateFloors(searchState: Int, hasAnswer: Boolean) {
        // Up to stage 4, a list that already holds a head is left as it is.
        if (searchState <= 4) {
            val currentList = cardListState.value
            if (currentList != null && currentList.map { it.code }.contains("head")) {
                LogUtils.i(TAG, "head exist.")
                return
            }
        }
        val floorList = ArrayList<MetaCardResult>()
        // In then-ask mode a trailing head is reused instead of added twice (the floors shown so
        // far stay in front of the new ones), unless a full reset is pending.
        val shown = cardListState.value
        if (isThenAskSupported() && shown?.lastOrNull()?.code == "head" && !fullResetPending) {
            floorList.addAll(shown)
        } else {
            floorList.add(MetaCardResult(code = "head", pageId = requestId))
        }
        // Example: stage 6 with POI results and a Chinese outline gives head, poi, mind,
        // declaration; stage 5 adds references before the declaration.
        if (searchState <= 5) {
            if (!poiState.value.isNullOrEmpty()) {
                floorList.add(MetaCardResult(code = "poi", pageId = requestId))
            }
            if (!serviceState.value.isNullOrEmpty()) {
                floorList.add(MetaCardResult(code = "service", pageId = requestId))
            }
            if (hasChineseOutline()) {
                floorList.add(MetaCardResult(code = "mind", pageId = requestId))
            }
            floorList.add(MetaCardResult(code = "references", pageId = requestId))
            floorList.add(MetaCardResult(code = "declaration", pageId = requestId))
        } else if (searchState <= 6) {
            if (!poiState.value.isNullOrEmpty()) {
                floorList.add(MetaCardResult(code = "poi", pageId = requestId))
            }
            if (!serviceState.value.isNullOrEmpty()) {
                floorList.add(MetaCardResult(code = "service", pageId = requestId))
            }
            if (hasChineseOutline()) {
                floorList.add(MetaCardResult(code = "mind", pageId = requestId))
            }
            floorList.add(MetaCardResult(code = "declaration", pageId = requestId))
        } else if (searchState <= 7) {
            floorList.add(MetaCardResult(code = "hint", pageId = requestId))
            if (!sources.isNullOrEmpty()) {
                floorList.add(MetaCardResult(code = "declaration", pageId = requestId))
            }
        } else if (searchState <= 8) {
            LogUtils.i(TAG, "updateFloors: no result.")
            if (isThenAskSupported() && floorFunctionList.count { it != null && it.code == "head" } > 1) {
                floorList.add(MetaCardResult(code = "hint", pageId = requestId))
            }
        } else if (searchState <= 10) {
            // Stages 9 and 10 show a hint unless the error is 023000015; stages above 10 match no
            // branch and keep only the head.
            if (errorStateView.value?.code != "023000015") {
                floorList.add(MetaCardResult(code = "hint", pageId = requestId))
                val answerText = displayedSummaryState.value?.text
                // Without answer text the declaration is dropped when there are no sources, the
                // network is missing or the error message is a network error.
                if (answerText == null || answerText.length == 0 || !hasAnswer) {
                    if (sources.isNullOrEmpty()) {
                        cardListState.value = floorList
                        return
                    }
                    if (errorStateView.value?.code == "HS-002") {
                        cardListState.value = floorList
                        return
                    }
                    if (ErrorClassifier.isNetworkError(errorStateView.value?.message)) {
                        cardListState.value = floorList
                        return
                    }
                }
                floorList.add(MetaCardResult(code = "declaration", pageId = requestId))
            }
        }
        cardListState.value = floorList
    }

    suspend fun setSearchStage(stage: Int) {
        // Suspends until the value has been set, unlike the direct searchStage.value writes
        // elsewhere.
        setValueAwait(searchStage, stage)
    }

    fun applyLlmCode(req: ChatReq) {
        // With the feature flag or test mode the general model code is used as configured, even
        // when empty.
        if (FeatureFlags.isAiEnabled() || testModeEnabled) {
            req.llmCode = AppConfigSwitch.AI_SHORTCUT_CACHE.get("", "key_switch_ai_llm_code") as String
            return
        }
        // Otherwise the result-page code is used, except that MAGICLLM and LOCALSO are turned into
        // an empty code.
        req.llmCode = AppConfigSwitch.AI_SHORTCUT_CACHE.get("", "key_switch_ai_llm_code_in_result") as String
        if (req.llmCode == "MAGICLLM" || req.llmCode == "LOCALSO") {
            req.llmCode = ""
        }
    }

    // The answer renderer: reference links and titles by floor (lookups 2/3), the citation pattern,
    // the floor's meta images, the view model's providers, the footnotes, the answer's formula
    // plugin (the secondary one), the floor and the view model; both options are off (mask 4|8).
    fun createMarkwon(floorIndex: Int): Markwon = MarkdownDefaults.createMarkdownRenderer(
        ReferenceFieldLookup(this, 2),
        ReferenceFieldLookup(this, 3),
        false,
        false,
        markdownPattern.value as Pattern,
        metaImageState,
        ProviderGetter(this, 3),
        ProviderGetter(this, 4),
        ProviderGetter(this, 5),
        ProviderGetter(this, 6),
        ProviderGetter(this, 7),
        ProviderGetter(this, 8),
        ProviderGetter(this, 9),
        answerFootnotes.value as TablePlugin,
        FloatStateSetter(this, 1),
        floorIndex,
        ProviderGetter(this, 2),
        12
    ).build()

    /**
     * A blank outline never shows; otherwise the outline must contain a CJK ideograph only when
     * the answer text does.
     */
    fun hasChineseOutline(): Boolean {
        val outline = outlineText
        if (outline != null && !outline.isBlank()) {
            val answerText = summaryState.value?.text
            // Example: answer text with Chinese and an all-Latin outline give false; an all-Latin
            // answer with an all-Latin outline gives true, and so does a missing answer text.
            if (answerText != null && !Pattern.matches("^[^\\u4e00-\\u9fa5]+$", answerText)) {
                val currentOutline = outlineText
                if (currentOutline == null || Pattern.matches("^[^\\u4e00-\\u9fa5]+$", currentOutline)) {
                    LogUtils.w(TAG, "no CN content in the outline!")
                    return false
                }
            }
            return true
        }
        LogUtils.w(TAG, "outline is empty!")
        return false
    }

    fun getAnswerMarkwon(floorIndex: Int, isThinkPart: Boolean?): Markwon? {
        // null selects the plain answer renderers, true the think renderers and false
        // deepseekAnswerMarkwonMap; each renderer is built once per floor and reused until
        // resetState clears the maps.
        if (isThinkPart != null) {
            val bucket = if (isThinkPart) thinkMarkwonMap else deepseekAnswerMarkwonMap
            if (bucket.containsKey(floorIndex)) {
                return bucket[floorIndex]
            }
            LogUtils.i(TAG, "createAnswerMarkwon(Deepseek): floorPosition=$floorIndex, isThinkPart=$isThinkPart")
            val renderer = createMarkwon(floorIndex)
            bucket[floorIndex] = renderer
            return renderer
        }
        if (answerMarkwonMap.containsKey(floorIndex)) {
            return answerMarkwonMap[floorIndex]
        }
        LogUtils.i(TAG, "createAnswerMarkwon: floorPosition=$floorIndex")
        val renderer = createMarkwon(floorIndex)
        answerMarkwonMap[floorIndex] = renderer
        return renderer
    }

    fun createResponseHandler(nonce: String, personalSearch: Boolean): AiResultHandler {
        // These buffers and flags live for one search only and are shared by the handler across
        // all stream messages.
        val progressText = StringBuffer()
        val contentBuffer = StringBuffer()
        val currentIndex = AtomicInteger(0)
        val contentEndFlag = AtomicInteger(0)
        val thinkStateSet = HashSet<String>()
        val codePendingSet = HashSet<String>()
        val adContent = Ref.ObjectRef<List<Any>?>()
        val sourceContent = Ref.ObjectRef<PoiResp?>()
        val thinkingText = Ref.ObjectRef<QuickServiceData?>()
        val firstPart = Ref.BooleanRef()
        firstPart.element = true
        val codeStateSet = HashSet<String>()
        // The switches are read once here, so changing them while an answer streams does not
        // affect it; meta images and nami pics default to on and ads to off.
        val aiSwitch = AppConfigSwitch.AI_SHORTCUT_CACHE
        val isAiMetaImage = aiSwitch.get(true, "key_switch_ai_meta_image") as Boolean
        val isAiNamiPics = aiSwitch.get(true, "key_switch_ai_nami_pics") as Boolean
        val containsAd = aiSwitch.get(false, "key_switch_cloudsw_ai_ad") as Boolean
        val source = AnalyticsHolder.tracker.webReqId
        return AiResultHandler(
            this, contentBuffer, nonce, source, contentEndFlag, thinkStateSet, codePendingSet, containsAd,
            firstPart, isAiMetaImage, codeStateSet, isAiNamiPics, progressText, adContent, sourceContent,
            currentIndex, thinkingText, personalSearch
        )
    }

    /** A new query arrives while an answer runs: the running answer ends (reason 3, reported). */
    fun onNewQueryAnswerEnd() {
        endSearch(3, true)
    }

    fun endSearch(reason: Int, report: Boolean) {
        // Without a started search there is nothing to end or report.
        if (searchStartTime < 0L) {
            return
        }
        LogUtils.i(TAG, "endSearch: reason = $reason")
        val powerBy = powerBy
        // A remote stop is requested only while the search still runs (searchingState not yet
        // true), so this check has to come before searchingState is set below.
        if (powerBy != null && powerBy.supportRemoteStop == true && searchingStateView.value != true) {
            CoroutineLauncher.launch(viewModelScope, block = RemoteStopTask(this, null))
        }
        // Only searches that did not reach stage 5 are reported, and only when asked: reasons 2, 3
        // and 4 map to end types 1, 2 and 3, other reasons to an empty type.
        if (getSearchStage() < 5 && report) {
            val headIndex = floorFunctionList.indexOfLast { it?.code == "head" }
            val title = (if (floorTitles.isEmpty()) null else floorTitles[headIndex]) ?: ""
            val subtitle = (if (floorSubtitles.isEmpty()) null else floorSubtitles[headIndex])
                ?: AnalyticsHolder.tracker.webReqId
            val trackInfo = SearchTrackInfo(title, subtitle, getFirstTitle(), thenAskCount)
            val endType = when (reason) {
                2 -> "1"
                3 -> "2"
                4 -> "3"
                else -> ""
            }
            if (!reportSkipped) {
                ActivityUtils.reportSearchEnd(endType, searchStartTime, searchStartElapsed, trackInfo, testModeEnabled)
            }
        }
        // Reason 3 shows the checked images even if some are still unchecked and sets stage 9,
        // which makes a search still in preprocessing return without requesting.
        if (reason == 3) {
            updateImageInfo(true)
            searchStage.value = 9
        } else {
            answerInProgress = true
        }
        searchFinishedState.value = true
        searchingState.value = true
        loadingState.value = true
        // Cancelling searchJob also runs the stream's onCompletion callback.
        searchJob?.cancel(null)
        mindMapJob?.cancel(null)
        retryJob?.cancel(null)
    }

    fun updateNegFeedbackState(requestId: String?): AiNegFeedbackLikeState {
        // Example: a stored state for request A asked for A is kept; asked for B or for an empty
        // id it is replaced by a fresh state for that id.
        if (requestId.isNullOrEmpty() || negFeedbackState.requestId != requestId) {
            negFeedbackState = AiNegFeedbackLikeState(requestId = requestId)
        }
        return negFeedbackState
    }

    /** Keeps only the images that passed the risk check, dropping entries left without any image info. */
    fun buildRiskFilteredImages(): LinkedHashMap<String, List<ImageInfo>> {
        // Images whose riskResult is not 1 are dropped; an info without any passed images keeps
        // its list id with null images.
        val imagesByList = imageInfoMap.mapValues { (_, infos) ->
            infos.map { info ->
                val approvedCount = info.images?.count { it.riskResult == 1 } ?: 0
                val approved = if (approvedCount != 0) info.images?.filter { it.riskResult == 1 } else null
                info.copy(images = approved, imageListId = info.imageListId)
            }
        }
        // Lists that come out empty are left out of the result.
        return imagesByList.filterTo(LinkedHashMap()) { it.value.isNotEmpty() }
    }

    public override fun onCleared() {
        super.onCleared()
        // Releases the preloaded resources when the page's view model goes away.
        com.hihonor.search.base.preload.PreLoadable.release()
    }

    /** Orders the collected image urls by their position in the current image source. */
    fun buildImageUrls(): List<String>? {
        // Returns null when no urls were collected or no source has entries; the sources are tried
        // in order: imageList, then the last head floor's meta images, then the passed images of
        // imageInfoMap.
        val keys = passedImageUrls
        var result: List<String>? = null
        if (!keys.isEmpty()) {
            if (imageList.isNotEmpty()) {
                val order = imageList.withIndex().associate { it.value.url to it.index }
                result = keys.sortedWith(ImageOrderComparator(order, 0))
            } else {
                if (metaImageState.value.isNotEmpty()) {
                    val headIndex = floorFunctionList.indexOfLast { it?.code == "head" }
                    val images = metaImageState.value[headIndex] ?: emptyList()
                    val order = images.withIndex().associate { it.value.url to it.index }
                    return keys.sortedWith(ImageOrderComparator(order, 1))
                }
                if (imageInfoMap.isNotEmpty()) {
                    val urls = ArrayList<String?>()
                    for (info in imageInfoMap.values.flatten()) {
                        val approvedUrls = info.images?.filter { it.riskResult == 1 }?.map { it.url } ?: emptyList()
                        urls.addAll(approvedUrls)
                    }
                    val order = urls.withIndex().associate { it.value to it.index }
                    result = keys.sortedWith(ImageOrderComparator(order, 2))
                }
            }
        }
        return result
    }

    /**
     * Only then-ask has a first title: the title of floor 0.
     */
    fun getFirstTitle(): String = if (isThenAskSupported() && floorTitles.isNotEmpty()) floorTitles[0] ?: "" else ""

    fun getSearchTypeCode(): String {
        // Then-ask wins over personal search; performSearch treats code 2 as personal search.
        return when {
            isThenAskSupported() -> "9"
            preProcess?.personalSearch == true && isPersonalSearchEnabled() -> "2"
            else -> "1"
        }
    }

    /** Personal search: the cloud offers personalized AI search and the user's switch is on. */
    fun isPersonalSearchEnabled(): Boolean =
        AppConfig.INSTANCE.isPersonalizedAiSearchCloud() && SettingStore.INSTANCE.isAisoPersonalized()

    /**
     * Read from the model info the stream last delivered.
     */
    fun isDeepThink(): Boolean = powerBy?.llmType == "DEEP_THINK"

    fun isLocalSoActive(): Boolean =
        powerBy?.currentLlmCode == "LOCALSO" && (SearchTrackUtil.trackDisabled || testModeEnabled)

    /**
     * True when the floor has something to show: it is an earlier floor that was answered, it
     * carries an error, its search is still running (stages up to 4, where updateFloors keeps the
     * head as it is), or the current answer has text.
     */
    fun hasAskContent(floor: MetaCardResult, answered: Boolean): Boolean =
        answered || floor.hasError() || getSearchStage() <= 4 || displayedSummaryState.value?.text?.isNotEmpty() == true

    /**
     * Then-ask needs the model to support it and the same gate as the other cloud features.
     */
    fun isThenAskSupported(): Boolean =
        powerBy?.supportThenAsk == true && (SearchTrackUtil.trackDisabled || testModeEnabled)

    /**
     * Matches only these three model codes of the current answer.
     */
    fun isBaiduModel(): Boolean {
        return powerBy?.currentLlmCode == "BAIDU_SMART" ||
            powerBy?.currentLlmCode == "BAIDU_DEEP_SMART" ||
            powerBy?.currentLlmCode == "DOUBAOSOPRO"
    }

    suspend fun insertMind(outline: String, keepFloors: Boolean) {
        outlineText = outline
        displayText = outline
        // On any parsing or rendering failure the outline is shown as plain text.
        val spanned: Spanned = try {
            val renderer = markwonInstance.value as Markwon
            val trimmed = outline.trim()
            // The outline is cleaned with the markdown sanitizer's defaults (mask 2|4|8).
            val document = renderer.parse(MarkdownDefaults.sanitizeMarkdown(trimmed, false, null, false, 14))
            if (outline.length > 0) {
                val heading = document.firstChild as? Heading
                // Example: question "what is x" and an outline starting with a level-2 heading
                // give a displayText beginning with "# **what is x**", with the escaped question's
                // line breaks replaced by spaces.
                if (heading == null || heading.level != 1) {
                    // Prepend the query as a level-1 title when the outline has none
                    displayText = "# **" + MarkdownDefaults.escapeMarkdown(cityCode).replace('\n', ' ').trim() + "**\n" + outline
                }
            }
            val firstChild = document.firstChild
            val heading = firstChild as? Heading
            // A leading level-1 heading is removed before rendering, so the rendered spans show no
            // title while displayText keeps one.
            if (heading != null && heading.level == 1) {
                firstChild.unlink()
            }
            (markwonInstance.value as Markwon).render(document)
        } catch (throwable: Throwable) {
            LogUtils.e(throwable)
            SpannableString.valueOf(outline)
        }
        setValueAwait(richTextState, SpannedValue(spanned))
        // The outline is the mind map of the answer floor it belongs to (the last head floor).
        val mind = ExposureTarget(outline)
        // Keyed by the last head floor, so each answer floor keeps its own outline.
        mindMaps?.put(floorFunctionList.indexOfLast { it?.code == "head" }, mind)
        mindMapContent.postValue(mind)
        // In then-ask, keepFloors stops here so the floors stay as they are.
        if (keepFloors && isThenAskSupported()) {
            return
        }
        LogUtils.i(TAG, "insertMind: mind null = ${outlineText.isNullOrEmpty()}")
        // The mind floor is added only at stages 5 and 6, once the outline passes
        // hasChineseOutline.
        if ((getSearchStage() == 5 || getSearchStage() == 6) && hasChineseOutline()) {
            val floors = ArrayList<MetaCardResult>()
            val current = cardListState.value
            if (current != null) {
                if (!isThenAskSupported()) {
                    floors.addAll(current)
                    // Outside then-ask a second mind floor is never added.
                    if (floors.any { it.code == "mind" }) {
                        return
                    }
                    // Example: head, poi, references gives head, poi, mind, references; with only
                    // head and references the mind floor follows the head.
                    val anchorIndex = floors.indexOfLast {
                        it.code == "head" || it.code == "service" || it.code == "poi"
                    }
                    floors.add(anchorIndex + 1, MetaCardResult(code = "mind", pageId = requestId))
                } else {
                    floors.add(0, MetaCardResult(code = "mind", pageId = requestId))
                    // The floors shown so far stay in front of the new one, as updateFloors keeps them.
                    floors.addAll(0, current)
                }
            }
            setValueAwait(cardListState, floors)
        }
    }

    fun newQueryAnswerEnd() {
        // From stage 5 on the answer has already ended, so no report is sent.
        if (getSearchStage() >= 5) {
            return
        }
        LogUtils.i(TAG, "newQueryAnswerEnd")
        val headIndex = floorFunctionList.indexOfLast { it?.code == "head" }
        val title = if (floorTitles.isEmpty()) "" else floorTitles[headIndex] ?: ""
        val subtitle = (if (floorSubtitles.isEmpty()) null else floorSubtitles[headIndex])
            ?: AnalyticsHolder.tracker.webReqId
        val trackInfo = SearchTrackInfo(title, subtitle, getFirstTitle(), thenAskCount)
        // End type 5 is reported without checking reportSkipped.
        ActivityUtils.reportSearchEnd("5", searchStartTime, searchStartElapsed, trackInfo, testModeEnabled)
    }

    /** Drops the model the user last picked (what checkPersonalDialog does before its retry); the result pages call it when they reset. */
    fun removeLastSelectedModel() {
        LogUtils.i(TAG, "removeLastSelectedModel")
        lastLlm = null
        leftState.useModelCode = null
    }

    /** Tips of the AI result the user has acted on (by tip id); the result pages mark tip 2 clicked when they reset. */
    val clickedTips = HashSet<Int>()

    fun updateTipShowStatus(tipId: Int, isClicked: Boolean) {
        // Adding a tip already clicked or removing one not clicked changes nothing.
        if (isClicked) clickedTips.add(tipId) else clickedTips.remove(tipId)
    }

    /** Whether the answer's Google-source tip may show; the result pages switch it off when they reset. */
    val llmGoogleTipEnabled = AtomicBoolean(false)

    /** Whether the AI page leaves the window to resize for the keyboard; the result pages set it back on when they reset. */
    var adjustResizeEnabled = true

    fun setAdjustResize(enabled: Boolean) {
        // Only stores the choice; the result pages read it.
        adjustResizeEnabled = enabled
    }

    /** The user's go-ahead from the AI answer to the search results; the result page then opens its general tab. */
    val confirmAsoNext = MutableSharedFlow<Unit>()

    fun checkPersonalDialog() {
        val preProcess = preProcess
        // Example: preprocess marked the query personal, personal search is enabled and the search
        // type is not LOCAL_SEARCH, so the search restarts with a full reset and no picked model.
        val shouldPrompt = preProcess?.personalSearch == true && isPersonalSearchEnabled() &&
            this.preProcess?.searchType != "LOCAL_SEARCH"
        LogUtils.i(TAG, "per dialog: $shouldPrompt")
        if (shouldPrompt) {
            fullResetPending = true
            LogUtils.i(TAG, "removeLastSelectedModel")
            lastLlm = null
            leftState.useModelCode = null
            retrySearch()
        }
    }

    fun onConfirmYoyoAiDialog(confirmed: Boolean) {
        LogUtils.i(TAG, "onConfirmYoyoAiDialog: $confirmed: $yoyoDialog")
        // The field is not cleared after resuming; the isActive check keeps a second confirmation
        // from resuming an already resumed continuation, which would throw.
        val dialog = yoyoDialog
        if (dialog != null) {
            // The search waiting on the Yoyo AI dialog resumes with the user's answer.
            if (dialog.isActive) {
                dialog.resume(confirmed, null)
            }
        }
    }

    /** Set by the result page's network observer: true while a lost network stopped the answer. */
    @Volatile var networkSuppressed = false

    /** Set by the result page's network observer: whether the network-lost notice was shown. */
    @Volatile var noticeShown = false

    /** Whether the page holds any answer floor. */
    fun hasResult(): Boolean = !cardListState.value.isNullOrEmpty()

    /** Rendered answers kept per floor; a new search and a reset clear it with the renderers. */
    val answerCache = LinkedHashMap<Int, Any?>()
}

/** The saved history row of the answer, once SaveRecordTask has inserted it. */
suspend fun kotlinx.coroutines.Deferred<AisoRecordTaskResult?>.fetchData(): AisoRecordTaskResult? = await()
