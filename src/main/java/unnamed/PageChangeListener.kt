/*
 * Handles scroll callbacks for the holder's pager: each one asks the holder's fragment to recheck
 * exposure if it is an ICheckExposureByUser, then runs the holder's exposure helper. State and
 * selection callbacks only call super.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.widget.exposure.ICheckExposureByUser

class PageChangeListener(private val carousel: BannerViewHolder3) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        (carousel.fragment as? ICheckExposureByUser)?.checkExposure()
        carousel.exposureHelper.invoke()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
