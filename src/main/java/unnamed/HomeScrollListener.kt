/*
 * Listens to the home fragment's list and forwards scroll events to the "1003" feeds adapter and
 * the "1004" hot search adapter. It also maintains the refresh button helper's idle and
 * last-scroll timestamps. When scrolling settles, the feeds adapter gets a zero-delta scroll.
 * While scrolling, the first visible position's view type decides whether the helper is told the
 * feeds were reached or left.
 */
package unnamed

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils

class HomeScrollListener(
    val homeState: HomeFragmentBinding,
    val fragment: HomeFragment
)  : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        homeState.recyclerView.isComputingLayout
        // The feeds adapter is told about a settled list only when no layout pass is running, and
        // it receives zero deltas.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !homeState.recyclerView.isComputingLayout) {
            val container = fragment.floorManager
            container?.run {
                val floorModule = this.findFloor("1003")
                floorModule?.apply {
                    (presenter as? HomeFeedsAdapter)?.onRecyclerViewScrolled(0, 0)
                }

            }

        }
        val refreshBtnHelper = fragment.getRefreshBtnHelper()
        // Records the time scrolling stopped. onScrolled later clears it after 3000 ms.
        if (refreshBtnHelper.refreshBtn != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
            refreshBtnHelper.idleTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        ScrollTracker.track(recyclerView)
        (homeState.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.let { layoutManager ->
            val array = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(array)
            array.first()
            AutoPlayController.buildVisibleRange(layoutManager).toString()
        }
        val refreshBtnHelper = fragment.getRefreshBtnHelper()
        if (refreshBtnHelper.refreshBtn != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val layoutManager = refreshBtnHelper.layoutManager
            // 50ms 内重复滚动且位置已超过两行时跳过
            val throttled = elapsedRealtime - refreshBtnHelper.lastScrollTime < 50L &&
                refreshBtnHelper.lastPosition > (layoutManager?.spanCount ?: 1) * 2
            if (!throttled) {
                refreshBtnHelper.lastScrollTime = elapsedRealtime
                val idleTime = refreshBtnHelper.idleTime
                // -1 means no idle time is pending. Otherwise the value is cleared once 3000 ms or
                // more have passed since the stop.
                if (idleTime != -1L && elapsedRealtime - idleTime >= 3000L) {
                    refreshBtnHelper.idleTime = -1L
                }
                if (layoutManager != null) {
                    try {
                        val range = AutoPlayController.buildVisibleRange(layoutManager)
                        // A null range means neither onFeedsReached nor onFeedsLeft is called.
                        if (range != null) {
                            val position = range.first
                            val itemViewType =
                                refreshBtnHelper.recyclerView?.adapter?.getItemViewType(position) ?: -1
                            // View types 101 to 116 inclusive count as reached. Any other type,
                            // including -1 when there is no adapter, counts as left.
                            if (itemViewType in 101 until 117) {
                                refreshBtnHelper.onFeedsReached()
                            } else {
                                refreshBtnHelper.onFeedsLeft()
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e("RefreshBtnHelper", "listenScrolled err: ${e.message}")
                    }
                }
            }
        }
        val container = fragment.floorManager
        container?.run {
            val floorModule = this.findFloor("1003")
            floorModule?.apply {
                (presenter as? HomeFeedsAdapter)?.let {
                    // On every scroll, the feeds adapter gets the real deltas and is also resumed.
                    it.onRecyclerViewScrolled(dx, dy)
                    it.onResume()
                }
            }
        }
        // A missing "1004" floor is skipped here.
        val hotSearchFloor = fragment.floorManager?.findFloor("1004") as? HotSearchFloor
        (hotSearchFloor?.presenter as ExposureAdapter?)?.onHostScrolled()
    }
}
