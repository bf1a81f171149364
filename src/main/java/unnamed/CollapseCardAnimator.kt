/*
 * Collapses a view by animating a float from its current height down to 0 and emitting each frame
 * value as a Flow. The animator only reports values and never resizes the view itself.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CollapseCardAnimator(
    private val view: View,
    private val duration: Long,
    private val card: UniversalDownloadCardView
) {
    fun animate(): Flow<Float> = callbackFlow {
        val animator = ValueAnimator.ofFloat(view.height.toFloat(), 0f).apply {
            this.duration = this@CollapseCardAnimator.duration

            addUpdateListener {
                trySend(it.animatedValue as Float)
            }

            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator.cancel also ends the animation, so this runs on both finish and
                // cancel. Either way the view ends up GONE and the card is reset, and closing the
                // channel completes the flow.
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    card.reset()
                    channel.close()
                }
            })
            start()
        }
        awaitClose { animator.cancel() }
    }
}
