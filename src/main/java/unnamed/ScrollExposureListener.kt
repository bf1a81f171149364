/*
 * Re-checks exposure through the owner's exposureChecker on each scroll with horizontal movement;
 * purely vertical scrolls (dx of 0) do nothing.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScrollExposureListener(val owner: ExposureHost) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx != 0) {
            owner.exposureChecker.checkExposure()
        }
    }
}
