package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

/**
 * HomeActivity's listener on its network tip view (kind 3): when the tip's height changes it pushes
 * the home floors up or down, so the home page checks its floors' exposure again with the changed
 * heights.
 */
class LayoutChangeCallback(private val activity: HomeActivity, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (bottom - top != oldBottom - oldTop) {
            activity.homeFragment?.checkExposureWithChangeHeight("net_tip_$kind")
        }
    }
}
