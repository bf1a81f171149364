/*
 * Applies the final layout when an expand or collapse animation ends: it sets the target's height,
 * refreshes the holder's expand text, requests layout, then triggers exposure tracking.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hihonor.search.utils.LogUtils

class HotelExpandAnimListener(
    val expanded: Boolean,
    val target: FrameLayout,
    val collapsedHeight: Int,
    val holder: HotelCardHolder,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        LogUtils.i(TAG, "aniEnd $expanded")
        // When expanded, WRAP_CONTENT lets the content size itself; when collapsed, the height is
        // fixed at collapsedHeight.
        target.layoutParams.height =
            if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else collapsedHeight
        holder.updateExpandText()
        target.requestLayout()
        holder.exposureHelper?.onScroll()
    }

    companion object {
        private const val TAG = "HotelVh"
    }
}
