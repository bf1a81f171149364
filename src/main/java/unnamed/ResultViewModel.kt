package unnamed

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import com.hihonor.search.feature.resultpage.presentation.page.PerformanceTracker
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the results page, shared by the activity's fragments (activityViewModels): the current
 * query, the page's tab list with the selected tab, and the event flows that the fragments and
 * holders emit to and collect. It is the new result page's search input model too (SearchPresenter
 * hands it to SearchController as its SearchInputViewModel).
 */
class ResultViewModel : SearchInputViewModel(), LiveDataHolder {

    val tag = "ResultViewModel"

    /**
     * The selected tab's id, posted by selectTab (-1 by clear: the page is gone). The AI tab page
     * (DeferredSearchFragment) and AiSoProvider2 observe it through LiveDataHolder.
     */
    private val selectedTabLiveData = MutableLiveData<Long>()

    override fun getLiveData(): MutableLiveData<Long> = selectedTabLiveData

    /** True while an AI tab is the current tab: the deferred AI search and the AI dialogs wait for it. */
    override fun isReady(): Boolean = isAiTabShowing()

    /** The query of the page; a new search emits a new one. */
    val queryFlow = MutableStateFlow(Query(BReqTrack("", "", "")))

    /**
     * Sends the satisfaction survey's answer (SatisfactionSurveyDialog's submit): the chosen reason
     * codes joined by commas, the typed text and whether pictures were added, with the page's
     * query, as the survey's click event (module 24, click type 1 = submit).
     */
    fun submitFeedback(feedbackType: String, feedbackContent: String, hasImage: Boolean) {
        val track = queryFlow.value.bReqTrack
        Tracking.tracker.report(
            "881301010015",
            linkedMapOf(
                "tp_id" to "H02",
                "module_name" to "24",
                "event_type" to "0",
                "click_type" to "1",
                "feedback_type" to feedbackType,
                "feedback_content" to feedbackContent,
                "has_image" to if (hasImage) "1" else "0",
                "b_request_id" to track.bRequestId,
                "b_query" to track.bQuery,
                "b_query_type" to track.bQueryType,
            )
        )
    }

    /** Read access to the page's query: query.state.value is the current one. */
    class QueryState(@JvmField val state: StateFlow<Query>)

    @JvmField
    val query = QueryState(queryFlow)

    @JvmField
    val pageState = MutableStateFlow(PageData(queryFlow.value, null, emptyList()))

    /** The tab that was selected before the current one; null until a second tab is selected. */
    var lastTab: TabModel? = null
        private set

    var currentTabId: Long = -1L
        private set

    /**
     * The search word of the page's search (its source, whether back press is intercepted): the search input's
     * currentSearch, which SearchController (the hiboard and launcher words) and SearchPresenter set.
     */
    var currentWord: SearchWordData?
        get() = currentSearch
        set(value) {
            currentSearch = value
        }

    /** True while the general tab (GeneralTabFragment, tab 1) is the current tab. */
    fun isGeneral(): Boolean = currentTabId == GENERAL_TAB_ID

    /** True while an AI tab (TabListLoader's tabs 2 and 6) is the current tab. */
    fun isAiTabShowing(): Boolean = currentTabId == 2L || currentTabId == 6L

    /** Query text typed or chosen on the page. */
    val flow = MutableSharedFlow<String?>(extraBufferCapacity = 16)

    val resultFlow = MutableSharedFlow<TimedValue>(extraBufferCapacity = 16)

