package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Registered by HotSearchFloorAdapter on its pager's adapter: when the pager's data changes, the
 * floor re-judges its exposure once the pager has laid out the new pages.
 */
class FloorDataObserver(
    private val viewPager: ViewPager2,
    private val floor: HotSearchFloorAdapter,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        viewPager.post { floor.onScrollJudge() }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
