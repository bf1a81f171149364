package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.widget.exposure.ICheckExposureByUser

/**
 * The home banner pager holder's callbacks, by kind (as LazyHolderFactory serves ListHolder):
 * 0 gives the holder's position for its exposure record (the layout position while it has no
 * adapter position); any other kind makes the pager's page callback, which re-checks the page's
 * exposure as the banner scrolls.
 */
class BannerHolderAction<T>(private val holder: BannerViewHolder, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> if (holder.absoluteAdapterPosition != -1) holder.absoluteAdapterPosition else holder.layoutPosition
        else -> object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                (holder.fragment as? ICheckExposureByUser)?.checkExposure()
            }
        }
    } as T
}
