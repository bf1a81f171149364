/*
 * Shows the general results tab as one RecyclerView of mixed cards, drawn by a ResultAdapter built
 * from a fixed list of card strategies. initView sets up the list and shares one exposure helper
 * with the strategies that accept it. It also wires the view-model and event-bus observers, and
 * submits the current query once the view is resumed. submitQuery releases ad views held by the
 * current list, asks GeneralTabViewModel to fetch and reports ad events. The results arrive
 * through the repository collector, which feeds AiSoProvider and then the adapter, while fragment
 * visibility drives the exposure helper and page tracking.
 */
package com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo
import unnamed.HotSearchData
import android.app.Activity
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.lifecycle.ILifecyclePage
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AdCardStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AiSoStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.AssociateWordStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.BannerStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.BestSearchAppStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.HotSearchInfoStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.InAppSearchStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalAiAuthStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalAiSoStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.LocalDataStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.NoResultStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.RecommendAppStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.RecommendNewsStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.SatisfactionSurveyStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.ServiceComponentStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.TopAppCardStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.TopContentCardStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.WebEntryStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.WebpageStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.YOYOAgentCardStrategy
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider
import com.hihonor.search.feature.resultpage.presentation.view.rv.layoutmanager.ResultLayoutManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.launch
import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog
import unnamed.AccountUtil
import unnamed.AdTrackerHub
import unnamed.AppContextHolder2
import unnamed.DiffItemCallback
import unnamed.ContentCombineData
import unnamed.ExposureReporter3
import unnamed.ExposureHelperSetter
import unnamed.FloatingHeaderDecoration
import unnamed.FragmentViewBindingDelegate
import unnamed.FragmentGeneralTabBinding
import unnamed.ResultAdapter
import unnamed.GeneralTabViewModel
import unnamed.HomeViewModel2
import unnamed.LifecycleDispatcher
import unnamed.LiveDataBinder
import unnamed.LocalAiAuthItem
import unnamed.ResultViewModel
import unnamed.StateEvent
import unnamed.TrackReporter

/**
 * initView adds this fragment as an observer of its view lifecycle. The owner-taking onPause,
 * onResume and onDestroy therefore follow the view, while the no-argument onPause and onResume
 * follow the fragment.
 */
