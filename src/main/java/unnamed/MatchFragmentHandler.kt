/*
 * Dispatches one incoming value to a handler body chosen by kind, casting p1 to the type that body
 * expects. Most bodies rearrange the fragment's concatenated adapter: they attach or detach the
 * banner, recommended-app, associate-word and service floors, shift stored floor positions, and
 * clear the home list's scrolling flag or scroll it to the top. Every body reads and writes
 * fragment fields directly (adapters, keyword), so each one depends on the fragment's adapters and
 * view already existing. Any kind outside 0 to 9 is handled as a local data refresh.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * kind is fixed at construction and picks the same branch on every call; p1 is cast with as, so a
 * value of another type throws ClassCastException, though list casts only check that the value is
 * a List.
 */
class MatchFragmentHandler(val fragment: MatchFragment, val kind: Int) : (Any?) -> kotlin.Unit {
    override operator fun invoke(p1: Any?): kotlin.Unit {
        when (kind) {
            0 -> {
                // Left, top and right padding come from the value while the view keeps its current
                // bottom padding; the corner radius is the large corner dimension, or 0f when the
                // fragment has no context.
                val it = p1 as PaddingData
                val padding = it
                kotlin.run {
                    MatchFragment.INITIAL_POSITION
                    fragment.recyclerView?.let { view ->
                            view.setPadding(padding.left, padding.top, padding.right, view.paddingBottom)
                            val resIds =
                                fragment.context?.resources?.getDimension(R.dimen.magic_corner_radius_large)
                            DrawableUtils.setRoundCorner(view, resIds ?: 0f)
                        }
                }

            }
            1 -> {
                val it = p1 as Boolean
                kotlin.run {
                    val value = it
                    MatchFragment.INITIAL_POSITION
                    // Exposure is refreshed only for a true value while the view lifecycle is
                    // RESUMED; false, or any other lifecycle state, does nothing.
                    if (value &&
                        fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                    ) {
                        fragment.updateExposure(true, true)
                    }
                }

            }
            2 -> {
                val it = p1 as Rect
                kotlin.run {
                    val rect = it
                    MatchFragment.INITIAL_POSITION
                    // Passes the rect to the exposure helper's updateCoverRect with true; nothing
                    // happens while exposureHelper is null.
                    fragment.exposureHelper?.updateCoverRect(rect, true)
                }
            }
            3 -> {
                // A null height counts as no unavailable view (0).
                val it = p1 as Int?
                kotlin.run {
                    val unavailableViewHeight = it
                    MatchFragment.INITIAL_POSITION
                    LogUtils.i("MatchFragment", "netUnavailableViewHeight=$unavailableViewHeight")
                    (fragment.recyclerView as? NestedParentRecyclerView)?.let { it.setNetUnavailableViewHeight(unavailableViewHeight ?: 0) }
                }
            }
            4 -> {
                val it = p1 as Configuration
                kotlin.run {
                    val newConfig = it
                    MatchFragment.INITIAL_POSITION
                    // The associate words grid recomputes its span count only when the current
                    // holder's inner list uses an AssociateWordsItemAdapter.
                    fragment.associateAdapter?.currentHolder?.hwRecyclerView?.let { rv ->
                            (rv.adapter as? AssociateWordsItemAdapter)?.updateSpanCount(rv)
                        }
                    // In split screen or desktop mode the banner floor is rebuilt: any attached
                    // BannerAdapter is removed, a new one is created (null without a context), and
                    // addBannerFloor inserts it again; the cast of activity to HomeActivity throws
                    // in any other activity.
                    if (DeviceUtil2.splitScreenEnabled ||
                        DeviceUtil2.isDesktopMode()
                        ) {
                        fragment.bannerAdapter?.takeIf { fragment.hasBannerAdapter() }?.let {
                            fragment.concatAdapter?.removeAdapter(
                            it
                            )
                        }
                        fragment.bannerAdapter = fragment.context?.let {
                            BannerAdapter(
                            it, fragment.activity as HomeActivity, fragment
                            )
                        }
                        fragment.addBannerFloor()
                    }

                }
            }
            5 -> {
                val it = p1 as List<MatchData>
                kotlin.run {
                    val data = it
                    MatchFragment.INITIAL_POSITION
                    val recommendStyle = RecommendCardHelper.getRecommendStyleCode()
                    LogUtils.i("MatchFragment", "recommendStyle:$recommendStyle,data size:${data.size}")
                    // Recommended apps are shown only for style recommend_area_1004; any other
                    // style removes that floor.
                    if (recommendStyle == "recommend_area_1004") {
                        if (data.size > 0) {
                            // The adapter is inserted only when it exists but is not yet attached,
                            // so later lists just refresh its data below.
                            fragment.recommendAppAdapter?.takeIf {
                                !fragment.hasRecommendAppAdapter() }?.let {
                                val resultPageSession =
                                    (fragment.activity as HomeActivity).resultPageSession
                                // The bottom recommendation view counts as shown when a result
                                // page session exists and its root has a height above zero; in
                                // that case no floor is added here.
                                val bottomRecomViewShow =
                                    resultPageSession != null && resultPageSession.binding.root.height > 0
                                LogUtils.i(
                                    "MatchFragment",
                                    "bottomRecomViewShow=$bottomRecomViewShow"
                                )
                                if (!bottomRecomViewShow) {
                                    LogUtils.i("MatchFragment", "addRecommendAppAdapter")
                                    // The index counts floors above this one: 1 for an attached
                                    // banner whose associateBanner config is non-null
                                    // (top_banner), plus 1 for an AI search floor. Example: such a
                                    // banner plus an AI floor gives 1 + 1 = 2, while a banner with
                                    // null associateBanner and no AI floor gives 0.
                                    val floorInsertPosition: Int =
                                        (if (fragment.hasBannerAdapter()) {
                                            val value = MatchPageController.pageCfg.pageStyle?.associateBanner
                                            Objects.toString(value)

                                            val position: String = if (value != null) {
                                                "top_banner"
                                            } else {
                                                "middle_banner"
                                            }

                                            if ("top_banner" == position) 1 else 0
                                        } else {
                                            0
                                        }) + if (fragment.hasAiSearchAdapter()) 1 else 0
                                    fragment.concatAdapter?.addAdapterAt(it, floorInsertPosition)
                                    // floorPos records the same index the adapter was inserted at.
                                    it.floorPos = floorInsertPosition
                                    fragment.matchViewModel.recommendAppAdded.setValue(true)
                                    // The observer is removed from both package broadcasts before
                                    // observeForever adds it, so re-adding the floor leaves a
                                    // single registration per event instead of stacking
                                    // duplicates.
                                    LiveEventBus
                                        .get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
                                        .removeObserver(it.packageChangeObserver)
                                    LiveEventBus
                                        .get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
                                        .removeObserver(it.packageChangeObserver)
                                    LiveEventBus
                                        .get(Intent.ACTION_PACKAGE_ADDED, String::class.java)
                                        .observeForever(it.packageChangeObserver)
                                    LiveEventBus
                                        .get(Intent.ACTION_PACKAGE_REMOVED, String::class.java)
                                        .observeForever(it.packageChangeObserver)
                                }
                            }
                            fragment.recommendAppAdapter?.let {
                                it.setData(
                                    data, recommendStyle
                                )
                            }
                            // On a query change, non-empty source data is logged only when the
                            // previous keyword is non-empty, and floor exposure is recomputed in
                            // the lifecycle scope; keyword is then set to the current query, so an
                            // unchanged query skips both steps.
                            if (fragment.keyword != fragment.matchViewModel.currentQuery()) {
                                if (fragment.keyword.isNotEmpty()) {
                                    fragment.recommendAppAdapter?.sourceList?.takeIf { it.isNotEmpty() }?.let {
                                        DataLogger.log(
                                            "RecommendAppAdapter",
                                            it
                                        )
                                    }
                                }
                                fragment.lifecycleScope.launch {
                                    fragment.updateFloorExposure()
                                }
                            }
                            fragment.keyword = fragment.matchViewModel.currentQuery()
                        } else {
                            // Clearing keyword means a later non-empty query compares as changed.
                            fragment.keyword = ""
                            fragment.removeRecommendAppAdapter()
                        }
                    } else {
                        fragment.removeRecommendAppAdapter()
                    }
                }
            }
            6 -> {
                val it = p1 as List<QueryAssociateList>
                kotlin.run {
                    val associateData = it
                    MatchFragment.INITIAL_POSITION
                    LogUtils.i("MatchFragment", "associateData:${associateData.size}")

                    // Data reaches the associate adapter only for style association_1001, yet the
                    // floor is added or removed by list emptiness whatever the style.
                    if (MatchPageController.pageCfg.pageStyle?.associateWord?.styleCode == "association_1001") {
                        fragment.associateAdapter?.setData(associateData)
                    }
                    if (associateData.isNotEmpty()) {
                        fragment.homeRecyclerView?.scrolling = false
                        fragment.addAssociateFloor()
                    } else {
                        fragment.removeAssociateAdapter()
                    }

                }
            }
            7 -> {
                val it = p1 as List<MatchData>
                kotlin.run {
                    val data = it
                    MatchFragment.INITIAL_POSITION
                    // A non-empty list scrolls to the top and adds the banner floor, shifting
                    // stored floor positions only once that adapter is attached; an empty list
                    // removes the floor.
                    if (data.isNotEmpty() == true) {
                        fragment.homeRecyclerView?.scrolling = false
                        fragment.homeRecyclerView?.scrollToPosition(0)
                        fragment.addBannerFloor()
                        if (fragment.hasBannerAdapter()) {
                            fragment.incrementFloorPositions()
                            }
                    } else {
                        fragment.removeBannerFloorAdapter()
                            }

                }
            }
            8 -> {
                val it = p1 as Boolean
                kotlin.run {
                    val value = it
                    MatchFragment.INITIAL_POSITION
                    fragment.homeRecyclerView?.scrollToPosition(0)
                }
            }
            9 -> {
                val it = p1 as ServiceData
                kotlin.run {
                    val data = it
                    MatchFragment.INITIAL_POSITION
                    LogUtils.i("MatchFragment", "serviceObserve, data size : ${data.dataList?.size}")
                    // An empty service list detaches the tail adapter if it is attached; the
                    // instance stays in tailAdapter and is reused by the next non-empty list.
                    if (data.dataList.isEmpty()) {
                        val serviceAdapter = fragment.tailAdapter
                        if (serviceAdapter != null && fragment.hasTailAdapter()) {
                            LogUtils.i("MatchFragment", "removeServiceAdapter")
                            fragment.concatAdapter?.removeAdapter(
                            serviceAdapter
                            )
                        }
                    } else {
                        fragment.homeRecyclerView?.scrolling = false
                        fragment.homeRecyclerView?.scrollToPosition(0)
                        fragment.context?.let {
                            // The ServiceAdapter is created once, on the first non-empty list
                            // while a context exists.
                            if (fragment.tailAdapter == null) {
                                LogUtils.i("MatchFragment", "new ServiceAdapter")
                                fragment.tailAdapter = ServiceAdapter(
                                    it, fragment
                                )
                            }
                            fragment.tailAdapter?.let {
                                if (!fragment.hasTailAdapter()) {
                                    // The service floor takes the local item adapter's current
                                    // index, pushing the local floor down one place. Example:
                                    // [banner, local] gives index 1, so the list becomes [banner,
                                    // service, local]; with no attached local adapter, or a null
                                    // index, it is appended at the end.
                                    val serviceInsertPosition: Int? = fragment.localItemAdapter?.let { local ->
                                        fragment.concatAdapter?.getAdapterList()?.indexOf(local)
                                    }
                                    if (!fragment.hasLocalItemAdapter() || serviceInsertPosition == null) {
                                        fragment.concatAdapter?.addAdapter(it)
                                    } else {
                                        fragment.concatAdapter?.addAdapterAt(it, serviceInsertPosition)
                                    }
                                    // Positions shift only when a floor was newly attached;
                                    // setData runs for every non-empty list.
                                    fragment.incrementFloorPositions()
                                }
                                it.setData(data)
                            }
                        }
                    }
                }
            }
            else -> {
                // Scrolling is always cleared, but the jump to the top is skipped when
                // isRefreshLockStatus is true.
                val it = p1 as RefreshLocalDataBean
                kotlin.run {
                    val localDataBean = it
                    MatchFragment.INITIAL_POSITION
                    fragment.homeRecyclerView?.scrolling = false
                    if (!localDataBean.isRefreshLockStatus) {
                        fragment.homeRecyclerView?.scrollToPosition(0)
                    }
                    LogUtils.i(
                        "MatchFragment", "isRefreshLockStatus = ${
                            localDataBean.isRefreshLockStatus
                        }, localDataObserve: "
                    )
                }
            }
        }
    }
}
