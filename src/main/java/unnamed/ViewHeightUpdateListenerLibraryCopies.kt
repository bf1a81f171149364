// ViewHeightUpdateListenerLibraryCopies.kt: branches of ViewHeightUpdateListener (same package),
// unchanged, kept out of the build (build-excludes.txt). No file creates the listener with kind
// 0, 1, 3 or 4, and each body is a decompiled library internal: a progress drawable's update (kind 0),
// ExoPlayer's DefaultTimeBar scrubber animation on its private fields (kind 1), the ad SDK's web
// permissions activity (kind 3) and a progress indicator's update (kind 4). Kind 2 (a fade's alpha) is
// created only by DropdownMenuEndIconDelegate, a material library copy that no file creates.
package unnamed

import android.animation.ValueAnimator
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.hihonor.adsdk.base.widget.web.WebPermissionsActivity

class ViewHeightUpdateListenerLibraryCopies(val target: Any, val kind: Int) {
    fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = target as ProgressDrawable
                // In ENABLED mode only a redraw is requested. Otherwise the progress animator's
                // current value is pushed to the layer, and nothing is invalidated here.
                if (drawable.updateMode == UpdateMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.progressLayer?.setProgress(drawable.progressAnimator.currentValue())
                }
            }
            1 -> {
                val bar = target as DefaultTimeBar
                bar.F = valueAnimator.animatedValue as Float
                bar.invalidate(bar.a)
            }
            2 -> {
                val fade = target as FadeAnimation
                val floatValue = valueAnimator.animatedValue as Float
                fade.targetView.alpha = floatValue
            }
            3 -> WebPermissionsActivity.a(target as WebPermissionsActivity, valueAnimator)
            4 -> {
                val indicator = target as ProgressIndicator
                // The animated Int is scaled by 10: a value of 7 sets progress 70.
                indicator.updateProgress((valueAnimator.animatedValue as Int) * 10, false)
            }
        }
    }
}
