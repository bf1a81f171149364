/*
 * On every scroll event, asks the list to lay itself out again and then tells the exposure helper
 * about the scroll, if a helper was given.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

class ExposureScrollListener4(
    private val exposureHelper: RecyclerViewExposureHelper?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.requestLayout()
        exposureHelper?.onScroll()
    }
}
