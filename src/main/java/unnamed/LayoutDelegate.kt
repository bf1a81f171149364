package unnamed

import android.content.res.Configuration
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

/**
 * HomeActivity's layout component: entering or leaving multi-window changes the page width, so the
 * column system and the parent view's corners are laid out again.
 */
class LayoutDelegate(private val activity: HomeActivity) : ActivityLifecycle2 {
    override fun onMultiWindowChanged(inMultiWindow: Boolean, newConfig: Configuration?) {
        activity.initColumn()
        activity.setParentViewCorner()
    }
}
