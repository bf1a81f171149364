/*
 * Runs one exposure check after the pager's next layout pass, unregistering itself first so that
 * later layouts do not trigger it again.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.viewpager2.widget.ViewPager2

class ExposureLayoutListener3(
    val pager: ViewPager2,
    val host: HotSearchFloorAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        host.exposureHelper?.checkExposure()
    }
}
