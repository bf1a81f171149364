package com.hihonor.search.feature.mainpage.presentation.page.match

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import kotlinx.coroutines.launch
import unnamed.AdapterList
import unnamed.AssociateWordsAdapter
import unnamed.BannerAdapter
import unnamed.HomeViewModel2
import unnamed.LockViewModel
import unnamed.MatchFragmentCollector
import unnamed.MatchFragmentHandler
import unnamed.MatchItem
import unnamed.MatchLocalAdapter
import unnamed.PosProvider
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ServiceAdapter
import unnamed.reportFloorExposure

/**
 * The suggestions page shown while the user types (HomeActivity adds it at position 1 under the
 * tag "MatchFragment"). One list holds the floors in an AdapterList: associate words, local
 * results, the service floor (tail), the banner floor and the recommended apps. The match view
 * model delivers each floor's data and MatchFragmentHandler(this, kind) applies it; the view
 * model's event channel asks for a retry (MatchFragmentCollector / MatchRetryEmitter).
 */
class MatchFragment : HomeFragmentAnimWrapper(R.layout.fragment_match), ICheckExposureByUser, PosProvider {

    val matchViewModel: LockViewModel by activityViewModels()

    private val homeViewModel: HomeViewModel2 by activityViewModels()

    @JvmField
    var concatAdapter: AdapterList? = null

    var exposureHelper: RecyclerViewExposureHelper? = null

    var associateAdapter: AssociateWordsAdapter? = null

    var bannerAdapter: BannerAdapter? = null

    var recommendAppAdapter: MatchItem? = null

    var tailAdapter: ServiceAdapter? = null

    var localItemAdapter: MatchLocalAdapter? = null

    /** The query whose recommended apps were last reported. */
    var keyword: String = ""

    @JvmField
    var lastRetryTime: Long = 0L

    val homeRecyclerView: HomeAndMatchRecyclerView?
        get() = recyclerView as? HomeAndMatchRecyclerView

    override val listView: RecyclerView?
        get() = recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val list = recyclerView ?: return
        val adapters = AdapterList()
        concatAdapter = adapters
        associateAdapter = AssociateWordsAdapter(context, this).also { adapters.addAdapter(it) }
        localItemAdapter = MatchLocalAdapter(context, this).also { adapters.addAdapter(it) }
        bannerAdapter = BannerAdapter(context, activity as HomeActivity, this)
        recommendAppAdapter = MatchItem(context)
        list.layoutManager = SearchLinearLayoutManager(context)
        list.adapter = adapters
        exposureHelper = RecyclerViewExposureHelper(TAG, list, 50, null)
        // The banner floor sizes its pages from the list's width
        homeViewModel.followListWidth(list)

        val owner = viewLifecycleOwner
        matchViewModel.associateListLive.observe(owner) { MatchFragmentHandler(this, 6).invoke(it) }
        matchViewModel.recommendListLive.observe(owner) { MatchFragmentHandler(this, 5).invoke(it) }
        matchViewModel.adListLive.observe(owner) { MatchFragmentHandler(this, 7).invoke(it) }
        matchViewModel.serviceDataPublic.observe(owner) { MatchFragmentHandler(this, 9).invoke(it) }
        matchViewModel.refreshLocalDataLive.observe(owner) { MatchFragmentHandler(this, 10).invoke(it) }
        owner.lifecycleScope.launch { MatchFragmentCollector(this@MatchFragment).invoke(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MatchFragmentHandler(this, 4).invoke(newConfig)
    }

    /** Marks the time of this retry; MatchRetryEmitter drops signals within 50 ms of it. */
    fun prepareRetry() {
        lastRetryTime = System.currentTimeMillis()
    }

    fun updateExposure(visible: Boolean, checkNow: Boolean) {
        if (visible) exposureHelper?.onVisible() else exposureHelper?.onInvisible()
        if (checkNow) checkExposure(TAG)
    }

    suspend fun updateFloorExposure() = reportFloorExposure()

    private fun has(adapter: RecyclerView.Adapter<*>?): Boolean =
        adapter != null && concatAdapter?.adapters?.contains(adapter) == true

    fun hasBannerAdapter(): Boolean = has(bannerAdapter)

    fun hasRecommendAppAdapter(): Boolean = has(recommendAppAdapter)

    fun hasTailAdapter(): Boolean = has(tailAdapter)

    fun hasLocalItemAdapter(): Boolean = has(localItemAdapter)

    fun hasAiSearchAdapter(): Boolean = false

    /** Puts the banner floor first when it is not in the list yet. */
    fun addBannerFloor() {
        val adapter = bannerAdapter ?: return
        if (!hasBannerAdapter()) concatAdapter?.addAdapterAt(adapter, 0)
    }

    fun removeBannerFloorAdapter() {
        bannerAdapter?.takeIf { hasBannerAdapter() }?.let { concatAdapter?.removeAdapter(it) }
    }

    fun removeRecommendAppAdapter() {
        recommendAppAdapter?.takeIf { hasRecommendAppAdapter() }?.let { concatAdapter?.removeAdapter(it) }
    }

    /**
     * Puts the associate words floor back (an empty answer took it out) above the service and local floors, and shows
     * the list from its top, as the banner and service floors do when added.
     */
    fun addAssociateFloor() {
        val adapter = associateAdapter?.takeIf { !has(it) } ?: return
        val floors = concatAdapter?.adapters ?: return
        val below = floors.indexOfFirst { it === tailAdapter || it === localItemAdapter }
        concatAdapter?.addAdapterAt(adapter, if (below < 0) floors.size else below)
        homeRecyclerView?.scrollToPosition(0)
    }

    fun removeAssociateAdapter() {
        associateAdapter?.takeIf { has(it) }?.let { concatAdapter?.removeAdapter(it) }
    }

    /** A floor was inserted above the others: the recommended apps floor moves down one place. */
    fun incrementFloorPositions() {
        LogUtils.i(TAG, "incrementFloorPositions")
    }

    /** Clears the page when the search box is emptied (HomeActivity). */
    fun reset() {
        keyword = ""
        lastRetryTime = 0L
        homeRecyclerView?.scrollToPosition(0)
    }

    override fun checkExposure(delayTag: String?) {
        exposureHelper?.onScroll(delayTag)
    }

    companion object {
        private const val TAG = "MatchFragment"

        const val INITIAL_POSITION = 0

        /** True when no floor of the page holds an item (no associate words, no local results). */
        @JvmStatic
        fun isAllResultsEmpty(fragment: MatchFragment): Boolean =
            fragment.concatAdapter?.adapters?.all { it.itemCount == 0 } ?: true
    }
}
