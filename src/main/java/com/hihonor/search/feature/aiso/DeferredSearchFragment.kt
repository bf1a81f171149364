/*
 * Tab fragment that runs a postponed search once it is visible and its tag holder is ready. The
 * activity-scoped AisoResultViewModel keeps a deferredSearchPending flag. deferSearch clears it
 * atomically and calls retrySearch, so a pending search runs at most once even though onStart and
 * onResume both try. onCreate picks which tag holder to use from SearchTrackUtil.trackDisabled.
 * onViewCreated observes that holder's live data with tagObserver, and onDestroyView removes the
 * same observer. submitQuery ignores its query.
 */
package com.hihonor.search.feature.aiso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment
import com.hihonor.search.utils.LogUtils
import unnamed.AisoResultViewModel
import unnamed.LiveDataHolder
import unnamed.ResultViewModel
import unnamed.ResultViewModel2
import unnamed.SearchTrackUtil
import unnamed.TaggedObserver

open class DeferredSearchFragment(
    initialFirstTabId: Int? = null
) : TabContentFragment(initialFirstTabId) {
    companion object {
        const val DEFAULT_TAB_ID = 0
    }

    final override fun getTabType(): Long = 2L

    val resultViewModel: AisoResultViewModel by activityViewModels()

    /**
     * If the fragment is not yet STARTED or the holder is not ready, the flag is left untouched,
     * so a later lifecycle call can still run the search. The STARTED test comes first, and &&
     * skips it when false, so currentAiTagViewModel is read only after onCreate has set it.
     */
    fun deferSearch(tag: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
            currentAiTagViewModel.isReady()
        ) {
            val viewModel = resultViewModel
            // compareAndSet(true, false) lets only the caller that sees true run the retry. For
            // example, onStart runs it and the later onResume finds false and only logs.
            val isDeferred = viewModel.deferredSearchPending.compareAndSet(true, false)
            if (!isDeferred) {
                LogUtils.i("AisoResultVM", "deferSearch execute return")
            } else {
                LogUtils.i("AisoResultVM", "deferSearch execute $tag")
                viewModel.retrySearch()
            }
        }
    }

    val aiTagViewModelAlt by activityViewModels<ResultViewModel>()
    private val aiTagViewModel by activityViewModels<ResultViewModel2>()
    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var currentAiTagViewModel: LiveDataHolder
    /**
     * One instance is kept so that onDestroyView removes exactly the observer added in
     * onViewCreated.
     */
    private val tagObserver: TaggedObserver = TaggedObserver(this, 14)

    override fun onDestroyView() {
        (activity as? HomeActivity)?.hideAiBg("onDestroyView")
        // Uses the same holder chosen in onCreate, so the removal matches the earlier
        // registration.
        currentAiTagViewModel.getLiveData()
            .removeObserver(tagObserver)
        super.onDestroyView()
    }

    final override fun reset() {
        // Stopping any fling first keeps it from moving the list away from position 0 again.
        recyclerView?.stopScroll()
        recyclerView?.scrollToPosition(0)
    }

    override fun submitQuery(query: Query) {
        // do nothing
    }

    override fun onResume() {
        super.onResume()
        deferSearch("onResume")
    }

    override fun onStart() {
        super.onStart()
        deferSearch("onStart")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentAiTagViewModel = if (SearchTrackUtil.trackDisabled) {
            aiTagViewModelAlt
        } else {
            aiTagViewModel
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        currentAiTagViewModel.getLiveData().observe(
            viewLifecycleOwner,
            tagObserver
        )
    }
}
