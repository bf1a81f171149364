package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.FeedsAdInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps one page load state, error state and function configuration list for the home feed, and
 * tracks paging and ad cards to decide whether more data may load.
 */
class HomeFeedsViewModel : BaseViewModel3() {
    var lastError: AbstractToggleable? = null

    private val mutableLoadState = MutableLiveData<AbstractToggleable>()
    val loadState: MutableLiveData<AbstractToggleable> = mutableLoadState

    /**
     * Starts with a single default function entry, so observers have one item before any
     * configuration is read.
     */
    private val mutableFuncConfigs = MutableLiveData<MutableList<Function>>(
        arrayListOf(Function(code = "1002")),
    )
    @JvmField
    val funcConfigs: MutableLiveData<MutableList<Function>> = mutableFuncConfigs

    /** Set when the keyboard has shown over the home page (ImeAnimationListener). */
    @JvmField
    val imeShownLiveData = MutableLiveData<Boolean>()

    /**
     * Gets each load's result (HomeFeedCtrl.run): a failed load or the feed's end (FeedLoadError) is kept as
     * lastError, which handleList shows and the scroll check reads; a loaded Page clears it.
     */
    private var refreshCallback: ((Any?) -> Unit)? = ainsModelItem@ {
        lastError = it as? FeedLoadError
    }

    private var feedCount = 0
    private var hasAdCard = false
    var pendingLoadJob: Job? = null
    private var loadMoreJob: Job? = null
    var pageIndex = 1
    fun loadFuncConfig() {
        // Nothing is read or fetched until the service agreement is accepted.
        if(!MainPageConfigManager.isServiceAgreed()) return

        val funcConfigList = FunctionListBuilder.buildFunctionList()

        LogUtils.i("HomeFeedsVM", "FuncConfig:$funcConfigList")
        mutableFuncConfigs.value = funcConfigList
        //异步更新功能配置
        viewModelScope.launch(Dispatchers.IO) {
            MainPageConfigManager.refreshConfig()
        }
    }

    override fun createRepository(): SuspendFunctionRunner {
        return HomeFeedCtrl
    }

    private val mutableErrorState = MutableLiveData<AbstractToggleable?>()

    /**
     * 页面状态加载
     */
    val errorState: MutableLiveData<AbstractToggleable?> = mutableErrorState

    private val mutableExposure = MutableLiveData<ExposureInfo>()
    /**
     * 卡片曝光状态
     */
    val exposure: MutableLiveData<ExposureInfo> = mutableExposure

    /** The feed's ad cards and their positions, posted once they are fetched (PostFeedsAdCoroutine). */
    val feedsAdLiveData = MutableLiveData<FeedsAdInfo>()

    val homeEventLiveData = MutableLiveData<Any?>()

    val homeSignalLiveData = MutableLiveData<Any?>()

    override suspend fun fetchSuspend(entity: SearchRequestParams) {
        super.fetchSuspend(entity)
        // Only the first page, or a request with no page argument, resets the feed count and the
        // ad flag; later pages return early.
        val page = entity.args?.getOrNull(0) as Int?
        if (page != 1 && page != null) return

        feedCount = entity.items.size
        // A feed counts as an ad card only with card type 1007 and an actual express ad attached.
        hasAdCard = (entity.items as List<HomeFeed?>).any { feed ->
            feed?.cardType == 1007 && feed.adWrapper?.pictureTextExpressAd != null
        }
    }

    override fun launchTask(vararg args: Any?): Job? {
        pageIndex = (args.getOrNull(0) as Int?) ?: 1
        val preLoadState = (args.getOrNull(1) as Boolean?) ?: false
        LogUtils.d(
            "HomeFeedsVM",
            "launchTask: $pageIndex,preLoadState：$preLoadState",
        )
        // The loading state is shown only when a page other than the first loads without preload.
        if (pageIndex != 1 && !preLoadState) {
            showError(
                LoadingState(),
            )
        }
        return refreshCallback?.let { super.launchTask(pageIndex, preLoadState, it) }
            ?: super.launchTask(pageIndex, preLoadState)
    }

    fun loadMore() {
        // Load more is skipped while the feed has an ad card or while an earlier load more job is
        // still running.
        if (hasAdCard || loadMoreJob?.isActive == true) {
            LogUtils.d("HomeFeedsVM", "广告流，不进行加载更多请求")
        } else {
            loadMoreJob = viewModelScope.launch {
                launchTask(pageIndex + 1)?.join()
            }
        }
    }

    fun refresh() {
        LogUtils.i("HomeFeedsVM", "refresh: $pageIndex")
        pageIndex = 1
        pendingLoadJob = launchTask(pageIndex, true)
    }

    /**
     * Cancels both jobs and clears the feed, so no late result can repopulate the emptied list.
     */
    fun resetState() {
        mutableState.value = emptyList<HomeFeed>()
        pendingLoadJob?.cancel()
        pendingLoadJob = null
        loadMoreJob?.cancel()
        loadMoreJob = null
        adRequestJob?.cancel()
        adRequestJob = null
        pageIndex = 1
        hasAdCard = false
    }

    private var adRequestJob: Job? = null

    /**
     * Requests the feed's second-screen ad cards (ad position 2) and posts them with their
     * positions to feedsAdLiveData. A request still running is not started again.
     */
    fun requestAds() {
        if (adRequestJob?.isActive == true) return
        adRequestJob = viewModelScope.launch(Dispatchers.IO) {
            // runWithCopy gives an empty list while the ad controller is off (its isEnabled).
            @Suppress("UNCHECKED_CAST")
            val ads = HomeFeedAdCtrl.runWithCopy(2) as List<HomeFeed>
            val adInfo = HomeFeedCtrl.filterFeedsAd(feedCount, 2, ads) ?: return@launch
            feedsAdLiveData.postValue(adInfo)
        }
    }

    /**
     * The network is back (ObserverDispatcher kind 15): a page whose load failed is loaded again;
     * "no more data" and silent errors are not retried.
     */
    fun onNetworkRecovered() {
        val error = lastError as? FeedLoadError ?: return
        if (error.error is EmptyFeedState || error.error is SilentThrowable) return
        lastError = null
        retryLoad()
    }

    fun retryLoad() {
        LogUtils.i("HomeFeedsVM", "retryLoad: $pageIndex")
        pendingLoadJob = launchTask(pageIndex)
    }

    fun showError(
        errorState: AbstractToggleable,
    ) {
        LogUtils.d("HomeFeedsVM", "home page show error state:${errorState}")
        // postValue sets the error state even when this is called off the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            mutableErrorState.postValue(errorState)
        }
    }

    override fun onMessage(message: String?) {
        // The error is only stored here; it is shown when the next list arrives.
        lastError = FeedLoadError(Throwable(message))
    }

    override fun handleList(list: MutableList<Any?>) {
        // A stored error, if any, is shown again on every list delivery.
        lastError?.run(::showError)
        pendingLoadJob?.cancel()
        pendingLoadJob = null
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the callback means a late launchTask uses the plain overload.
        refreshCallback = null
    }
}
