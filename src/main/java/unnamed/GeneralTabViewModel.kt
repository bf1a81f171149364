/*
 * Holds the general search tab's state as one ContentCombineData in a state flow, and changes it
 * mostly in handleIntent. Intents come through two paths, the channel and the shared flow, and
 * each path is drained by its own coroutine started in init. handleIntent drops any intent whose
 * reqNo is below the current query's. fetchData launches a load that combines local and server
 * results, keeps the result for reuse and sends it as a ResultIntent through sendIntent. A later
 * fetch may resend that kept result instead of loading, until clearOldPageData drops it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard
import com.hihonor.search.utils.LogUtils
import java.util.ArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GeneralTabViewModel : ViewModel() {

    /**
     * Set by fetchData only when reuse was asked and a kept state exists; the next ResultIntent
     * clears it and skips the AI card report.
     */
    private var isUseOldData = false
    /**
     * The last combined result of a full load, written by GeneralTabDataLoader and read both for
     * reuse and for the local items of an only-online load.
     */
    private var cachedState: ContentCombineData? = null

    /**
     * Starts with an empty item list and a query built from the tracker's current session, search
     * and request ids.
     */
    private val stateFlow = MutableStateFlow(
        ContentCombineData(
            Query(
                BReqTrack(
                    Tracking.tracker.sessionId,
                    Tracking.tracker.searchId,
                    Tracking.tracker.requestId
                )
            ),
            arrayListOf()
        )
    )

    val repository = FlowWrapper2(stateFlow)

    /**
     * A default Channel has no buffer, so send in dispatchIntent suspends until the collector
     * started in init takes the intent.
     */
    internal val intentChannel = Channel<Intent2>()

    /**
     * With no replay or buffer, emit waits for the collector to take the value, and a value
     * emitted while no collector is active is dropped.
     */
    internal val sharedEvents = MutableSharedFlow<Intent2>()

    val loading = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)

    /** The result list's scroll events, for the tab pages to check their exposure. */
    val scrollState = MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /** A null sent here scrolls the tab pages back to the top. */
    val scrollTopFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** Whether the device is online, as the pages last saw it. */
    val networkState = MutableStateFlow(true)

    fun onNetworkStateChanged(isOnline: Boolean) {
        networkState.value = isOnline
    }

    private val trackerLazy: Lazy<CrossLocalAiProcessor> = lazy {
        CrossLocalAiProcessor(this)
    }

    /**
     * The two collectors run side by side in viewModelScope; each handles its own intents one at a
     * time, but the two paths may interleave.
     */
    init {
        viewModelScope.launch {
            for (intent in intentChannel) {
                handleIntent(intent)
            }
        }
        viewModelScope.launch {
            sharedEvents.collect { handleIntent(it) }
        }
    }

    /**
     * Every branch builds its new state from the snapshot read at entry, not from a value read
     * later.
     */
    suspend fun handleIntent(intent: Intent2) {
        val previousState = stateFlow.value
        val reqNo = previousState.query.reqNo
        val intentReqNo = intent.reqNo
        LogUtils.i(
            TAG,
            "collect reqNo=$reqNo-$intentReqNo intent=${intent::class.java.simpleName}"
        )

        // Only older requests are dropped; e.g. with state reqNo 5, intent 4 is dropped while 5
        // and 6 go through.
        if (intentReqNo < reqNo) {
            LogUtils.i(TAG, "Intent(req-$intentReqNo) is expired")
            return
        }
        when (intent) {
            is ResultIntent -> {
                // The new data is emitted before the report below, which looks at the items of the
                // state it replaced.
                stateFlow.emit(intent.data)
                // A resent kept state is not reported, and the flag is reset so that only this one
                // result is skipped.
                if (isUseOldData) {
                    isUseOldData = false
                    return
                }
                val dataList = previousState.items
                // The report needs a non-empty previous list that holds an AiSearchCard.
                if (dataList.isEmpty()) return
                if (!dataList.any { it is AiSearchCard }) return

                val searchCard = dataList.firstOrNull { it is AiSearchCard } as? AiSearchCard
                val entry = searchCard?.searchSource ?: "ai_local_search"
                // Reports the replaced result's AI card with code "4", its source (ai_local_search
                // when it has none) and the previous query.
                trackerLazy.value.report("4", entry, previousState.query)
            }

            is RemoveItemIntent -> {
                val item = intent.data
                // The item's place is the index of its title in floorSeq; a title that is not in
                // floorSeq leaves the state unchanged.
                val targetPosition = previousState.floorSeq.indexOf(item.title)
                if (targetPosition != -1) {
                    val newItem = item.withPosition(targetPosition)
                    // Any item with the same title is replaced by the repositioned one, and the
                    // list is then ordered by id.
                    val newDataList =
                        previousState.items.filterNot { it.title == item.title }
                            .toMutableList().apply {
                                add(newItem)
                            }.sortedBy { it.id }.toMutableList()
                    stateFlow.emit(previousState.copy(items = newDataList))
                }
            }

            is AddLLMData -> {
                val item = intent.data
                val targetPosition = previousState.floorSeq.indexOf(item.title)
                if (targetPosition != -1) {
                    // Only these three types are placed; any other item ends the handling without
                    // a change.
                    val newItem = when (item) {
                        // 根据具体的item类型转换成更新了order属性的新Item
                        is LocalAiAuthItem -> item.withPosition(targetPosition)
                        is AuthConfig -> item.withPosition(targetPosition)
                        is AiSearchCard -> item.withPosition(targetPosition)
                        else -> return
                    }
                    val newDataList =
                        previousState.items.filterNot { it.title == item.title }
                            .toMutableList()
                    // Only an AuthConfig gets here; it marks the satisfaction survey by replacing
                    // it with a copy built with true, logged as hasResult.
                    if (newItem !is LocalAiAuthItem && newItem !is AiSearchCard) {
                        val entry =
                            newDataList.firstOrNull { it.title == "satisfactionSurvey" }
                        if (entry is SatisfactionSurveyData) {
                            newDataList.remove(entry)
                            newDataList.add(SatisfactionSurveyData(entry.query, true))
                            LogUtils.i(TAG, "satisfactionSurveyData hasResult=true")
                        }
                    }
                    newDataList.add(newItem)
                    LogUtils.i(TAG, "newDataList: $newDataList")
                    val updatedDataList = newDataList.sortedBy {
                        it.id
                    }.toMutableList()
                    stateFlow.emit(
                        previousState.copy(items = updatedDataList)
                    )
                }
            }

            is DelData -> {
                // DelData's id is compared with item titles; every item with that title is
                // removed, and no match gives an equal list.
                val newDataList = previousState.items.filter { it.title != intent.id }.toMutableList()
                stateFlow.emit(previousState.copy(items = newDataList))
            }

            is ClearData -> {
                val newQuery = intent.query
                // The page is emptied with the new query first; the old items are then read from
                // the snapshot to report and release.
                stateFlow.emit(ContentCombineData(newQuery, arrayListOf()))
                val dataList = previousState.items
                if (dataList.any { it is AiSearchCard }) {
                    val searchCard = dataList.first { it is AiSearchCard } as? AiSearchCard
                    val entry = searchCard?.searchSource ?: "ai_local_search"
                    // This report uses code "1" and the new query, while the result report uses
                    // the previous query.
                    trackerLazy.value.report("1", entry, newQuery)
                }
                if (dataList.any { it is GoogleAdCard }) {
                    // release the ads of the previous query
                    val adCard = dataList.first { it is GoogleAdCard } as? GoogleAdCard
                    // Destroys each icon ad of the first ad card and clears the field.
                    adCard?.data?.forEach { adData ->
                        adData.iconAd?.destroy()
                        adData.iconAd = null
                    }
                }
            }

            is CardIntent -> {
                // Rebuilds the memories item from the entry snapshot with the intent's lock state.
                updateMemories(previousState, intent.locked)
            }

            is InsertAfterIntent -> {
                // expand the pending items after the last LocalDataItem
                val newState = runCatching {
                    // The last LocalDataItem is the anchor; with no anchor, no pending data or any
                    // exception, the state stays as it was.
                    val index = previousState.items.indexOfLast { it is LocalDataItem }
                    if (index < 0) {
                        return@runCatching previousState
                    }
                    val moreData = previousState.moreData ?: return@runCatching previousState
                    val allData = previousState.items.toMutableList()
                    val item = allData.removeAt(index) as? LocalDataItem
                        ?: return@runCatching previousState
                    // The anchor is replaced in place by a copy made with these arguments, and the
                    // pending items follow it; e.g. anchor at index 2 with three pending items
                    // puts them at 3, 4 and 5.
                    allData.add(index, LocalDataItem.`copy$default`(item, 0, null, false, 31))
                    allData.addAll(index + 1, moreData)
                    // moreData is cleared so that the pending items are inserted only once.
                    previousState.copy(items = allData, moreData = null)
                }.getOrNull() ?: previousState
                stateFlow.emit(newState)
            }
        }
    }

    suspend fun dispatchIntent(intent: Intent2) {
        // Intents from the local tab go through the shared flow, others through the channel; each has its own
        // collector, so ordering holds only within one path.
        if (intent.fromLocalTab == true) {
            sharedEvents.emit(intent)
        } else {
            intentChannel.send(intent)
        }
    }

    fun fetchData(
        query: Query,
        topAppStyleCode: String,
        justOnline: Boolean,
        isUseOldData: Boolean
    ) {
        LogUtils.i(
            TAG,
            "fetchData query=$query, styleCode=$topAppStyleCode, " +
                    "justOnline=$justOnline, isUseOldData:$isUseOldData, ${cachedState == null}"
        )
        // Reuse is asked only when a kept state exists; e.g. true with nothing kept sets false, so
        // the next result is reported.
        this.isUseOldData = isUseOldData && cachedState != null
        // Both switches are read again from AppConfig on each fetch, and each is on only when its
        // value is the string "1".
        AiLog.uxImproveSwitch = AppConfig.getSwitchHighEndUxOpt(AppConfig.INSTANCE) == "1"
        AiLog.appIconSizeSwitch = AppConfig.INSTANCE.swAppIconSize == "1"
        LogUtils.i(
            TAG,
            "fetchData uxImproveSwitch: ${AiLog.uxImproveSwitch}, appIconSizeSwitch: ${AiLog.appIconSizeSwitch}")

        viewModelScope.launch {
            // The loader gets the parameter, not the field, and checks reuse against cachedState
            // again itself.
            GeneralTabDataLoader(justOnline, query, isUseOldData, topAppStyleCode)
        }
    }

    /**
     * The general tab's load that fetchData launches. A load that may reuse the page's data sends the
     * kept state again. Otherwise the query's local results (for an only-online load, the kept ones)
     * are loaded beside the search server's answer (searchRequest, ContentCombineCoroutine), put at
     * the place of their floor in the answer's floor order, kept for reuse and sent as the tab's result.
     */
    private suspend fun GeneralTabDataLoader(
        justOnline: Boolean,
        query: Query,
        isUseOldData: Boolean,
        topAppStyleCode: String
    ) = coroutineScope {
        // cachedState is read once, so the reuse check and the only-online branch see the same
        // value.
        val kept = cachedState
        if (isUseOldData && kept != null) {
            sendIntent(ResultIntent(query.reqNo, kept), null)
            return@coroutineScope
        }
        // An only-online load skips the local query and takes the kept LocalDataItem entries, or
        // none if nothing is kept; otherwise the local fetch runs on the IO dispatcher while the
        // server request runs.
        val localDeferred = if (justOnline) {
            CompletableDeferred(ContentCombineData(query, kept?.items?.filterIsInstance<LocalDataItem>().orEmpty()))
        } else {
            async(Dispatchers.IO) { ContentCombineData(query, LocalTabRepository().fetch(query)) }
        }
        val data = searchRequest(query, topAppStyleCode, localDeferred)
        // Local items go to the index of appLoc in floorSeq, else of otherLocalFloor, else 0; e.g.
        // floorSeq [news, appLoc] gives 1.
        val localFloor = listOf("appLoc", "otherLocalFloor").map { data.floorSeq.indexOf(it) }.firstOrNull { it >= 0 } ?: 0
        val localItems = localDeferred.await().items.map { it.withPosition(localFloor) }
        // Local items are listed first and then sorted by id together with the server items.
        val result = data.withItems((localItems + data.items).sortedBy { it.id })
        // Only a full load updates the kept state, because a reuse returns before this line.
        cachedState = result
        sendIntent(ResultIntent(query.reqNo, result), null)
    }

    fun getCurrentReqNo() = stateFlow.value.query.reqNo

    /** Drops the page data kept for reuse (the result page calls it when it is destroyed). */
    fun clearOldPageData() {
        cachedState = null
    }

    fun getTracker(): CrossLocalAiProcessor {
        return trackerLazy.value
    }

    /**
     * Starts the local AI answer for [query] (the AI card's entry stage, once its enter animation
     * ends), with the page's current strategy and local AI info, as the intent handlers start it.
     */
    fun requestLocalAi(query: Query): Boolean {
        val value = stateFlow.value
        // The strategy and local AI info are read from the current state at call time.
        return getTracker().processQuery(null, query, value.operStrategyInfo, getTracker(), value.localAiInfo, null)
    }

    fun fetchPage(query: Query, nextPage: Int) {
        // The checks run in this order: phone or small window gives 5, fold expanded or pad
        // portrait 6, pad landscape 8, anything else 5, so a small window on a pad gets 5.
        val catalogType = if (DeviceUtil2.isPhone || DeviceUtil2.isSmallWindow()) {
            5
        } else if (DeviceUtil2.isFoldExpanded() || DeviceUtil2.isPadPortrait()) {
            6
        } else if (DeviceUtil2.isPadLandscape()) {
            8
        } else {
            5
        }
        viewModelScope.launch {
            // The page loader is the package's top-level fetchPage (FetchPageContinuation.kt); the
            // member of the same name would shadow it.
            unnamed.fetchPage(query, nextPage, catalogType, this@GeneralTabViewModel)
        }
    }

    fun sendIntent(intent: Intent2, reqNo: Long?) {
        // Each call starts its own coroutine, so the caller does not wait for the emit.
        viewModelScope.launch {
            DelayedEmitter(reqNo, intent, this@GeneralTabViewModel).emit()
        }
    }

    /**
     * Replaces the data of every GoogleAdCard in the current state with the given list and keeps
     * all other items as they are.
     */
    suspend fun bindAdList(list: ArrayList<GoogleAdData>) {
        val currentState = stateFlow.value
        val dataList = currentState.items.map {
            if (it is GoogleAdCard) {
                it.copy(data = list)
            } else {
                it
            }
        }
        stateFlow.emit(
            currentState.copy(
                items = dataList.toMutableList()
            )
        )
    }

    suspend fun updateMemories(current: ContentCombineData, locked: Boolean) {
        // Works on a new list so that the passed state's item list is not changed.
        val dataList = ArrayList(current.items)
        // Nothing changes when no LocalDataItem is titled YOYOMemories or it has no entry with the
        // fixed package name.
        val memoriesItem = dataList.firstOrNull { it.title == "YOYOMemories" } as? LocalDataItem
            ?: return
        val nextItem = memoriesItem.data
            .firstOrNull { it.pkgName == "com.hihonor.collectcenter" }
            ?.deepCopy() ?: return
        // Locking also collapses the entry; unlocking leaves isCollapse as deepCopy returned it.
        if (locked) {
            nextItem.isCollapse = true
        }
        nextItem.isLocked = locked
        // The memories item is rebuilt with this one entry as its whole data list.
        val lockedItem = LocalDataItem.`copy$default`(
            memoriesItem, 0, arrayListOf(nextItem), false, 47
        )
        val targetPosition = dataList.indexOf(memoriesItem)
        if (targetPosition != -1 && targetPosition < dataList.size) {
            dataList[targetPosition] = lockedItem
        }
        stateFlow.emit(
            current.copy(
                items = dataList.sortedBy { it.id }.toMutableList()
            )
        )
    }

    private companion object {
        const val TAG = "GeneralTabViewModel"
    }
}
