/*
 * Hosts the search result list and keeps it in step with activity-wide search state. initView sets
 * up a RecyclerView whose adapter renders tabs and tab content from resultViewModel, then
 * subscribes to flows and LiveData. New searches reset the result model, and several refresh
 * signals reset each resumed child page. When the page's entry animation ends, exposure tracking
 * turns on, the OAID dialog may show and the back-press callback is registered; hiding the page
 * disables that callback and resets AI result state, which onDestroy also does. The fragment
 * observes its own view lifecycle to report shown/hidden and to detach the adapter.
 */
package com.hihonor.search.feature.resultpage.presentation.page

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.lifecycle.ILifecyclePage
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.base.ResultTipBaseFragment
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.TabContentStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.TabStrategy
import com.hihonor.search.feature.resultpage.presentation.view.rv.layoutmanager.ResultLayoutManager
import com.hihonor.search.utils.LogUtils
import unnamed.AiSearchOrchestrator
import unnamed.AisoResultViewModel
import unnamed.AppConfig
import unnamed.BackPressCallback
import unnamed.DiffItemCallback
import unnamed.ExposureProvider
import unnamed.FragmentNewResultBinding
import unnamed.FragmentViewBindingDelegate
import unnamed.GeneralTabViewModel
import unnamed.LifecycleDispatcher
import unnamed.ResultAdapter
import unnamed.OaidDialogHelper
import unnamed.ResultTabPage as ResettablePage
import unnamed.ResultPageRecyHelper
import unnamed.ResultPageVM
import unnamed.ResultViewModel
import unnamed.SearchStateViewModel
import unnamed.LockViewModel
import unnamed.ScreenUtils
import unnamed.collectWithLifecycle

class NewResultFragment : ResultTipBaseFragment(R.layout.fragment_new_result), ILifecyclePage {

    /**
     * Uses activityViewModels, so it is shared with the host activity and outlives this fragment's
     * view; generalTabViewModel uses viewModels and is scoped to this fragment only.
     */
    val resultViewModel by activityViewModels<ResultViewModel>()
    val generalTabViewModel by viewModels<GeneralTabViewModel>()

    val searchStateViewModel by activityViewModels<SearchStateViewModel>()
    /** The activity's search input model (the presenters' localMatchViewModel): its suggestions are the search box hint. */
    val searchInputViewModel by activityViewModels<LockViewModel>()
    val aisoResultViewModel by activityViewModels<AisoResultViewModel>()

    val binding: FragmentNewResultBinding by FragmentViewBindingDelegate(FragmentNewResultBinding::class.java)

    /**
     * The lazy helpers are first built inside initView, so they are created with the fragment's
     * view in place.
     */
    private val exposureManager by lazy {
        ExposureProvider()
    }

    private val recommendedCpDialogManager by lazy {
        OaidDialogHelper()
    }

    private val recyclerHelper by lazy {
        ResultPageRecyHelper(this)
    }

    private val fragmentViewModel by lazy { ResultPageVM(this) }

    private val aisoLazy by lazy {
        AiSearchOrchestrator(this)
    }

    /**
     * Created in initView and registered only at the end of the entry animation; enabled or
     * disabled on hide changes, and removed and nulled in onDestroy.
     */
    private var backPressCallback: BackPressCallback? = null

