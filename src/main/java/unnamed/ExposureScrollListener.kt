package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * Re-checks exposure of the bound holder (or, for a page such as HomeFragment, of the page) on every
 * scroll step.
 */
class ExposureScrollListener private constructor(
    private val holder: AggregationViewHolder?,
    private val page: ICheckExposureByUser?
) : RecyclerView.OnScrollListener() {
    constructor(holder: AggregationViewHolder) : this(holder, null)

    constructor(page: ICheckExposureByUser) : this(null, page)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        holder?.exposureHelper?.onScroll()
        page?.checkExposure()
    }
}
