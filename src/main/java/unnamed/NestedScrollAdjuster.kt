/*
 * After waiting 20 ms, scrolls the nested parent list so the first visible view's top lines up
 * with getLastVisibleViewTopOffset; a missing first view counts as top 0.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun NestedParentRecyclerView.adjustNestedScroll() {
    delay(20)
    val top: Int = this.getLastVisibleViewTopOffset()
    val firstPos = this.firstVisiblePosition
    val firstView = (this.layoutManager as LinearLayoutManager).findViewByPosition(firstPos)
    val currentTop = firstView?.top ?: 0
    val offset = top - currentTop
    // E.g. target top 120 and current top 80 give offset 40, so scrollBy(0, -40) moves the view
    // down to 120.
    val scroll: Int = -offset
    LogUtils.i(
        "NestedParentRV",
        "adjust correct to pos=" + this.firstVisiblePosition + " top=" + this.getLastVisibleViewTopOffset() + " scroll=" + scroll
    )
    this.scrollBy(0, scroll)
}
