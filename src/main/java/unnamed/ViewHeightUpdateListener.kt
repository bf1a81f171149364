package unnamed

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.hihonor.adsdk.base.widget.web.WebPermissionsActivity
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFgLinearLayout
import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton

/**
 * 共用的动画更新监听，由 [kind] 决定更新哪个目标
 */
class ViewHeightUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Each kind casts target without a check, so a kind/target mismatch throws
        // ClassCastException on the first frame. Any kind outside 0..10 falls through to
        // GlowBorderDrawable.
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
            5 -> {
                val view: View = target as ViewGroup
                val params = view.layoutParams
                // The params object is changed in place, so requestLayout is needed to apply the
                // new height.
                params.height = (valueAnimator.animatedValue as Int)
                view.requestLayout()
            }
            6 -> {
                val helper = target as RefreshBtnHelper
                val animatedValue = valueAnimator.animatedValue
                // Non-Float values are ignored instead of failing a cast.
                if (animatedValue is Float) {
                    val fab: HwFloatingActionButton? = helper.fab
                    fab?.updateShadowRotation(animatedValue)
                }
            }
            7 -> {
                val view: View = target as HomeAndMatchRecyclerView
                val intValue = valueAnimator.animatedValue as Int
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = intValue
                // Reassigning layoutParams triggers a relayout with the new top margin.
                view.layoutParams = params
            }
            8 -> {
                val view: View = target as NestedParentRecyclerView
                // A translation moves only the drawing and causes no relayout.
                view.translationY = (valueAnimator.animatedValue as Int).toFloat()
            }
            9 -> ShimmerDrawable.onShimmerUpdate(target as ShimmerDrawable, valueAnimator)
            10 -> {
                val layout = target as ShimmerFgLinearLayout
                val floatValue = valueAnimator.animatedValue as Float
                val matrix: Matrix = layout.shaderMatrix
                // The shader moves horizontally by the animated value in pixels, and the layout's
                // matrix is reused every frame.
                matrix.setTranslate(floatValue, 0.0f)
                layout.paint.shader.setLocalMatrix(matrix)
                layout.invalidate()
            }
            else -> {
                // The glowing border's sweep: the animated angle turns its gradient shader.
                val drawable = target as GlowBorderDrawable
                drawable.rotation = valueAnimator.animatedValue as Float
                // The rotation is applied to the shader before invalidateSelf so the redraw uses it.
                drawable.updateShader()
                drawable.invalidateSelf()
            }
        }
    }
}
