/*
 * Reacts to scrolling of a list: when a drag begins it closes the soft keyboard if it is showing,
 * and on every scroll step it runs the pager's exposure check and then calls onScroll on each
 * helper that SharedInstances2 returns for the activity. Both callbacks cast the context to
 * HomeActivity, so it must be one.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearchmultiple.floor.HotSearchIndicatorViewPager
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

class HotSearchScrollListener(
    private val context: Context,
    private val your: HotSearchIndicatorViewPager
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Only the start of a drag closes the keyboard; the settling and idle states leave it
            // as it is.
            if (InvalidClickHelper.isSoftInputVisible((context as HomeActivity).window.decorView, false)) {
                AppSearchHelper.closeKeyboard(
                    context,
                    ImeCloseParam("hideHotScrollSoft")
                )
            }
        }
        val adapter = HotSearchIndicatorViewPager.getPagerViewPager(your).adapter
        val hotSearchAdapter: HotSearchAdapter? = if (adapter is HotSearchAdapter) adapter else null
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //曝光检查
        val checkExposure = your.checkExposure
        checkExposure?.checkExposure()
        // Helpers are looked up again on each scroll step, so helpers added for the activity later
        // are also notified.
        val computeAll = SharedInstances2.instance.getHelpers(context as HomeActivity)
        computeAll.forEach {
            it.onScroll()
        }
    }
}
