/*
 * Runs a search results page whose list is one recycler view backed by a single
 * FloorAdapterManager holding one adapter per floor type. On view setup it works out whether the
 * user came back from a match page, sends an online fetch and an ad card request for the current
 * query, stores the query in history, and connects LiveData and flows from shared activity view
 * models to ResultFragmentCollector handlers, each picked by an integer kind. updateFloorAdapters
 * reconciles the adapters against a list of floor type ids, and setExposureVisible turns exposure
 * tracking on and off as the page shows and hides. Hiding the fragment or destroying its view runs
 * clearResult to reset page and view-model state, and showing it again repeats the fetch sequence.
 */
package com.hihonor.search.feature.mainpage.presentation.page.result

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.lifecycle.ILifecyclePage
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.RecommendADItemData
import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.base.ResultTipBaseFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedCpListDialog
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.IChildFragmentExposure
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import kotlinx.coroutines.launch
import unnamed.AdTrackerHub
import unnamed.AisoResultViewModel
import unnamed.SettingStore
import unnamed.AutoPlayController
import unnamed.HostHolder
import unnamed.AdCardIntent
import unnamed.DeviceUtil2
import unnamed.DialogCallback
import unnamed.DialogManager
import unnamed.FeedStateCallback
import unnamed.FloorAdapterManager
import unnamed.HistoryBean
import unnamed.SearchHistoryUtil
import unnamed.HomeViewModel2
import unnamed.LazyObservers
import unnamed.LifeCycleNotice
import unnamed.Destroyable
import unnamed.LifecycleDispatcher
import unnamed.LockViewModel
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager
import unnamed.FetchOnlineData
import unnamed.ResultExposureListener
import unnamed.ResultFragmentAction
import unnamed.ResultFragmentCollector
import unnamed.FragmentResultBinding
import unnamed.ResultViewModel2
import unnamed.Tracking
import unnamed.SearchViewModel
import unnamed.RecommendController
import unnamed.TagContentFragment
import unnamed.TagHomeHolder
import unnamed.TopCardData
import unnamed.collectWithLifecycle

class ResultFragment : ResultTipBaseFragment(R.layout.fragment_result), ILifecyclePage {

    @Suppress("UNCHECKED_CAST")
    val bindingLazy: Lazy<FragmentResultBinding?> = lazy(ResultFragmentAction(this, 0) as () -> FragmentResultBinding?)
    /**
     * Built in initView and set back to null in onDestroyView, so each new view gets a fresh
     * helper tied to its own recycler view.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null
    /**
     * Set to the current time in initView only when personalised ads are enabled; otherwise it
     * stays 0.
     */
    var oaidCheckTime: Long = 0
    /**
     * Written by onFragmentVisible and onFragmentInvisible just before they call
     * setExposureVisible, so each toggle is compared with the time of the opposite transition.
     */
    var lastShowTime: Long = -1
    var lastHideTime: Long = -1
    /**
     * Starts false; onResume runs the OAID dialog check again only while it is true.
     */
    var shouldCheckDialog = false

    /** When the page last retried its search after the network came back (ResultFragmentCollector kind 8). */
    var lastConnectedTime: Long = 0

    /**
     * These view models are scoped to the activity, so they are shared with other fragments of the
     * same activity and outlive this fragment's view.
     */
    val resultViewModelLazy: Lazy<ResultViewModel2> = activityViewModels()
    val searchViewModelLazy: Lazy<LockViewModel> = activityViewModels()
    val feedViewModelLazy: Lazy<HomeViewModel2> = activityViewModels()

    init {
        activityViewModels<SearchViewModel>()
    }

    val aisoResultViewModelLazy: Lazy<AisoResultViewModel> = activityViewModels()
    val appRecoViewModelLazy: Lazy<AppRecoViewModel> = activityViewModels()

    /**
     * One manager lives as long as the fragment, not its view; onHiddenChanged sets it back on the
     * recycler view after clearing.
     */
    val adapterManager = FloorAdapterManager()
    /**
     * Created lazily and always read through .value, so initView registers and onDestroyView
     * removes the same observer instance.
     */
    val lifecycleNoticeObserver: Lazy<Observer<LifeCycleNotice>> = LazyObservers.create(24)
    val deferredValue = lazy(ResultFragmentAction(this, 1))