    /** Shows (true) or hides (false) the page's content. */
    val visibilityEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)

    /** User actions on the page (search button, tab changes) for the page's collectors. */
    val eventFlow = MutableSharedFlow<SearchUiEvent>(extraBufferCapacity = 16)

    /** Where the page's tab list comes from (TabListLoader): local, general, web and the extended tabs. */
    private val tabDataSource = TabDataSource(TabConfig(true))

    init {
        // Each search builds the page: a new query (the presenter's updateQuery) and a search-button
        // click on the same query (its event comes after reset dropped the items) give the tab list
        // with its selected tab (TabListLoader), which the page's list shows (ResultPageVM).
        viewModelScope.launch {
            merge(queryFlow.drop(1), eventFlow.filterIsInstance<ClickSearchBtnEvent>().map { it.query }).collect { query ->
                val loader = TabListLoader(currentTabId, query, tabDataSource, PaddingData(), null)
                @Suppress("UNCHECKED_CAST")
                pageState.emit(withContext(Dispatchers.Default, loader as suspend CoroutineScope.() -> PageData))
            }
        }
    }

    /** The page's content was shown. */
    val showContentEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The page finished loading; the loading view is hidden. */
    val pageLoadComplete = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The resumed tab pages are to reload. */
    val refreshEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** True from a new search until its page is shown. */
    val loading = MutableStateFlow(false)

    /** True while the local page has nothing to show for the query: its no-result view shows. */
    val noResultFlow = MutableStateFlow(false)

    /**
     * Requests to close the soft keyboard, with their reason (an ImeCloseParam, or null): a tap on
     * the blank part of a result list or a scroll of the page's outer list.
     */
    val closeKeyboardEvents = MutableSharedFlow<ImeCloseParam?>(extraBufferCapacity = 1)

    fun onClickBlankClose(param: ImeCloseParam?) {
        closeKeyboardEvents.tryEmit(param)
    }

    fun onParentNestScroll() {
        closeKeyboardEvents.tryEmit(null)
    }

    /** The tabs of the page's tab bar (empty before the tab list is loaded); the AI page observes them. */
    val tagList: LiveData<List<TabModel>> = pageState.map { page ->
        page.items.filterIsInstance<ResultModel.Tab>().firstOrNull()?.tabs.orEmpty()
    }.asLiveData()

    /** The id of each tab that selectTab marks; the AI page scrolls to its top on each. */
    val tagEvents = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    /**
     * Searches again for a URL (SearchPresenter runs each through LayoutCallback kind 28 while the page is started);
     * no file in the tree sends one yet.
     */
    @JvmField
    val layoutEvent = MutableSharedFlow<ResearchInfo>(extraBufferCapacity = 1)

    /**
     * The collect center's lock state as the search input reports it (SearchController.onInputStateChanged: a back
     * search, the unlock button, the lock setting), for the general tab's memories entry; the old page's
     * view model sets it in place as its setLockStatus.
     */
    val lockStatus = MutableStateFlow<Boolean?>(null)

    fun onInputChanged(reason: String, isLock: Boolean) {
        LogUtils.i(tag, "setLockStatus, isLock:$isLock, reason:$reason")
        lockStatus.value = isLock
    }

    /**
     * The page's hook events (home or back press, a touch on the search box: SearchController.onHookEvent), each
     * a reason the request handlers' kind 0 cancel their pending request with.
     */
    val hookEvents = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * The page's messages on a search (a search-button click, a new query as HandleAdCardMsg) for its views, as
     * emitEvent sends them; each message also goes to the request side (postEvent) and to [eventFlow].
     */
    val uiMessages = MutableSharedFlow<SearchUiEvent>(extraBufferCapacity = 16)

    fun emitEvent(event: SearchUiEvent) {
        uiMessages.tryEmit(event)
    }

    /** The same messages for the page's request handlers and its ad card (postEvent). */
    val requestMessages = MutableSharedFlow<SearchUiEvent>(extraBufferCapacity = 16)

    fun postEvent(event: SearchUiEvent) {
        requestMessages.tryEmit(event)
    }

    fun dispatch(event: SearchUiEvent) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * Marks [tabId] as the current tab; the tab selected until now becomes [lastTab].
     */
    fun selectTab(tabId: Long, source: String) {
        LogUtils.i(tag, "selectTab $tabId from $source")
        val selected = pageState.value.selectedTab
        if (selected != null && selected.id != tabId) {
            lastTab = selected
        }
        currentTabId = tabId
        selectedTabLiveData.postValue(tabId)
        tagEvents.tryEmit(tabId)
    }

    /**
     * Selects the tab [tabId] in the page; [notify] reports the switch with its [source].
     */
    fun switchTab(tabId: Long, notify: Boolean = false, source: String? = null) {
        val current = currentTabId
        viewModelScope.launch {
            TabSelectionCoroutine(this@ResultViewModel, notify, source, tabId, current)()
        }
    }

    /**
     * The word of the search before the current one (a back press on the result page searches it
     * again); recorded as each new search starts loading, as a copy with back-press interception
     * cleared (as SearchInputViewModel keeps its last search).
     */
    var lastSearchWord: SearchWordData? = null
        private set

    private var loadingWord: SearchWordData? = null

    /** Where the current search came from (logged when its page has loaded). */
    var sourceTag: String = ""

    /** When the current page began (elapsed real time, ms), 0 until marked. */
    private var pageStartMillis = 0L

    /** Marks the page's start, once per page. */
    fun markStartPageIfNot() {
        if (pageStartMillis == 0L) {
            pageStartMillis = SystemClock.elapsedRealtime()
            PerformanceTracker.markPageMillis("startPage")
        }
    }

    /** Marks the page's end: the time since its start is logged and the next page starts anew. */
    fun markEndPage() {
        PerformanceTracker.markPageMillis("endPage")
        LogUtils.i(tag, "page shown in ${SystemClock.elapsedRealtime() - pageStartMillis} ms")
        pageStartMillis = 0L
    }

    /** Back to the search page: the general tab. */
    fun openSearchPage() {
        selectTab(GENERAL_TAB_ID, "openSearchPage")
    }

    /** The AI cloud tab the page entered (-1 when none: the AI result is reset). */
    var aiCloudTabId = -1L
        private set

    fun aiCloudEnter(tabId: Long, source: String) {
        LogUtils.i(tag, "aiCloudEnter $tabId from $source")
        aiCloudTabId = tabId
    }

    /** A new search began: its page is loading. */
    fun updateResultStartLoading() {
        loading.value = true
        val word = currentWord
        if (word != null && word.searchText != loadingWord?.searchText) {
            lastSearchWord = loadingWord
            loadingWord = word.copy(isInterceptBackPress = false)
        }
    }

    /** Back to the page's start state on the tab [tabId] (the general tab on a back press): no items. */
    fun resetPageState(tabId: Long) {
        reset()
        selectTab(tabId, "resetPageState")
    }

    /** Drops the old page's items before the new search's page comes. */
    fun reset() {
        pageState.value = pageState.value.copy(items = emptyList())
    }

    /** The page is gone: no tab, no items. */
    fun clear() {
        pageState.value = PageData(queryFlow.value, null, emptyList())
        lastTab = null
        currentTabId = -1L
        selectedTabLiveData.postValue(-1L)
        loading.value = false
    }

    /**
     * Clears the page's result filters before another tab is selected (SearchTagTabAdapter's tag
     * click); the page holds no filters (nothing in the tree sets one), so nothing is cleared.
     */
    fun clearFilters() {
    }

    companion object {
        const val GENERAL_TAB_ID = 1L

        /**
         * switchTab as the Java callers call it: bit 2 of [defaults] leaves notify at false, bit 4
         * leaves source at null.
         */
        @JvmStatic
        fun switchTab(viewModel: ResultViewModel, tabId: Long, notify: Boolean, source: String?, defaults: Int) {
            viewModel.switchTab(
                tabId,
                if (defaults and 2 != 0) false else notify,
                if (defaults and 4 != 0) null else source,
            )
        }
    }
}
