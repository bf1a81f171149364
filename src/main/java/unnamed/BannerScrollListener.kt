package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * The general tab's horizontal banner list scroll listener (BannerRecyclerHolder adds it between
 * onStart and onStop): as the list scrolls it re-checks the page's exposure and runs the holder's
 * exposure check.
 */
class BannerScrollListener(private val holder: BannerRecyclerHolder) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (holder.animWrapper as? ICheckExposureByUser)?.checkExposure()
        holder.scrollHelper()
    }
}