    override fun onResume(owner: LifecycleOwner) {
        onPageResume()
    }

    /**
     * The child-mode tip is shown again on every resume while child user mode is on.
     */
    override fun onResume() {
        super<ResultTipBaseFragment>.onResume()
        if (HostHolder.instance.isChildUserMode()) {
            showTipView(R.drawable.ic_search_child_icon, R.string.common_child_mode_error_text)
        }
        if (shouldCheckDialog) {
            checkOAIDDialog(savedState)
        }
    }

    override fun findExposureRecyclerView(): RecyclerView? = recyclerView

    /**
     * updateNeedFilterApps runs first so that isBackFromMatch and the filter map are already set
     * when the fetch intents below are sent.
     */
    override fun initView() {
        updateNeedFilterApps()
        binding()?.run {
            // With no item animator, floor adapters that are added or removed redraw without
            // change animations.
            recyclerView?.itemAnimator = null
        }
        // The layout manager and the floor adapter manager are attached only while a context is
        // available.
        context?.run {
            binding()?.run {
                recyclerView?.layoutManager = SearchLinearLayoutManager(requireContext())
                recyclerView?.adapter = adapterManager
                recyclerView?.setStickyHeight(0)
            }
        }

        // The tag labels are handed to the view model before any fetch is sent.
        val marker = getString(R.string.result_page_tag_local)
        val webKey = getString(R.string.web)
        resultVm().initTagStrAndDefTag(marker, webKey)
        // The fetch and the ad card request carry the same query and tracking session id, so both
        // answers belong to one search session.
        resultVm().sendIntent(
            FetchOnlineData(
                searchVm().currentQuery(),
                Tracking.tracker.sessionId,
                false, false, false, null, 56
            )
        )
        resultVm().sendAdCardIntent(
            AdCardIntent(
                searchVm().currentQuery(),
                Tracking.tracker.sessionId,
                false,
                false
            )
        )
        // Stores the query unless it came from one of the sources saveHistory skips.
        saveHistory("init")

        // The bus observer is tied to the fragment's lifecycle rather than the view's, so
        // onDestroyView removes it itself; otherwise it would stay active while no view exists.
        LiveEventBus.get("hn_search_life_cycle_notice", LifeCycleNotice::class.java)
            .observe(this, lifecycleNoticeObserver.value)

        // Each ResultFragmentCollector kind selects its own handler; observers bound to
        // viewLifecycleOwner stop when the view is destroyed.
        homeVm().pageRefresh.observe(viewLifecycleOwner, Observer(ResultFragmentCollector(this, 0)))
        collectWithLifecycle(aisoResultVm().eventFlow, viewLifecycleOwner, ResultFragmentCollector(this, 1))
        collectWithLifecycle(resultVm().readonlyResultState, viewLifecycleOwner, ResultFragmentCollector(this, 2))
        collectWithLifecycle(resultVm().tagDataFlow, viewLifecycleOwner, ResultFragmentCollector(this, 3))

        homeVm().homeState.observe(viewLifecycleOwner, Observer(ResultFragmentCollector(this, 4)))
        homeVm().homeResumed.observe(viewLifecycleOwner, Observer(ResultFragmentCollector(this, 5)))
        homeVm().tabsState.observe(viewLifecycleOwner, Observer(ResultFragmentCollector(this, 6)))
        // asFlow turns the floors LiveData into a flow, so it is collected the same way as the
        // other flows.
        collectWithLifecycle(aisoResultVm().floorsObservable.asFlow(), viewLifecycleOwner, ResultFragmentCollector(this, 7))

        val rv = recyclerView
        // The exposure helper is created once per view, and only when the recycler view already exists.
        // Setup errors are swallowed so the page still loads.
        if (exposureHelper == null && rv != null) {
            // ResultExposureListener receives this helper's exposure callbacks for the page.
            val helper = RecyclerViewExposureHelper("ResultFragment", rv, 50, ResultExposureListener(this))
            exposureHelper = helper
            try {
                helper.updateEffectiveSupportCover(true)
                // This sits inside the try after updateEffectiveSupportCover, so if that call
                // throws, the hot words observer is never registered for this view.
                homeVm().hotWordsState.observe(viewLifecycleOwner, Observer(ResultFragmentCollector(this, 9)))
            } catch (e: Throwable) {
                // Exposure setup failures are ignored
            }
        }
        if (SettingStore.INSTANCE.isPersonalAdEnabled()) {
            oaidCheckTime = System.currentTimeMillis()
        }

        collectWithLifecycle(searchVm().eventChannel, viewLifecycleOwner, ResultFragmentCollector(this, 8))
        (binding()?.recyclerView as? DefaultLifecycleObserver)?.let { o ->
            viewLifecycleOwner.lifecycle.addObserver(o)
        }
        // savedState comes from the base class, so after recreation the check dismisses the dialog
        // rather than showing it.
        checkOAIDDialog(savedState)
    }

