/*
 * Sorts a hot-search request's items into regular and single-display entries, publishes their
 * search codes to a shared list and passes a trimmed request to the base class. launchTask cancels
 * the previously tracked job before starting a new one, and it keeps only jobs started for a
 * client secondary recommendation, a feedback package or an exchange code. fetchSuspend parks each
 * request in pendingRequest until loading is true. After that, it emits the single-display items
 * through results and forwards regular items up to a capped number of card items. onMessage always
 * ends the call by throwing.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

class HotSearchViewModel : BaseViewModel3() {

    var lastRequestTime: Long = 0
    var loading = false
    var hasCache = false
    var showLoading = true
    var runningJob: Job? = null
    var pendingRequest: SearchRequestParams? = null
    val loadingData = MutableLiveData<Boolean>()

    /** Read by the pager's auto-slide task (PagerAutoScroller): while true the pages stay put. */
    @JvmField
    var autoScrollPaused = false

    override fun createRepository(): SuspendFunctionRunner = HotSearchCombineController()

    private val resultData = MutableLiveData<Any>()
    val results = resultData

    /**
     * A job started for a plain request is not stored, so the next launch can cancel only the last
     * tracked job.
     */
    override fun launchTask(vararg args: Any?): Job {
        runningJob?.cancel()
        val job = super.launchTask(*args)
        val req = args.getOrNull(0) as? HotSearchReq
        if (req?.secRecFromClient != null ||
            req?.feedBackPkName?.isNotBlank() == true ||
            req?.exChangeSearchCode?.isNotBlank() == true
        ) {
            runningJob = job
        }
        return job
    }

    override suspend fun fetchSuspend(request: SearchRequestParams) {
        val req = request.args?.getOrNull(0) as? HotSearchReq
        // onMessage always throws, so a cached request that arrives when state already holds a
        // value stops the fetch here.
        if (req?.fromCache == true && mutableState.value != null) {
            onMessage("net is load")
        }
        // Until the floor is entered (HotSearchFloorLoader sets loading) the answer is parked in
        // pendingRequest; the loader shows it then.
        if (!loading) {
            pendingRequest = request
            return
        }
        loadingData.postValue(true)
        showLoading = true
        // The timestamp moves only for plain requests, not for rotations, secondary
        // recommendations, feedback or exchange requests.
        if (req?.screenRotate != true &&
            req?.secRecFromClient == null &&
            req?.feedBackPkName?.isNotBlank() != true &&
            req?.exChangeSearchCode?.isNotBlank() != true
        ) {
            lastRequestTime = System.currentTimeMillis()
        }
        val hotSearches = mutableListOf<IHotSearch>()
        val singleDisplayHotSearches = mutableListOf<IHotSearch>()
        (request.items as List<IHotSearch>).forEach {
            // 需要单独展示的词
            if (it.isSingleDisplay) {
                singleDisplayHotSearches.add(it)
            } else {
                hotSearches.add(it)
            }
        }
        // Only the first single-display code is added, and blank codes are skipped. For regular
        // codes A and B and a single-display code S, the list is [S, A, B] when
        // isSeparatePosNotCenter is true and [A, B, S] otherwise.
        val hotList = mutableListOf<String>().apply {
            if (MainPageConfigManager.isSeparatePosNotCenter() && singleDisplayHotSearches.size > 0) {
                singleDisplayHotSearches.firstOrNull()?.searchCode()?.takeIf { it.isNotBlank() }?.let(::add)
            }
            hotSearches.forEach { item ->
                item.searchCode()?.takeIf { it.isNotBlank() }?.let(::add)
            }
            if (!MainPageConfigManager.isSeparatePosNotCenter() && singleDisplayHotSearches.size > 0) {
                singleDisplayHotSearches.firstOrNull()?.searchCode()?.takeIf { it.isNotBlank() }?.let(::add)
            }
        }
        // Loads run on the main thread and on IO at once; the list is emptied and refilled as one
        // step under its lock, so two loads never leave it holding both fills.
        HotSearchController.itemList.apply {
            synchronized(this) {
                clear()
                addAll(hotList)
            }
        }
        LogUtils.i(
            "HotSearchViewModel",
            "postData ${request.items.size} hotSearchAData ${hotSearches.size}  ${req?.fromCache}",
        )
        val aggrHotSearchCfg = MainPageConfigManager.resolveHotList()
            ?.compStyle?.aggrHotSearchCfg
        val aggrHotSearchCount = aggrHotSearchCfg?.activationHotListMaxSize
            ?: Int.MAX_VALUE
        // With activationHotListMaxSize 5 and one single-display item, 4 card slots remain. With
        // no config, the cap is Int.MAX_VALUE minus the size, which cannot overflow.
        val aggrHotSearchSubCount = aggrHotSearchCount - singleDisplayHotSearches.size
        val cardIds = hotSearches
            .filter { it is HotSearchAppClient || it is HotSearchWordsClient }
            .size
        // With 4 slots and 6 card items, getOrNull(3) picks the fourth card, and its position in
        // hotSearches becomes index. If there are no cards or no slots, the position is negative,
        // getOrNull returns null and index is -1.
        val index = hotSearches
            .withIndex()
            .filter { it.value is HotSearchAppClient || it.value is HotSearchWordsClient }
            .getOrNull(aggrHotSearchSubCount.coerceAtMost(cardIds) - 1)
            ?.index ?: -1
        // Items up to and including that card are passed on; an index of -1 passes none.
        val modReq = SearchRequestParams(hotSearches.take(index + 1), null)
        super.fetchSuspend(modReq)
        // results is set from viewModelScope, whose main dispatcher allows setValue even when the
        // fetch runs on another thread.
        viewModelScope.launch { resultData.value = singleDisplayHotSearches }
    }

    /**
     * When loading is true, the loading flag is posted before the throw.
     */
    override fun onMessage(msg: String?): Nothing {
        if (loading) {
            loadingData.postValue(true)
            showLoading = true
        }
        throw Throwable(msg)
    }
}