    override fun initView() {
        binding.listView.run {
            val adapter = ResultAdapter(
                listOf(
                    TabStrategy(resultViewModel),
                    TabContentStrategy(this@NewResultFragment, resultViewModel)
                ),
                DiffItemCallback<Any>(0)
            )
            setAdapter(adapter)
            setLayoutManager(ResultLayoutManager(context))
            // Setting no item animator turns off RecyclerView change animations when result items
            // are updated.
            itemAnimator = null
            val context = context
            // The sticky height is 56 dp converted to pixels for the current screen density.
            setStickyHeight(ScreenUtils.dpToPx(context, 56F))
            // Registers this fragment on the view lifecycle so that onPause, onResume and
            // onDestroy(owner) below follow the view, not the fragment.
            viewLifecycleOwner.lifecycle.addObserver(this)
            // Any touch on the list hides the tip, except when no tip is visible or
            // LocalConfigure.tipCache is set, which leaves it in place.
            dispatchTouch = dispatch@{
                val tip = tipContainer
                val visible = tip?.visibility == View.VISIBLE
                if (!visible || LocalConfigure.tipCache) {
                    return@dispatch
                }
                hideTipView()
            }
        }
        fragmentViewModel.initVM()
        aisoLazy.initVM()
        resultViewModel.apply {
            // Each content event records page timing, marking the start only if it was not already
            // marked, then marking the end.
            showContentEvent.collectWithLifecycle(viewLifecycleOwner) {
                LogUtils.d("NewResultFragment", "markPageMills")
                PerformanceTracker.markPageMillis("showContentEvent")
                markStartPageIfNot()
                markEndPage()
            }

            pageLoadComplete.collectWithLifecycle(viewLifecycleOwner) {
                LogUtils.i("NewResultFragment", "事件3.6：预期loading结束，实际loading结束:${sourceTag}")
                // The global loading overlay is hidden on the activity reached through the parent
                // fragment; with no parent fragment nothing is hidden.
                parentFragment?.requireActivity()?.let {
                    GlobalLoadingViewHolder.hide(it)
                }
            }

            refreshEvent.collectWithLifecycle(viewLifecycleOwner) {
                refreshResumedChildren()
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(this)
        searchStateViewModel.topSearchWord.observe(viewLifecycleOwner) {
            refreshResumedChildren()
        }
        // distinctUntilChanged lets only a changed suggestion value reset the pages, so an
        // identical value posted again is ignored.
        searchInputViewModel.suggestions.distinctUntilChanged().observe(viewLifecycleOwner) {
            refreshResumedChildren()
        }

        // A new search first flags loading start on the result model and only then resets it.
        searchStateViewModel.applySearch.collectWithLifecycle(viewLifecycleOwner) {
            resultViewModel.updateResultStartLoading()
            resultViewModel.reset()
        }
        aisoResultViewModel.confirmAsoNext.collectWithLifecycle(viewLifecycleOwner) {
            resultViewModel.openSearchPage()
        }

        exposureManager.init(binding.listView)
        recommendedCpDialogManager.init(arguments)

        backPressCallback = BackPressCallback(this)
        generalTabViewModel.loading.postValue(false)
    }


    /**
     * Resets only children that are ResettablePage and currently resumed. For example, with two
     * tab pages of which only one is resumed, only that one resets and the other keeps its state.
     */
    override fun refreshResumedChildren() {
        childFragmentManager.fragments.forEach {
            if (it is ResettablePage && it.isResumed) {
                it.reset()
            }
        }
    }

    /**
     * Exposure reporting is switched off while the page animates and switched back on when the
     * animation ends.
     */
    override fun onFragmentAnimStart(fragment: HomeFragmentAnimWrapper) {
        ExposureProvider.onVisibilityChanged(exposureManager, childFragmentManager, false)
    }

    override fun onFragmentAnimEnd(fragment: HomeFragmentAnimWrapper) {
        ExposureProvider.onVisibilityChanged(exposureManager, childFragmentManager, true)
        recommendedCpDialogManager.showOaidDialog(activity)
        backPressCallback?.let {
            // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                it
            )
        }
    }


    /**
     * Removes the back callback before the superclass teardown, then clears page data and AI state
     * and reports loading as false.
     */
    override fun onDestroy() {
        LogUtils.i(TAG, "onDestroy")
        backPressCallback?.remove()
        backPressCallback = null
        super<ResultTipBaseFragment>.onDestroy()
        generalTabViewModel.clearOldPageData()
        resultViewModel.clear()
        resetAiResultState()
        generalTabViewModel.loading.postValue(false)
    }

    /**
     * Clears the AI cloud entry, marks tip 2 as clicked, turns off llmGoogleTipEnabled, drops the
     * last selected model and re-enables adjust-resize; called on both hide and destroy.
     */
    fun resetAiResultState() {
        resultViewModel.aiCloudEnter(-1L, "cleanupAndResetAIResultVM")
        aisoResultViewModel.updateTipShowStatus(
            tipId = 2,
            isClicked = true
        )
        aisoResultViewModel.llmGoogleTipEnabled.set(false)
        aisoResultViewModel.removeLastSelectedModel()
        aisoResultViewModel.setAdjustResize(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.i(TAG,"onHiddenChanged hidden=$hidden")
        if (hidden) {
            backPressCallback?.isEnabled = false
            resetAiResultState()
        } else {
            backPressCallback?.isEnabled = true
            // Config flags are read again each time the page is shown, so changes made while it
            // was hidden take effect.
            fragmentViewModel.hasHighIntent = AppConfig.hasHighIntent()
            fragmentViewModel.hasQuestionTemplate = AppConfig.hasQuestionTemplate()
            // Passes 500L together with the key "key_sw_request_google_time".
            aisoLazy.googleTimeCheckOutTime = AppConfig.instance.getValue(
                500L,
                "key_sw_request_google_time"
            )
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.listView


    /**
     * Reports this page as hidden to LifecycleDispatcher; resumeTracking reports it as shown.
     */
    fun pauseTracking() {
        LifecycleDispatcher.notifyPageHidden(this)
    }

    fun resumeTracking() {
        LifecycleDispatcher.notifyPageShown(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseTracking()
    }

    override fun onResume(owner: LifecycleOwner) {
        resumeTracking()
    }

    /**
     * On view destruction the adapter is detached from the list; the fragment-level onDestroy
     * handles model cleanup separately.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        clearAdapter()
    }

    fun clearAdapter() {
        getRecyclerView()?.adapter = null
    }

    companion object {
        private const val TAG = "NewResultFragment"
    }
}
