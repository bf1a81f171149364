/*
 * Builds and runs the search home page: a RecyclerView whose AdapterList holds one adapter per
 * "floor" that HomeCardManager keeps, keyed by function codes such as "1003" or "1004". The
 * function list in HomeFeedsViewModel.funcConfigs drives the page: configFloors makes the adapters
 * match it, fetchFuncs asks each listed floor for data, and changeHotSearchVisibility and
 * fetchHomeData adjust over-scroll and the indicator. Page callbacks (onPageInit, onPause,
 * onResume, onHide) and area changes reset, refetch or show and hide floors. The skipFetch flag
 * and the pause and resume timestamps shape when fetching and visibility changes actually happen.
 */
package com.hihonor.search.feature.mainpage.presentation.page.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.feed.ui.newsdetailpage.NewsDetailWebViewPool
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.Function
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActiveAdFloor
import unnamed.ActivePageConfigs
import unnamed.AdapterList
import unnamed.AppConfig
import unnamed.UserSettingValue
import unnamed.AppCoroutineScope
import unnamed.AreaChangeListener
import unnamed.AreaControl
import unnamed.AsyncLayoutLoader
import unnamed.AppPreferences
import unnamed.WelcomePageState
import unnamed.DarkWordViewModel
import unnamed.ExposureAdapter
import unnamed.ExposureEventHandler
import unnamed.ExposureScrollListener
import unnamed.ExposureStateViewModel
import unnamed.HomeFeedsAdapter
import unnamed.PopupFlagHolder
import unnamed.PopupState
import unnamed.FloorDecorAdapter
import unnamed.FragmentLifecycleHost
import unnamed.GoogleAdManager
import unnamed.HomeFragmentLazyFactory
import unnamed.AppContextHolder2
import unnamed.GuideController
import unnamed.HomeCardManager
import unnamed.BannerLoader
import unnamed.HomeFeedCtrl
import unnamed.HomeFeedsFloor
import unnamed.HomeFeedsViewModel
import unnamed.HomeFragmentBinding
import unnamed.HomeScrollListener
import unnamed.HomeUiState
import unnamed.HomeViewModel2
import unnamed.HotSearchController
import unnamed.HotSearchIndicator
import unnamed.HotSearchFloor
import unnamed.InvalidClickHelper
import unnamed.HomeFloorLayoutFactory
import unnamed.LockViewModel
import unnamed.MainPageConfigManager
import unnamed.PageAnimListener
import unnamed.PageTransition
import unnamed.HnBubbleHelper
import unnamed.StaggeredSpacingDecoration
import unnamed.SwipeRefreshCallback
import unnamed.RefreshBtnHelper

/**
 * Acts as the home page fragment, its exposure checker, an area-change listener and a
 * page-animation listener; the animation callbacks are empty and the work happens in the page
 * callbacks.
 */
@NBSInstrumented
class HomeFragment : HomeFragmentAnimWrapper(null), ICheckExposureByUser, AreaChangeListener, PageAnimListener {

    /**
     * Activity-scoped, so every fragment of the activity shares it: its exposureScene is observed
     * here and its layoutChanged flag is set by resetRecyclerLayout.
     */
    val exposureStateViewModel: ExposureStateViewModel by activityViewModels()
    /**
     * Scoped to the activity's ViewModelStore, so it is the same instance that onCreateFloors gets
     * through ViewModelProvider(activity) before the view exists.
     */
    private val feedsViewModelLazy = activityViewModels<HomeFeedsViewModel>()

    private val homeViewModelLazy = activityViewModels<HomeViewModel2>()

    private val darkWordViewModelLazy = activityViewModels<DarkWordViewModel>()

    private val lockViewModelLazy = activityViewModels<LockViewModel>()

    /**
     * Both start at -1, so the first changeVisibility call always passes its 200 ms check, because
     * the current time minus -1 is far above 200.
     */
    private var lastResumeTime = -1L
    private var lastPauseTime = -1L
    /**
     * The fetch that the last area change scheduled; onAreaChanged cancels it before scheduling a
     * new one, so at most one waits at a time.
     */
    private var refreshJob: Job? = null

    private val cacheMap = ConcurrentHashMap<String, Any>()

