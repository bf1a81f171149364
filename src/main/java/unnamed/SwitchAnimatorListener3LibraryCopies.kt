package unnamed

import android.animation.Animator
import android.view.ViewGroup
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwseekbar.widget.HwSeekBar

/**
 * Two end branches of SwitchAnimatorListener3, unchanged: kind 3 (the download card's dismiss,
 * through a callback setter the card view does not have) and the rest (the UI kit seek bar's end,
 * through a shrunk private accessor of the widget, which the stand-in replaces). Nothing creates a
 * listener of those kinds (LauncherAnimator makes kind 0, HnCardAnimUtils kind 4), so these lines
 * are kept out of the build.
 */
abstract class SwitchAnimatorListener3LibraryCopies(private val thisRef: Any, private val i: Int) {
    fun onAnimationEnd(animator: Animator) {
        when (this.i) {
            3 -> {
                LogUtils.i("UniversalDownloadCardView", "dismiss onAnimationEnd")
                val viewXX = this.thisRef as UniversalDownloadCardView
                val parent = viewXX.getParent()
                (parent as ViewGroup).removeView(viewXX)
                viewXX.setCallback(null)
            }
            else -> {
                // Every index not listed above is treated as an HwSeekBar.
                val viewX = this.thisRef as HwSeekBar
                HwSeekBar.b(viewX, true)
            }
        }
    }
}
