/*
 * Animates item removal for a RecyclerView. preAnimateRemoveImpl sets isOverrideRemoveAnimator,
 * and animateRemoveImpl then runs the base step before fading the item view out and shrinking it
 * to 60% around its pivot. The animation finishes through DefaultRemoveAnimatorListener for that
 * holder.
 */
package com.hihonor.feed.ui.animator

import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.Logger
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * usage in recyclerview
 * @param recyclerView
 */
internal open class FastOutSlowInAnimator(
    val recyclerView: RecyclerView? = null
) : BaseItemAnimator() {

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        super.animateRemoveImpl(holder)
        Logger.i(TAG, "animateRemoveImpl")
        val animator: ViewPropertyAnimator? = holder.itemView.animate()
        animator?.run {
            alpha(0F)
            scaleX(0.6f)
            scaleY(0.6f)
            interpolator = createFastOutSlowInInterpolator()
            duration = VIEW_ANIMATION_DURATION
            // After a 50 ms delay the animation runs for 250 ms, so removal ends about 300 ms
            // after start.
            startDelay = VIEW_ANIMATION_START_DELAY
            setListener(DefaultRemoveAnimatorListener(holder))
            start()
        }
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        Logger.i(TAG, "preAnimateRemoveImpl")
        isOverrideRemoveAnimator = true
    }

    private fun createFastOutSlowInInterpolator(): Interpolator {
        // This is a cubic Bézier from (0,0) to (1,1) with control points (0.4,0) and (0.2,1), so
        // motion eases into its end values.
        return PathInterpolatorCompat.create(
            FAST_OUT_SLOW_IN_CONTROLX1,
            FAST_OUT_SLOW_IN_CONTROLY1,
            FAST_OUT_SLOW_IN_CONTROLX2,
            FAST_OUT_SLOW_IN_CONTROLY2
        )
    }

    companion object {
        const val FAST_OUT_SLOW_IN_CONTROLX1 = 0.4F
        const val FAST_OUT_SLOW_IN_CONTROLY1 = 0.0F
        const val FAST_OUT_SLOW_IN_CONTROLX2 = 0.2F
        const val FAST_OUT_SLOW_IN_CONTROLY2 = 1.0F
        const val VIEW_ANIMATION_DURATION = 250L
        const val VIEW_ANIMATION_START_DELAY = 50L
        const val TAG = "FastOutSlowInAnimator"
        const val SCALE_DELETE = 0.6F

    }
}
