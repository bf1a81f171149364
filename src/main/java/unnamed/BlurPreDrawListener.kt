package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * One pre-draw pass of a page's blur pattern (SettingsAboutActivity adds one on resume and after a
 * configuration change): the pattern is redrawn over the content as now laid out, and the listener
 * removes itself.
 */
class BlurPreDrawListener(
    private val view: View,
    private val activity: Activity,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        if (!activity.isFinishing) {
            view.invalidate()
        }
        return true
    }
}