    //核心组件
    @JvmField
    var floorManager: HomeCardManager? = null
    /**
     * Created once per view in onPageInit and set to null in onDestroyView, so a new view gets a
     * helper bound to its own RecyclerView.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null

    @JvmField
    var binding: HomeFragmentBinding? = null

    /** The page's refresh button state, which the list's scroll listener updates. */
    private var refreshBtnHelper: RefreshBtnHelper? = null

    /**
     * Built on first call and reused after that; requireContext throws if the fragment is not
     * attached at that point.
     */
    fun getRefreshBtnHelper(): RefreshBtnHelper =
        refreshBtnHelper ?: RefreshBtnHelper(requireContext()).also { refreshBtnHelper = it }
    /**
     * Set by onCreateFloors after its own fetch, so onPageInit skips its config load and the next
     * fetchFuncs call returns at once, clearing the flag; onHiddenChanged also clears it.
     */
    private var skipFetch = false

    /**
     * The same layout id is preloaded in onCreateFloors and looked up in onCreateView, so the two
     * must stay equal for the preloaded view to be used.
     */
    val layoutRes = R.layout.fragment_home

    private val homeUiStateLazy = lazy { HomeUiState() }

    private val hotSearchIndicatorLazy = lazy { HotSearchIndicator(this) }

    /**
     * The listener is registered at construction and again with each new view. It is removed in both onDestroyView and
     * onDestroy, so a listener survives only while the fragment lives.
     */
    init {
        AreaControl.addListener(this)
    }

    /**
     * Lazy, so the same observer instance is passed to observeForever in onPageInit and to
     * removeObserver in onDestroy.
     */
    @Suppress("UNCHECKED_CAST")
    private val appRecommendObserver = lazy(HomeFragmentLazyFactory(this, 4) as () -> Observer<UserSettingValue>)

    override val recyclerViewToScroll: RecyclerView? get() = contentRecyclerView