    /**
     * Turns off the nested-scroll-top check that updateFloorAdapters turns on when a top card or
     * recommend floor is added.
     */
    override fun resetScrollState() {
        binding()?.recyclerView?.setNeedCheckNestedScrollTop(false)
    }

    override fun onFragmentInvisible(fragment: HomeFragmentAnimWrapper) {
        lastHideTime = System.currentTimeMillis()
        setExposureVisible(visible = false, force = false)
    }

    override fun onFragmentVisible(fragment: HomeFragmentAnimWrapper) {
        lastShowTime = System.currentTimeMillis()
        setExposureVisible(visible = true, force = false)
        // Only the first visible ResultFeedsFragment child is told it came back to the front.
        childFragmentManager.fragments
            .filterIsInstance<ResultFeedsFragment>()
            .firstOrNull { it.isVisible }
            ?.setBackToFront(true)
    }

    /**
     * Does nothing in basic mode. With no saved state and the privacy manager asking for it, the
     * dialog is shown on the activity's fragment manager; with saved state, any dialog under the
     * same tag is dismissed instead. With no saved state and no request from the privacy manager,
     * nothing happens.
     */
    fun checkOAIDDialog(savedInstanceState: Bundle?) {
        if (DeviceUtil2.isBasicMode()) {
            return
        }
        LogUtils.i("ResultFragment", "checkOAIDDialog: savedInstanceState$savedInstanceState")
        val mActivity = activity

        if (savedInstanceState == null && PrivacyControlManager.SingletonHolder.instance.isShowOAIDDialog()) {
            if (mActivity != null) {
                val bundle = Bundle().apply {
                    putString("tp_id", "H02")
                    putString("tp_name", "result_page")
                }

                LogUtils.i("ResultFragment", "checkOAIDDialog shouldCheckDialog: $shouldCheckDialog")

                // The same bundle goes to the callback and to the dialog's arguments, so both see
                // tp_id H02 and tp_name result_page.
                val dialog = RecommendedCpListDialog(DialogCallback(26, this, bundle)).apply { arguments = bundle }

                // A dialog whose state is already saved cannot be shown, so the check stops there.
                if (dialog.isStateSaved) {
                    return
                }
                dialog.lifecycleScope.launch {
                    dialog.show(mActivity.supportFragmentManager, "RecommendedCpListDialog")
                }
                return
            }
            LogUtils.i("ResultFragment", "topActivity no FragmentActivity")
            return
        }
        if (savedInstanceState != null) {
            DialogManager.dismissDialog("RecommendedCpListDialog")
        }
    }

