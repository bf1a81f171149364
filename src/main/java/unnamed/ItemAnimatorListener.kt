package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The end of an item's height animation started by ExposureHolder3.startChildAnimator: the caller's
 * callback, if any, is told (a cancelled animation ends too). The holder keeps its map entry for
 * the view, as ExposureHolder3 expects.
 */
class ItemAnimatorListener(
    view: View,
    holder: ExposureHolder3,
    private val callback: AnimationCallback?,
    startView: View,
    endView: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        callback?.onAnimationEnd()
    }
}
