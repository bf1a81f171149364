package unnamed

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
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
        // ClassCastException on the first frame. Any kind outside 5..10 falls through to
        // GlowBorderDrawable (kinds 0, 1, 3 and 4, library copies no file creates, and kind 2,
        // created only by the uncreated DropdownMenuEndIconDelegate, are in
        // ViewHeightUpdateListenerLibraryCopies).
        when (kind) {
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