class GeneralTabFragment : TabContentFragment(R.layout.fragment_general_tab),
    ILifecyclePage {

    companion object {
        /** The class's delegated-property table that its lambdas (ValueMapper2 kinds 4, 5) read into unused locals. */
        @JvmField
        val bindingProperties = emptyArray<unnamed.AppStateItem>()
    }

    /**
     * When set, submitQuery logs two ad events against this id before each new fetch.
     */
    var lastWebReqId: String? = null
    val binding: FragmentGeneralTabBinding by FragmentViewBindingDelegate(FragmentGeneralTabBinding::class.java)
    /**
     * Scoped to this fragment, unlike the layout and result view models, which are shared with the
     * activity and its other tabs.
     */
    val generalViewModel: GeneralTabViewModel by viewModels()
    val layoutViewModel: HomeViewModel2 by activityViewModels()
    val resultViewModel: ResultViewModel by activityViewModels()
    private var exposureHelperInstance: RecyclerViewExposureHelper? = null
    /**
     * Built on first read against the current binding.listView and then cached; initView and
     * onPause both go through this getter.
     */
    val exposureHelper: RecyclerViewExposureHelper
        get() = exposureHelperInstance
            ?: RecyclerViewExposureHelper("GeneralTabFragment", binding.listView, 50, ExposureReporter3())
                .also { exposureHelperInstance = it }
    /**
     * The same value goes to TopAppCardStrategy and to every fetchData call.
     */
    private val styleCode by lazy {
        ""
    }
    /**
     * Receives each page of combined data before the adapter does; onResume replays its stored
     * page data when its dialog was suppressed.
     */
    val aiSoProvider by lazy {
        AiSoProvider(this, generalViewModel)
    }
    private val reportParams by lazy {
        LinkedHashMap<String, String>()
    }
    /**
     * Resolved the first time a login is requested, inside an observer that runs while the view is
     * alive; later requests reuse that same context.
     */
    private val agreementContext by lazy {
        requireContext()
    }
    var lastVisibleTime = -1L
    /**
     * Registered in a property initializer, before the fragment is created, as the Activity Result
     * API requires. A successful login re-runs the stored query, and any other result is ignored.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                submitQuery(getQuery())
            }
        }

    override fun getTabType() = 1L

    /**
     * Null when the list has no adapter, for example after clearAdapter, so callers use safe
     * calls.
     */
    fun getGeneralAdapter() = binding.listView.adapter as? ResultAdapter

    fun clearAdapter() {
        getRecyclerView().adapter = null
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseTracking()
    }

    fun pauseTracking() {
        LifecycleDispatcher.notifyPageHidden(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumeTracking()
    }

    /**
     * Stops exposure timing while the fragment is paused; onResume restarts it with onVisible.
     */
    override fun onPause() {
        super<TabContentFragment>.onPause()
        exposureHelper.onInvisible()
    }

    override fun onResume() {
        super<TabContentFragment>.onResume()
        exposureHelper.onVisible()
        // Taken from the stored query, or from a fresh one built from tracker ids, and sent with
        // the tab-shown event.
        val webReqId = getQuery().bReqTrack.bRequestId
        TrackReporter.tracker.reportEvent(
            "881301100",
            mutableMapOf(
                "tp_id" to "H02",
                "sub_tp_id" to "H29",
                "web_req_id" to webReqId,
                "tag_type" to "6",
                "tag_name" to AppContextHolder2.getAppContext().getString(R.string.result_page_tag_general)
            )
        )
        // Only a provider whose dialog was suppressed replays its last page data; a provider with
        // no stored data is left alone.
        aiSoProvider.takeIf { it.dialogSuppressed }?.let { provider ->
            provider.pageData?.let {
                provider.bindPageData(it)
            }
        }
    }

    fun resumeTracking() {
        LifecycleDispatcher.notifyPageShown(this)
    }

    override fun getAnimRecyclerView(): RecyclerView {
        return binding.listView
    }

    override fun initView() {
        binding.root.setFindChildExposureView(false)
        val listView = binding.listView
        // Keeps up to 20 off-screen rows bound, so scrolling back over them needs no rebind.
        listView.setItemViewCacheSize(20)
        listView.overScrollMode = View.OVER_SCROLL_NEVER
        listView.layoutManager = ResultLayoutManager(listView.context)
        val itemDecoration = FloatingHeaderDecoration(listView.context)
        // Adds the floating header only to a list without decorations, so repeated setup never
        // stacks two; onConfigurationChanged later finds it by type.
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecoration)
        }
        listView.itemAnimator = null
        // The banner floor sizes its pages from the list's width
        layoutViewModel.followListWidth(listView)
        // Every card type is drawn through one of these strategies. LocalDataStrategy gets the tab
        // view model, and Banner, HotSearchInfo and YOYOAgentCard strategies get this fragment.
        val adapter = ResultAdapter(
            listOf(
                LocalDataStrategy(generalViewModel), TopAppCardStrategy(styleCode),
                TopContentCardStrategy(), ServiceComponentStrategy(), InAppSearchStrategy(),
                LocalAiSoStrategy(), LocalAiAuthStrategy(), AiSoStrategy(false),
                AssociateWordStrategy(), SatisfactionSurveyStrategy(), WebpageStrategy(),
                BannerStrategy(this), NoResultStrategy(), BestSearchAppStrategy(), AdCardStrategy(),
                HotSearchInfoStrategy(this), RecommendAppStrategy(), RecommendNewsStrategy(),
                WebEntryStrategy(), YOYOAgentCardStrategy(this)
            ),
            DiffItemCallback<Any>(0)
        )
        // The adapter holds back scroll-state restoration until it has items, so a restored
        // position is not spent on the empty list before data arrives.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        listView.adapter = adapter
        val helper: RecyclerViewExposureHelper = exposureHelper
        // Seeds the helper with the current layout state, passing false for the cover rect; the
        // observers below keep it updated and pass true for hot-word changes.
        helper.updateCoverRect(layoutViewModel.hotWordsState.value, false)
        helper.updateEffectiveAreaPercent(layoutViewModel.pageSize)
        // A null tabs state falls back to 0, the same as in its observer.
        helper.updateEffectiveExposureTime(layoutViewModel.tabsState.value ?: 0)
        // 需要曝光的卡片策略绑定曝光助手
        val generalAdapter = listView.adapter as ResultAdapter
        // Only strategies implementing ExposureHelperSetter receive the shared helper. Other card types
        // report no exposure through it.
        for (strategy in generalAdapter.strategies) {
            if (strategy is ExposureHelperSetter) {
                strategy.setExposureHelper(exposureHelper)
            }
        }
        // Runs with RESUMED as the given state. Each ContentCombineData is bound to aiSoProvider
        // before its items go to the adapter's diffing submitList, and any other data type fails
        // the cast.
        LiveDataBinder.collectWithState(generalViewModel.repository, viewLifecycleOwner, Lifecycle.State.RESUMED) { data ->
            aiSoProvider.bindPageData(data as ContentCombineData)
            getGeneralAdapter()?.submitList(data.items)
        }
        // A refreshFlow emission only scrolls the list and web view back to the top; it does not
        // fetch again.
        LiveDataBinder.collectWhenStarted(layoutViewModel.refreshFlow, viewLifecycleOwner) {
            reset()
        }
        layoutViewModel.tabsState.observe(viewLifecycleOwner) {
            exposureHelper.updateEffectiveExposureTime(it ?: 0)
        }
        layoutViewModel.hotWordsState.observe(viewLifecycleOwner) {
            exposureHelper.updateCoverRect(it, true)
        }
        // A user-mode change re-runs the stored query.
        LiveEventBus.get("UserModeEvent", StateEvent::class.java).observe(viewLifecycleOwner) {
            submitQuery(getQuery())
        }
        val stateListener: () -> Unit = {
            getGeneralAdapter()?.notifyDataSetChanged()
        }
        // A network recovery redraws the rows.
        LiveEventBus.get("networkRecoveryEvent", Boolean::class.java).observe(viewLifecycleOwner) {
            stateListener()
        }
        // Connects the owner-taking callbacks to the view lifecycle, so the adapter is detached
        // when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this)
        // A configuration-state change rebinds every visible row.
        layoutViewModel.configState.observe(viewLifecycleOwner) {
            getGeneralAdapter()?.notifyDataSetChanged()
        }
        LiveEventBus.get("show_agreement_dialog", LocalAiAuthItem::class.java)
            .observe(viewLifecycleOwner) { event ->
                LocalAiSoAgreementDialog().show(childFragmentManager, "LocalAiSoAgreementDialog")
            }
        LiveEventBus.get("agreement_dialog_to_login", Int::class.java)
            .observe(viewLifecycleOwner) {
                // When no login intent is available, nothing is launched; a login that succeeds
                // re-queries through loginLauncher.
                AccountUtil.loginIntent(agreementContext)?.let { loginLauncher.launch(it) }
            }
        // The false flag limits the callbacks to fragments managed directly by
        // parentFragmentManager. onDestroyView removes the same callbacks.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        // Waits until the view lifecycle reaches RESUMED, so the first fetch runs only once the
        // tab is shown.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            submitQuery(getQuery())
        }
    }

    override fun reset() {
        // The web view is looked up inside the list by id. When it exists, its fling is cancelled
        // first, so it does not keep moving after being scrolled to the top.
        binding.listView.findViewById<NestedChildWebView>(R.id.webView)?.run {
            cancelFling()
            scrollTo(0, 0)
        }
        binding.listView.scrollToPosition(0)
    }

    override fun submitQuery(query: Query) {
        val data = generalViewModel.repository.value
        // Before the list is replaced, the ad views of the first ad card in it are destroyed and
        // their references cleared; any later ad cards are not touched.
        if (data.items.any { it is GoogleAdCard }) {
            val googleAdCard = data.items.first { it is GoogleAdCard } as? GoogleAdCard
            googleAdCard?.data?.forEach { adInfo ->
                adInfo.iconAd?.destroy() // 销毁 AdView
                adInfo.iconAd = null
            }
        }
        // True only when the current word intercepts back press and the query text equals its
        // searchText. With "cat" intercepting, a query "cat" gives true and "dog" gives false; no
        // current word gives false.
        val lastQuery = resultViewModel.currentWord?.let {
            it.isInterceptBackPress && query.value == resultViewModel.currentWord?.searchText
        } ?: false
        generalViewModel.fetchData(query, styleCode, false, lastQuery)
        lastWebReqId?.let {
            AdTrackerHub.logEvent("0", false, null, it, 4)
            AdTrackerHub.logEvent("26", false, null, lastWebReqId, 4)
        }

        // Runs on every submit, whether or not a previous web request id is set.
        AdTrackerHub.report("0", false, "2")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 配置变化后重置分割线的缓存尺寸
        val count = binding.listView.itemDecorationCount
        for (i in 0 until count) {
            val itemDecoration = binding.listView.getItemDecorationAt(i)
            // Only FloatingHeaderDecoration instances are reset; any other decorations keep their
            // state.
            if (itemDecoration is FloatingHeaderDecoration) {
                itemDecoration.lastWidth = -1
                itemDecoration.headerHeight = 0
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Reached through the view-lifecycle observer; after this, getGeneralAdapter returns null
        // until a new adapter is set.
        clearAdapter()
    }

    override fun onDestroyView() {
        // Removes the callbacks registered in initView and sends the pending ad reports before the
        // view goes.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        AdTrackerHub.report("0", false)
        AdTrackerHub.report("26", false)
        AdTrackerHub.report("0", false, "2")
        // The next exposureHelper read then builds a helper bound to the new view's list instead
        // of the destroyed one.
        exposureHelperInstance = null
        super.onDestroyView()
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.listView
    }

    /**
     * The hot-search floor's "more": opens the floor's see-more deep link (in its package when one
     * is given), else its web page.
     */
    fun onHotSearchInfoMoreClick(item: HotSearchData, info: HotSearchInfo) {
        // Ends silently when there is no seeMore, no attached context, or neither a deep link nor
        // a web URL.
        val seeMore = info.seeMore ?: return
        val context = getContext() ?: return
        val deepLink = seeMore.deepLinkUrl
        val intent = if (!deepLink.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
                // With a package set, only that app may handle the deep link; without one, any
                // matching handler can.
                if (!seeMore.packageName.isNullOrEmpty()) setPackage(seeMore.packageName)
            }
        } else if (!seeMore.webUrl.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(seeMore.webUrl))
        } else {
            return
        }
        // Added to both intent kinds, so the target opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
}