    /**
     * Resets the page in a fixed order: ad reports, pending auto-play holders, child fragments,
     * floor adapters, tip view, then view-model state. It also empties the activity page stack and
     * the exposed package list, so a later updateNeedFilterApps sees an empty stack and sets
     * isBackFromMatch to false.
     */
    fun clearResult() {
        AdTrackerHub.report("0", false)
        AdTrackerHub.report("0", false, "2")
        AutoPlayController.pendingHolders.clear()
        try {
            val count = childFragmentManager.fragments.size
            LogUtils.i("ResultFragment", "clear fragment $count")
            if (count != 0) {
                // All child fragments are removed in one transaction; if commit throws, for
                // example after state is saved, the error is logged and the rest of the reset
                // still runs.
                val transaction = childFragmentManager.beginTransaction()
                for (i in 0 until count) {
                    transaction.remove(childFragmentManager.fragments[i])
                }
                transaction.commit()
            }
        } catch (tr: Throwable) {
            LogUtils.e(tr)
        }
        // No adapters are added for an empty list, so the null floor and ad model are never read.
        updateFloorAdapters(emptyList(), null, null)
        hideTipView()
        ResultViewModel2.clearData(resultVm(), false, false, 3)
        resultVm().updateAiTagSelected(-1L, "clear")
        aisoResultVm().updateTipShowStatus(2, true)
        aisoResultVm().llmGoogleTipEnabled.set(false)
        aisoResultVm().removeLastSelectedModel()
        aisoResultVm().resetState(true)
        (activity as HomeActivity).pageStack.clear()
        searchVm().exposedPackages.clear()
    }

    /**
     * Matches on getPosition being equal to the floor type id passed in and returns the first
     * match, or null; adapters that are not FeedStateCallback never match.
     */
    fun findAdapter(layoutId: Int): RecyclerView.Adapter<*>? {
        val oldAdapter = adapterManager.adapters.find {
            it is FeedStateCallback && it.getPosition() == layoutId
        }
        return oldAdapter
    }

    /**
     * Each accessor creates its activity-scoped view model on first call and returns the same
     * instance after that.
     */
    fun aisoResultVm(): AisoResultViewModel = aisoResultViewModelLazy.value

    fun homeVm(): HomeViewModel2 = feedViewModelLazy.value

    fun binding(): FragmentResultBinding? = bindingLazy.value

    fun searchVm(): LockViewModel = searchViewModelLazy.value

    fun resultVm(): ResultViewModel2 = resultViewModelLazy.value

    /**
     * Called from onDestroy(owner); detaching the adapter lets the recycler view drop its floor
     * adapters.
     */
    fun clearAdapter() {
        findRecyclerView()?.adapter = null
    }

    /**
     * onPause(owner) and onResume(owner) forward here, so LifecycleDispatcher sees the page hidden
     * or shown.
     */
    fun onPagePause() {
        LifecycleDispatcher.notifyPageHidden(this)
    }

    fun onPageResume() {
        LifecycleDispatcher.notifyPageShown(this)
    }

    /**
     * Shows or hides exposure tracking for the page, for every attached TagHomeHolder and for
     * each child fragment implementing IChildFragmentExposure. lastShowTime and lastHideTime start
     * at -1, so the first call after creation always passes the 200 ms check.
     */
    fun setExposureVisible(visible: Boolean, force: Boolean) {
        // A change right after the opposite one (within 200 ms) is ignored unless forced
        if (force ||
            visible && System.currentTimeMillis() - lastHideTime >= 200L ||
            !visible && System.currentTimeMillis() - lastShowTime >= 200L
        ) {
            val manager = adapterManager
            if (visible) {
                exposureHelper?.onVisible()
                // Only TagHomeHolder floors whose view is attached have their own exposure helper
                // toggled; detached ones are skipped.
                manager.adapters.forEach {
                    if (it is TagHomeHolder) {
                        if (it.attachedView != null) {
                            it.exposureHelper?.onVisible()
                        }
                    }
                }
                // One try covers the whole loop, so an exception from one child fragment stops the
                // children after it, and it is only logged.
                try {
                    childFragmentManager.fragments.forEach {
                        if (it is IChildFragmentExposure) {
                            it.startExposure()
                        }
                    }
                } catch (@Suppress("UNUSED_VARIABLE") temp: Exception) {
                    LogUtils.e("ResultFragment", "startExposure failed")
                }
            } else {
                exposureHelper?.onInvisible()
                manager.adapters.forEach {
                    if (it is TagHomeHolder) {
                        if (it.attachedView != null) {
                            it.exposureHelper?.onInvisible()
                        }
                    }
                }
                try {
                    childFragmentManager.fragments.forEach {
                        if (it is IChildFragmentExposure) {
                            it.stopExposure()
                        }
                    }
                } catch (@Suppress("UNUSED_VARIABLE") temp: Exception) {
                    LogUtils.e("ResultFragment", "stopExposure failed")
                }
            }
        }
    }