    /**
     * Sets up the list, its listeners and every LiveData observer. The floor manager is created
     * here only if onCreateFloors has not made one already, and the config is refreshed first when
     * pageData is null.
     */
    override fun onPageInit() {
        LogUtils.i(TAG, "init ${pageData == null}")
        if (floorManager == null) {
            if (pageData == null) {
                MainPageConfigManager.refreshConfig()
            }
            floorManager = HomeCardManager(context as HomeActivity, this)
        }

        binding?.run {
            // The list starts with no adapters; configFloors inserts them once funcConfigs
            // delivers the function list.
            val adapters = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>() // 初始不填充
            recyclerView.adapter = AdapterList(*adapters)
            recyclerView.glideRequests = true
            recyclerView.setHasFixedSize(true)

            val recycler: RecyclerView? = binding?.recyclerView

            // Guarded so the scroll listener and helper are added only once per view;
            // onDestroyView resets the helper to null so the next view gets its own.
            if (exposureHelper == null && recycler != null) {
                recycler.addOnScrollListener(ExposureScrollListener(this@HomeFragment))
                exposureHelper = RecyclerViewExposureHelper(TAG, recycler, 50, ExposureEventHandler(this@HomeFragment))
                exposureHelper?.updateEffectiveSupportCover(true)
            }
            // A maximum of 0 means the pool keeps no recycled views of this view type, so each one
            // is created anew.
            recyclerView.recycledViewPool.setMaxRecycledViews(50010000, 0)
            recyclerView.itemAnimator = null
            recyclerView.onScrollTop = {
                scrollToTop()
            }

            swipeRefreshLayout.setOnScrollChangeListener { _, _, _, _, _ ->
                checkExposure(TAG)
            }
            recyclerView.itemAnimator = null
            // The span count comes from HomeFeedCtrl.getActivatePageType(); resetRecyclerLayout
            // changes it later when that value changes.
            recyclerView.layoutManager = StaggeredGridLayoutManager(HomeFeedCtrl.getActivatePageType(), StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addOnScrollListener(HomeScrollListener(this, this@HomeFragment))
            recyclerView.onOverScrollEnd = {
                homeUiState.finishRefresh(swipeRefreshLayout, homeUiState.expectedResult, false)
            }
            recyclerView.addItemDecoration(StaggeredSpacingDecoration())
            // The history chips size their text from the list's width
            homeViewModel.followListWidth(recyclerView)
            swipeRefreshLayout.recyclerView = recyclerView
            swipeRefreshLayout.setIsShowText(false)
            swipeRefreshLayout.setCallback(SwipeRefreshCallback(this, this@HomeFragment))
            recyclerView.onRealTimeScroll = {
                checkExposure(TAG)
            }
        }

        // Skipped when onCreateFloors has already loaded the config; in that case funcConfigs can
        // still arrive from that earlier load.
        if (!skipFetch) {
            LogUtils.i(TAG, "initFuncUsable, init data.")
            feedsViewModel.loadFuncConfig()
        }

        // Bound to the fragment's lifecycle rather than the view's, so each event reloads the
        // function config while the fragment is alive.
        LiveEventBus.get("RECOMMEND_PRIVACY_EVENT", String::class.java).observe(this, Observer {
            feedsViewModel.loadFuncConfig()
        })

        homeViewModel.refreshTrigger.observe(viewLifecycleOwner) {
            refreshFeedAndHotSearch(it)
        }

        homeViewModel.scrollTopEvent.observe(viewLifecycleOwner) {
            scrollToTop()
        }

        homeViewModel.feedsResetEvent.observe(viewLifecycleOwner) {
            resetFeedsAdapter()
        }

        // observeForever has no lifecycle owner, so this observer stays registered until onDestroy
        // removes it.
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).observeForever(appRecommendObserver.value)

        exposureStateViewModel.exposureScene.observe(viewLifecycleOwner) {
            checkExposureWithChangeHeight(it)
        }

        feedsViewModel.homeEventLiveData.observe(viewLifecycleOwner) {
            fetchFuncs(feedsViewModel)
        }

        feedsViewModel.homeSignalLiveData.observe(viewLifecycleOwner) {
            resetRecyclerLayout()
        }

        // configFloors runs first so the adapters exist before over-scroll and the indicator are
        // set from the same function list.
        feedsViewModel.funcConfigs.observe(viewLifecycleOwner) {
            configFloors(it)
            changeHotSearchVisibility()
            fetchHomeData()
        }

        homeViewModel.hotSearchState.observe(viewLifecycleOwner) {
            changeHotSearchVisibility()
        }

        // On this event only the feeds floor's adapter is told the page is hidden; the other
        // floors are left as they are.
        LiveEventBus.get("HEADSET_PLUG_OUT", Boolean::class.java).observe(this, Observer {
            (floorManager?.findFloor("1003")?.presenter as? HomeFeedsAdapter)?.onPageHidden()
        })

        val homeActivity = activity as? HomeActivity
        if (homeActivity != null) {
            GuideController(homeActivity, this)
        }
    }

    override fun onRefreshPlaceholder() {
    }

    /**
     * Stamps lastPauseTime before calling changeVisibility(false, false), which then checks
     * against lastResumeTime, and stops any scroll and pending refresh before the feeds adapter is
     * told the page is hidden.
     */
    override fun onPause(fragment: HomeFragmentAnimWrapper) {
        LogUtils.i(TAG, "onPause")
        lastPauseTime = System.currentTimeMillis()
        changeVisibility(false, false)
        contentRecyclerView?.stopScroll()
        homeUiState.finishRefresh(binding?.swipeRefreshLayout, homeUiState.expectedResult, true)
        floorManager?.findFloor("1003")?.run {
            presenter?.let {
                (it as? HomeFeedsAdapter)?.onPageHidden()
            }
        }
        HnBubbleHelper.mainBubble?.dismiss()
    }

    /**
     * A resume within 200 ms of the last onPause leaves the floors unchanged; for example, a pause
     * at 1000 and a resume at 1150 gives 150, below 200, so changeVisibility does nothing.
     */
    override fun onResume(fragment: HomeFragmentAnimWrapper) {
        LogUtils.i(TAG, "onResume_1")
        changeVisibility(true, false)
        changeHotSearchVisibility()
    }

    override fun onAnimStart() {

    }

    override fun onAnimCancel() {
    }

    override fun onExitEnd(transition: PageTransition?) {
    }

