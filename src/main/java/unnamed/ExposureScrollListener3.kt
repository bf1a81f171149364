/*
 * On each scroll of the list, asks the holder's animWrapper to check exposure if it implements
 * ICheckExposureByUser, then calls the holder's scrollHelper.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.widget.exposure.ICheckExposureByUser

internal class ExposureScrollListener3(val holder: BannerRecyclerHolder)
    : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (holder.animWrapper as? ICheckExposureByUser)?.checkExposure()
        holder.scrollHelper()
    }
}
