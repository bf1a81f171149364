/*
 * Animates from 0 to the view's height over duration, feeding each frame to the producer scope and
 * the card listener. It then suspends until the scope closes, at which point AnimatorDisposer
 * receives the animator.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.UniversalDownloadCardView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class UniversalDownloadCardAnimator(private val view: View, private val duration: Long, private val cardView: UniversalDownloadCardView) {
    suspend fun runExitAnimation(scope: ProducerScope<Float>) {
        val animator = ValueAnimator.ofFloat(0f, view.height.toFloat())
        animator.duration = duration
        animator.addUpdateListener(ScopeUpdateListener(scope, 0))
        animator.addListener(CardAnimatorListener(cardView, 3))
        animator.start()
        scope.awaitClose(AnimatorDisposer(animator, 0))
    }
}