    override fun onAnimUpdate(progress: Int) {
    }

    override fun onAnimEnd() {

    }

    /**
     * Stamps lastResumeTime, which is the value the hide branch of changeVisibility checks, and
     * then requests data for the listed floors.
     */
    override fun onHide(fragment: HomeFragmentAnimWrapper) {
        lastResumeTime = System.currentTimeMillis()
        fetchFuncs(feedsViewModel)
    }

    override fun onExitStart() {

    }

    /**
     * Calls createTriggerSource only on floors whose moduleName is among the current function
     * codes. When funcConfigs has no value or is empty, no floor is triggered.
     */
    fun fetchFuncs(viewModel: HomeFeedsViewModel) {
        LogUtils.i(TAG, "fetchFuncs:${skipFetch}")
        // A set flag is used up by a single call, so exactly one fetch is skipped after
        // onCreateFloors.
        if (skipFetch) {
            skipFetch = false
            return
        }
        val funcCodes: List<String?>? = viewModel.funcConfigs.value?.map { it.code }
        LogUtils.i(TAG, "fetchFuncs, codes $funcCodes")
        floorManager?.run {
            floors.mapNotNull { item ->
                var job: Job? = null
                if (!funcCodes.isNullOrEmpty() && funcCodes.contains(item.moduleName)) {
                    job = item.createTriggerSource()
                }
                job
            }.toList()
        }
    }

    override fun onEnterEnd(transition: PageTransition?) {
        LogUtils.e(TAG, "onEnterEnd")
        initGoogleAdSdk()
    }

    /**
     * Returns at once when GoogleAdManager reports it is initialized. Otherwise it launches in the
     * fragment's lifecycleScope, which is cancelled when the fragment is destroyed.
     */
    private fun initGoogleAdSdk() {
        if (GoogleAdManager.initialized.get()) return
        LogUtils.e(TAG, "initGoogleAdSdk")
        lifecycleScope.launch {
            GoogleAdManager.init(AppContextHolder2.getAppContext(), HomeFragmentLazyFactory(this@HomeFragment, 9))
        }
    }

    /**
     * Brings the floor list in line with the function list: a floor whose code left the list is
     * taken out, a floor not shown yet is attached (HomeCardManager.attachFloor) at its code's index.
     * The feeds floor (1003) has its footer (FloorDecorAdapter) right after it: the footer comes in
     * with it and goes out with it. New floors are handed to the fetch
     * (homeEventLiveData), so the floors the agreement brings load.
     */
    fun configFloors(funcs: List<Function>) {
        // Returns without changes while there is no view, since there is no AdapterList then.
        val list = adapterList() ?: return
        val manager = floorManager ?: return
        val codes = funcs.map { it.code }
        // The footer is removed only when removing the floor's presenter succeeded, that is, when
        // the floor was actually in the list.
        manager.floors.filter { it.moduleName !in codes }.forEach {
            if (list.removeAdapter(it.presenter)) (it as? HomeFeedsFloor)?.decorAdapter?.let(list::removeAdapter)
        }
        var attached = false
        // Counts the feeds footers placed before the current code, so later floors move down by
        // one. For codes [A, 1003, B] with the footer present: A goes to 0, 1003 to 1, its footer
        // to 2, offset becomes 1, and B goes to 2 + 1 = 3.
        var offset = 0
        codes.forEachIndexed { index, code ->
            val floor = code?.let { manager.findFloor(it) } ?: return@forEachIndexed
            // Compared by identity, so a floor whose presenter is already in the list is not
            // attached again.
            if (list.adapters.none { it === floor.presenter }) manager.attachFloor(code)?.let {
                attached = true
                list.addAdapterAt(it, index + offset)
                if (floor is HomeFeedsFloor) FloorDecorAdapter().let { decor ->
                    decor.onRetry = feedsViewModel::retryLoad
                    floor.decorAdapter = decor
                    list.addAdapterAt(decor, index + offset + 1)
                }
            }
            // Checked even for a feeds floor that was already attached, so its existing footer
            // also shifts the floors after it.
            if (floor is HomeFeedsFloor && floor.decorAdapter?.let { d -> list.adapters.any { it === d } } == true) offset++
        }
        // The floors changed: the fetch observer (fetchFuncs) loads them.
        if (attached) feedsViewModel.homeEventLiveData.value = codes
    }

