package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the hot search floor's word adapter (written from HotFloorAdapter, its caller): after any
 * change the floor's exposure is checked once the new rows are laid out (ExposureLayoutListener),
 * as the B floor's RecyclerAdapterObserver does.
 */
class HotFloorObserver(
    private val recyclerView: RecyclerView,
    private val adapter: HotFloorAdapter,
) : RecyclerView.AdapterDataObserver() {

    private fun checkAfterLayout() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(ExposureLayoutListener(recyclerView, adapter))
    }

    override fun onChanged() = checkAfterLayout()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = checkAfterLayout()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = checkAfterLayout()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkAfterLayout()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = checkAfterLayout()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkAfterLayout()
}
