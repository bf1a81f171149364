/*
 * After a 200 ms delay, adds a StaggeredSpacingDecoration when ItemDecorationFinder finds none,
 * makes every pending item view visible, then empties the pending list so each is shown once.
 */
package unnamed

import android.view.View
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

suspend fun Showhiddenitems(fragment: HomeFeedsAdapter) {
    delay(200)

    val recyclerView = fragment.recyclerView
    if (recyclerView != null && ItemDecorationFinder.findItemDecoration(recyclerView) == null) {
        recyclerView.addItemDecoration(StaggeredSpacingDecoration())
    }

    val items = fragment.pendingItems
    items.forEach {
        LogUtils.d("FeedsFragment", "show it = $it")
        it.itemView.visibility = View.VISIBLE
    }
    items.clear()
}