    /**
     * Inflates the hot-search indicator stub once, and only when code "1003" is in the function
     * list. A click on the indicator resets it and scrolls the list to the top.
     */
    private fun fetchHomeData() {
        if (!hotSearchIndicator.inflated) { // 热搜没展示
            val funcCodes: List<String?>? = feedsViewModel.funcConfigs.value?.map { it.code }
            if (!funcCodes.isNullOrEmpty() && funcCodes.contains("1003")) {
                val controller = hotSearchIndicator
                val onIndicatorClick = { scrollToTop() }
                if (!controller.inflated) {
                    controller.binding?.hotSearchIndicatorStub?.inflate()
                    controller.inflated = true
                    controller.indicatorView?.setOnClickListener {
                        controller.reset()
                        onIndicatorClick()
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
        const val TAG = "HomeFrg"

        /** Read (and left unused) by the style-change callback, SearchUiLambda kind 5; no flag is set. */
        const val FRAGMENT_FLAGS = 0
    }

    fun adapterList(): AdapterList? = binding?.recyclerView?.adapter as? AdapterList

    val feedsViewModel: HomeFeedsViewModel get() = feedsViewModelLazy.value

    private val homeViewModel: HomeViewModel2 get() = homeViewModelLazy.value

    private val hotSearchIndicator: HotSearchIndicator get() = hotSearchIndicatorLazy.value

    val homeUiState: HomeUiState get() = homeUiStateLazy.value

    /** The negative-feedback popup over the page: showing while NegFeedbackPopLayer's fragment is added. */
    fun getPopupState(): PopupState =
        PopupState(activity?.supportFragmentManager?.findFragmentByTag("NegFeedbackFragment") != null)

    override val isSearchActive: Boolean get() = false

    /**
     * Runs when doInOnStart is true or when 200 ms or more have passed since the matching
     * timestamp. A true visibilityHidden reports the floors "1004" and "1005", the exposure helper
     * and the feeds adapter as visible; false reports them as invisible or hidden.
     */
    fun changeVisibility(
        visibilityHidden: Boolean,
        doInOnStart: Boolean
    ) {
        if (doInOnStart ||
            (visibilityHidden && System.currentTimeMillis() - lastPauseTime >= 200) ||
            (!visibilityHidden && System.currentTimeMillis() - lastResumeTime >= 200)) {
            val hotFloor = floorManager?.findFloor("1004") as? HotSearchFloor
            // A safe cast on a nullable type: the result is null when the floor is missing or its
            // presenter is not an ExposureAdapter.
            val hotSearch = hotFloor?.presenter as ExposureAdapter?
            val hotSeeMoreSearch = floorManager?.findFloor("1005")?.presenter as? ExposureAdapter
            val feedsAdapter = floorManager?.findFloor("1003")?.presenter as? HomeFeedsAdapter

            if (visibilityHidden) {
                hotSearch?.onVisible()
            } else {
                hotSearch?.onInvisible()
            }
            if (visibilityHidden) {
                exposureHelper?.onVisible()
                hotSeeMoreSearch?.onVisible()
                feedsAdapter?.onPageVisible()
            } else {
                exposureHelper?.onInvisible()
                hotSeeMoreSearch?.onInvisible()
                feedsAdapter?.onPageHidden()
            }
        }
    }


    /**
     * Prepares the page before the view exists: creates the floor manager, preloads the home
     * layout in the background, loads the config and fetches once. It then sets skipFetch so
     * onPageInit does not repeat the work.
     */
    fun onCreateFloors(activity: HomeActivity) {
        MainPageConfigManager.refreshConfig()
        floorManager = HomeCardManager(activity, this)

        val loader = AsyncLayoutLoader()
        loader.inflate(HomeFloorLayoutFactory(R.layout.fragment_home), 1, TAG)
        val viewModel = ViewModelProvider(activity).get(HomeFeedsViewModel::class.java)
        viewModel.loadFuncConfig()
        fetchFuncs(viewModel)
        skipFetch = true
    }

    /**
     * Clears the cached banners and the cloud request id, then re-reads the config. It refreshes
     * the content of each floor, reloads dark words and the feeds adapter, swaps in fresh
     * presenters, and finally schedules a fetch.
     */
    override fun onAreaChanged(cotyOld: String?, cotyNew: String?, cntyOld: String?, cntyNew: String?) {
        LogUtils.i(TAG, "area change")
        BannerLoader.saveCache(emptyList())

        // The manager re-reads every cloud switch (ab tag, main config, hot see-more refresh, sug, app feedback, ads,
        // exp, invalid-click keyboard) and the home page style (its app suggestion area included) for the new area.
        MainPageConfigManager.refreshConfig()
        AppPreferences.instance.removeValue("key_cloud_comp_config_req_id")
        MainPageConfigManager.cloudCompReqId = ""

        // When AreaControl.isDr1() is false the flag is read from AppConfig under
        // "key_welcome_page_interest_check"; when it is true the flag is always true.
        HomeFeedCtrl.interestCheckEnabled = if (!AreaControl.isDr1()) {
            AppConfig.instance.readValue(true, "key_welcome_page_interest_check") as Boolean
        } else {
            true
        }
        floorManager?.run {
            floors.forEach {
                it.refreshContent()
            }
        }
        darkWordViewModelLazy.value.loadDarkWordsFor(activity as HomeActivity, WelcomePageState.shown)
        resetFeedsAdapter()
        feedsViewModel.loadFuncConfig()
        adapterList()?.let { adapterList ->
            floorManager?.let { floorManager ->
                // 国家未变时保留 1002 楼层
                val keepCode: String? = if (cntyOld == cntyNew) "1002" else null

                // Iterates over a copy, because the loop removes and inserts adapters in the live
                // list; each new presenter goes back at the index of the one it replaces.
                ArrayList(adapterList.adapters).forEachIndexed { index, adapter ->
                    (floorManager.floors.find { itItem ->
                        itItem.presenter == adapter && itItem.moduleName != keepCode
                    })?.run {
                        adapterList.removeAdapter(adapter)
                        initPresenter()
                        adapterList.addAdapterAt(this.presenter, index)
                    }
                }
            }
        }
        // Hands the same AdapterList back to the RecyclerView, so the list takes it anew after its
        // adapters were swapped.
        binding?.recyclerView?.adapter = adapterList()
        // The fetch waits until the page is resumed. A fetch still pending from an earlier area
        // change is cancelled first.
        refreshJob?.cancel()
        // launchWhenResumed holds the fetch until the fragment's lifecycle is at least resumed, so
        // a change that arrives while paused is fetched on the next resume.
        refreshJob = lifecycleScope.launchWhenResumed {
            fetchFuncs(feedsViewModel)
        }
    }

    /**
     * Removes the feeds adapter from both the list and the registry before recreating it, and also
     * drops its footer, wherever it stands, so the next configFloors adds only one. Failures are
     * only logged, so a bad reset leaves the old layout in place.
     */
    fun resetFeedsAdapter() {
        try {
            val homeFeedsFloor = floorManager?.findFloor("1003") as? HomeFeedsFloor
            if (homeFeedsFloor != null) {
                adapterList()?.removeAdapter(homeFeedsFloor.presenter)
                floorManager?.detachAdapter(homeFeedsFloor.presenter)
                homeFeedsFloor.initPresenter()
                val lastAdapter = adapterList()?.adapters?.lastOrNull()
                // In effect the footer is removed whenever the floor holds one, because the let
                // does nothing when decorAdapter is null. The presenter is then missing from the
                // list, so the next configFloors call attaches it with a new footer.
                if (lastAdapter is FloorDecorAdapter || homeFeedsFloor.decorAdapter != null) {
                    homeFeedsFloor.decorAdapter?.let { decor ->
                        adapterList()?.removeAdapter(decor)
                    }
                }
                resetRecyclerLayout()
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "resetFeedsAdapter error: ", e)
        }
    }

    /**
     * Returns early when the staggered span count already equals
     * HomeFeedCtrl.getActivatePageType(). Otherwise it sets the new count and replaces the
     * decoration at index 0, but only if a decoration exists. It then sets layoutChanged, which
     * exposure observers can react to.
     */
    private fun resetRecyclerLayout() {
        binding?.run {
            val topLayoutManager = recyclerView.layoutManager
            var layoutManager: StaggeredGridLayoutManager? = null
            if (topLayoutManager is StaggeredGridLayoutManager) {
                layoutManager = topLayoutManager
            }
            if (layoutManager != null && layoutManager.spanCount == HomeFeedCtrl.getActivatePageType()) {
                return // 如果和上次行数一样，则不需要刷新
            }
            layoutManager?.setSpanCount(HomeFeedCtrl.getActivatePageType())
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
                recyclerView.addItemDecoration(StaggeredSpacingDecoration())
            }
            exposureStateViewModel.layoutChanged.value = true
        }
    }

    override fun checkExposure(scene: String?) {
        exposureHelper?.onScroll(scene)
    }

    /**
     * Rechecks exposure as on a scroll, then tells the floors "1004" and "1005" that their height
     * changed so their own exposure areas are recomputed.
     */
    override fun checkExposureWithChangeHeight(scene: String?) {
        exposureHelper?.onScroll(scene)
        val hotFloor = floorManager?.findFloor("1004") as? HotSearchFloor
        (hotFloor?.presenter as ExposureAdapter?)?.onHeightChanged()
        (floorManager?.findFloor("1005")?.presenter as? ExposureAdapter)?.onHeightChanged()
    }


    /**
     * Refreshes nothing unless MainPageConfigManager.canRecommend() holds and at least one of the
     * four parts may refresh. Inside that gate, each part checks its own flag, except floor
     * "1004", which refreshes whenever the gate passes. For example, with only the hot-list switch
     * on, just floor "1004" refreshes and the ad SDK init is tried.
     */
    fun refreshFeedAndHotSearch(refreshSource: String) {
        LogUtils.i(TAG, "refreshFeed&HotSearch")
        val canFeedFresh = HomeFeedCtrl.isEnabled()
        val canTopHotFresh = HotSearchController.isHotListEnabled()

        val canHotSearchChartsRefresh =
            MainPageConfigManager.isBannerCompModuleSupported() && MainPageConfigManager.isBannerRequestAd()
        // The see-more refresh needs a swipe source ("refresh_trigger_swipe"), the service
        // agreement and the DR1 area; a refresh from any other source never triggers it.
        val canHotSeeMoreFresh =
            (BannerLoader.isEnabled() && "refresh_trigger_swipe" == refreshSource &&
                MainPageConfigManager.isServiceAgreed() && AreaControl.isDr1())

        val canAppRecommendFresh =
            MainPageConfigManager.canRecommend() &&
                    (canFeedFresh || canTopHotFresh || canHotSeeMoreFresh || canHotSearchChartsRefresh)
        if (canAppRecommendFresh) {
            HomeFeedCtrl.trackingUrl = refreshSource
            if (canHotSeeMoreFresh) {
                (floorManager?.findFloor("1006") as? PopupFlagHolder)?.let {
                    // The flag is set before createTriggerSource, so the floor's request can tell
                    // it comes from a swipe; the visibility check runs when that job completes.
                    it.swipeRefresh = true
                    it.createTriggerSource()?.invokeOnCompletion {
                        changeHotSearchVisibility()
                    }
                }
            }
            if (canHotSearchChartsRefresh) {
                (floorManager?.findFloor("1007") as? ActiveAdFloor)?.let { itRefreshFloor ->
                    itRefreshFloor.createTrigger(refreshSource)?.invokeOnCompletion {
                        checkExposure(refreshSource)
                    }
                }
            }
            if (canFeedFresh) {
                (floorManager?.findFloor("1003") as? HomeFeedsFloor)?.let {
                    // Scrolls to the top and resets the indicator before refreshing, so the new
                    // feed is shown from its start.
                    contentRecyclerView?.smoothScrollToPosition(0)
                    hotSearchIndicator.reset()
                    (it.adapter as HomeFeedsViewModel).refresh()
                }
                LogUtils.i(TAG, "feeds refresh")
            }

            (floorManager?.findFloor("1004") as? HotSearchFloor)?.let { itFloor ->
                itFloor.refresh(refreshSource).invokeOnCompletion {
                    checkExposure(refreshSource)
                }
            }
            initGoogleAdSdk()

        } else {
            LogUtils.i(TAG, "feeds hotSearch refresh fail")
        }
    }

    override fun onEnterStart() {
    }

    /**
     * Turns list over-scroll off when any of these holds: the title tab is added, the hot list is
     * enabled, or the codes include "1003", "1006" or "1007". For example, codes containing only
     * "1006" block over-scroll. With no config and both switches off, it stays allowed.
     */
    fun changeHotSearchVisibility() {
        val funcCodes: List<String?>? = feedsViewModel.funcConfigs.value?.map { it.code }
        val homeTitleTabAdd = ActivePageConfigs.isTitleTabAdded()
        val hotSearchShortChanged: Boolean = HotSearchController.isHotListEnabled()
        val containHotSearch = funcCodes?.contains("1003") ?: false
        val containHotSearchHistory =
            funcCodes?.contains("1006") ?: false
        val containActiveAdHotSearch =
            funcCodes?.contains("1007") ?: false

        val needRequest = (homeTitleTabAdd
                || hotSearchShortChanged
                || containHotSearch
                || containHotSearchHistory
                || containActiveAdHotSearch)

        homeUiState.blockOverScroll = needRequest
        binding?.recyclerView?.run {
            canPerformOverScroll = !homeUiState.blockOverScroll
        }
    }

    override fun forceExposure(data: ExposureDatas) {
        exposureHelper?.forceExposureVisible(data)
    }

    override fun lockClearExposure(tag: String) {
        exposureHelper?.lockClearExposure(tag)
    }

    /**
     * Prefers the view that onCreateFloors preloaded for this layout id and inflates one on the
     * spot only when none is waiting. It re-registers the area listener only if it is missing, so
     * the list never holds it twice.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val layoutId = layoutRes
        // 优先使用预加载的布局，没有时再同步加载
        val view = AsyncLayoutLoader.getEntryByCode(layoutId)?.pollView(requireActivity())
            ?: HomeFloorLayoutFactory(layoutId).inflate(requireActivity(), null, false)
        binding = HomeFragmentBinding.bind(view)
        if (this !in AreaControl.listeners) AreaControl.addListener(this)
        if (null == savedInstanceState) {
            (activity as? HomeActivity)?.isRecreated = false
        }
        (activity as? FragmentLifecycleHost)?.registerFragment(this)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    /**
     * Any hide or show clears skipFetch. Showing the page also clears the activity's page stack
     * and the lock view model's package names.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i(TAG, "onHiddenChg $hidden")
        skipFetch = false
        if (!hidden) {
            (activity as HomeActivity).pageStack.clear()
            lockViewModelLazy.value.removePkgNames.clear()
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }


    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Stops any running fling first, so the jump to position 0 is not undone by leftover scroll
     * momentum.
     */
    fun scrollToTop() {
        contentRecyclerView?.stopScroll()
        contentRecyclerView?.scrollToPosition(0)
        hotSearchIndicator.reset()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i(
            TAG,
            "onStop"
        )
    }

    /**
     * Unhooks the global callback and the observeForever observer, destroys pooled web views, and
     * leaves the area listeners. The feed release runs in the app-wide scope, so it completes even
     * though the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i(TAG, "onDestroy")
        HomeFeedCtrl.callback = null
        LiveEventBus.get("appRecommend", UserSettingValue::class.java).removeObserver(appRecommendObserver.value)
        NewsDetailWebViewPool.getInstance().destroyAllWebView()
        HomeFeedCtrl.getCachedFeeds().size
        AppCoroutineScope.scope.launch {
            HomeFeedCtrl.releaseFeeds()
        }
        AreaControl.listeners.remove(this)
        floorManager?.run {
            findFloor("1002")?.let {
                it.presenter?.onDestroy()
            }
        }
    }

    /**
     * Only the view-bound parts are dropped here: the area listener, the exposure helper and the
     * host registration. onPageInit creates a new helper for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i(TAG, "onDestroyView")
        AreaControl.listeners.remove(this)
        exposureHelper = null
        (activity as? FragmentLifecycleHost)?.unregisterFragment(this)
    }

}