    /**
     * Queries from the excluded sources (1, 10, 4, 14, 3, 11), which the log below names history
     * or hot search, are not stored. If currentSearch is null, every comparison is true and the
     * query is stored, provided a context is attached.
     */
    fun saveHistory(reason: String) {
        LogUtils.i("ResultFragment", "saveHistory_reason:$reason")
        if (searchVm().currentSearch?.queryFrom != 1 &&
            searchVm().currentSearch?.queryFrom != 10 &&
            searchVm().currentSearch?.queryFrom != 4 &&
            searchVm().currentSearch?.queryFrom != 14 &&
            searchVm().currentSearch?.queryFrom != 3 &&
            searchVm().currentSearch?.queryFrom != 11
        ) {
            if (context != null) {
                SearchHistoryUtil.historyLazy.value.update(
                    HistoryBean(searchVm().currentQuery(), "", false, "", false, false, false, 0)
                )
            }
            return
        }
        LogUtils.i(
            "ResultFragment",
            String.format(
                "%s%s",
                "queryFrom search history or hotSearch,no need update history data,",
                searchVm().currentSearch?.queryFrom
            )
        )
    }

    /**
     * Sets isBackFromMatch from the activity page stack. Example: [..., "MatchFragment",
     * "ResultFragment"] gives true; ["ResultFragment"] has lastIndex 0 and gives false; an empty
     * stack reads as "" and gives false. When true, every exposed package is marked false in
     * needFilterAppMap.
     */
    fun updateNeedFilterApps() {
        val lastPage = (activity as HomeActivity).pageStack.lastOrNull() ?: ""
        resultVm().isBackFromMatch = if (lastPage == "ResultFragment") {
            val lastIndex = (activity as HomeActivity).pageStack.lastIndex
            if (lastIndex > 0) {
                val secondLast = (activity as HomeActivity).pageStack.getOrNull(lastIndex - 1)
                (secondLast ?: "") == "MatchFragment"
            } else {
                false
            }
        } else {
            false
        }

        if (resultVm().isBackFromMatch) {
            // Blank package names are skipped throughout, so the map never gains an empty key from
            // here.
            searchVm().exposedPackages.forEach {
                if (it.isNotEmpty()) {
                    resultVm().needFilterAppMap()[it] = false
                }
            }
            // If the recommend list has no value, only the exposed packages above are marked; only
            // items whose exposureStatus is set count.
            searchVm().recommendListLive.value?.let { list ->
                list.forEach {
                    when (it) {
                        is AppItemData -> {
                            if (it.exposureStatus) {
                                val appPackage = it.packageName
                                if (appPackage.isNotEmpty()) {
                                    resultVm().needFilterAppMap()[appPackage] = false
                                }
                            }
                        }
                        is RecommendADItemData -> {
                            if (it.exposureStatus) {
                                it.adWrapper?.expressAd?.appPackage?.run {
                                    if (isNotEmpty()) {
                                        resultVm().needFilterAppMap()[this] = false
                                    }
                                }
                            }
                        }
                        is ExpAppShopItemData -> {
                            if (it.exposureStatus) {
                                it.appInfo?.pkgName?.run {
                                    if (isNotEmpty()) {
                                        resultVm().needFilterAppMap()[this] = false
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Entries are only added or overwritten here, never removed, so packages marked
            // earlier stay in the map.
            resultVm().needFilterAppMap().forEach { (pkg, exStatus) ->
                LogUtils.i("ResultFragment", "need filter app:$pkg $exStatus")
            }
        }
    }

    /**
     * Syncs the floor adapters with the given floor types. Adapters are added for types not yet
     * present, at the index of the tag in the list. FloorAdapters whose type is no longer listed
     * are removed, and those that are Destroyable are destroyed. Every remaining FloorAdapter
     * is then told the floors changed. An empty list removes every FloorAdapter, which is how
     * clearResult empties the page.
     */
    fun updateFloorAdapters(tags: List<Int>, floor: TopCardData?, resultFragmentTagModel: AdCardModel?) {
        // The index passed to addAdapter is the tag's position in the list, even when an earlier
        // tag produced no adapter; with no context attached, nothing is added.
        tags.forEachIndexed { start, tag ->
            if (findAdapter(tag) == null) {
                var newAdapter: RecyclerView.Adapter<*>? = null
                val context = context
                if (context != null) {
                    newAdapter = when (tag) {
                        22 -> {
                            // A top card floor (22) or a recommend floor (39) is created only when
                            // its data is given; otherwise that tag adds nothing.
                            if (floor != null) {
                                TopCardAdapter(context, floor, viewLifecycleOwner, appRecoViewModelLazy.value, exposureHelper)
                            } else {
                                null
                            }
                        }
                        23 -> TagContentFragment(context, this)
                        27 -> TagHomeHolder(context)
                        39 -> {
                            if (resultFragmentTagModel != null) {
                                RecommendController(context, resultFragmentTagModel, viewLifecycleOwner, exposureHelper)
                            } else {
                                null
                            }
                        }
                        else -> null // add next declaration of adapter here
                    }
                }
                // Top card and recommend floors turn on the nested-scroll-top check, which
                // resetScrollState turns off again.
                if (newAdapter is TopCardAdapter || newAdapter is RecommendController) {
                    binding()?.recyclerView?.setNeedCheckNestedScrollTop(true)
                }
                if (newAdapter is RecyclerView.Adapter<*>) {
                    adapterManager.addAdapter(newAdapter, start)
                }
            }
        }

        // filter builds a new list, so removing adapters inside forEach does not change the list
        // being walked.
        adapterManager.adapters
            .filter { it is FeedStateCallback && !tags.contains(it.getPosition()) }
            .forEach { removed ->
                adapterManager.removeAdapter(removed)
                if (removed is Destroyable) {
                    removed.onDestroy()
                }
            }

        // Runs after adds and removals, so only the adapters that remain are told the floors
        // changed.
        adapterManager.adapters
            .filter { it is FeedStateCallback }
            .forEach { (it as? FeedStateCallback)?.onFloorsChanged() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clearAdapter()
    }

    /**
     * clearResult runs before super.onDestroyView while the child fragment manager and the view
     * are still there.
     */
    override fun onDestroyView() {
        LogUtils.i("ResultFragment", "onDestroyView")
        clearResult()
        findRecyclerView()?.adapter = null
        LiveEventBus.get("hn_search_life_cycle_notice", LifeCycleNotice::class.java)
            .removeObserver(lifecycleNoticeObserver.value)
        // Clearing the helper lets the next initView create one for the new recycler view.
        exposureHelper = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i("ResultFragment", "onHiddenChanged hidden=$hidden")
        val manager = adapterManager
        // When hidden, the page is cleared and the now empty manager is set back as the adapter,
        // so the list shows no stale floors.
        if (hidden) {
            clearResult()
            binding()?.recyclerView?.adapter = manager
        } else {
            // When shown again it repeats the initView sequence, except that history is saved
            // before the filter apps are updated, and the dialog check is given null so it takes
            // the fresh-show path.
            saveHistory("onHiddenChanged")
            updateNeedFilterApps()
            resultVm().sendIntent(
                FetchOnlineData(
                    searchVm().currentQuery(),
                    Tracking.tracker.sessionId,
                    false, false, false, null, 56
                )
            )
            resultVm().sendAdCardIntent(
                AdCardIntent(
                    searchVm().currentQuery(),
                    Tracking.tracker.sessionId,
                    false,
                    false
                )
            )
            checkOAIDDialog(null)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        onPagePause()
    }

    override fun findRecyclerView(): RecyclerView? = binding()?.recyclerView

    companion object {
        /** The index the page's helper classes (ResultFragmentAction) read with it; 0. */
        const val DEFAULT_INDEX = 0
    }
}
