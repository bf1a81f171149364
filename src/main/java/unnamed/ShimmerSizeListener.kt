/*
 * On each animation frame, writes the animator's value, which must be an Int, to the shimmer
 * layout's width when orientation is 0 and to its height for any other value.
 */
package unnamed

import android.animation.ValueAnimator
import com.hihonor.search.feature.mainpage.presentation.view.shimmerview.ShimmerFrameLayout

internal class ShimmerSizeListener(private val shimmerLayout: ShimmerFrameLayout, private val orientation: Int) :	ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
		when (orientation) {
			0 -> {
				val params = shimmerLayout.layoutParams
				params.width = valueAnimator.animatedValue as Int
				// Assigning the params back, rather than only mutating them, makes the view
				// request a new layout.
				shimmerLayout.layoutParams = params
			}

			else -> {
				val params = shimmerLayout.layoutParams
				params.height = valueAnimator.animatedValue as Int
				shimmerLayout.layoutParams = params
			}
		}
	}
}
