package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Re-checks exposure of the bound holder on every scroll step.
 */
class ExposureScrollListener(private val holder: AggregationViewHolder) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        holder.exposureHelper?.onScroll()
    }
}
