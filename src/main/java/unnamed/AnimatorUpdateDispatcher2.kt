package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.widget.feedback.AutoNextLineLinearLayout
import com.hihonor.search.liveeventbus.LiveEventBus

/**
 * type fixes what extra must be: 1 LayoutParams, anything else a BooleanHolder (HomeAnimatorBase's
 * wallpaper fade uses 2). A mismatch throws ClassCastException. Type 0 (a TypedDelegate over an
 * AnimationTarget no file holds; nothing creates it) stands in AnimatorUpdateDispatcher2LibraryCopies.
 */
class AnimatorUpdateDispatcher2(
    private val extra: Any,
    private val target: View,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Always uses the alpha-fade branch.
     */
    constructor(wallpaper: View, isSendFinishInfo: BooleanHolder) : this(isSendFinishInfo, wallpaper, 2)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> {
                val params = extra as ViewGroup.LayoutParams
                AutoNextLineLinearLayout.updateHeight(params, target, animation)
            }
            else -> {
                val sm = extra as BooleanHolder
                // Non-Float values leave alpha unchanged.
                if (animation.animatedValue is Float) {
                    val alpha = animation.animatedValue as Float
                    target.alpha = alpha
                }

                // Posts the end-to-launcher event once, when alpha first falls to 0.4 or below but
                // is not zero. The holder then blocks repeats.
                if (!sm.value && target.alpha != 0f && target.alpha <= 0.4f) {
                    LiveEventBus.get("hn_search_gesture_service", HnSearchEvent::class.java)
                        .post(HnSearchEvent("hn_search_type_end_to_launcher"))
                    sm.value = true
                }
            }
        }
    }

}
