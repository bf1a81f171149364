package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView
import com.hihonor.search.utils.LogUtils

/**
 * The web page's bottom nav (clNavView): collapse shrinks it to height 0 and fades in the collapsed
 * bar (llCollapse), hide shrinks it with no bar, expand brings back its height and, at the end, the
 * search box (searchBlurView) in place of the bar. The running set is animSetByBottomView.
 */
class BottomNavAnimatorHelper {
    @JvmField
    var animSetByBottomView: AnimatorSet? = null

    /** The nav's height before it was first shrunk, restored by expand. */
    private var navHeight = 0

    fun collapse(root: View) = shrink(root, true)

    fun hide(root: View) = shrink(root, false)

    private fun shrink(root: View, showBar: Boolean) {
        val nav = root.findViewById<View>(R.id.clNavView) ?: return
        if (nav.height == 0) return
        if (navHeight == 0 || animSetByBottomView?.isRunning != true) navHeight = nav.height
        val animators = mutableListOf<Animator>(heightAnimator(nav, nav.height, 0))
        val bar = root.findViewById<LinearLayout>(R.id.llCollapse)
        if (showBar && bar != null) {
            root.findViewById<CornerRadiusView>(R.id.searchBlurView)?.visibility = View.GONE
            val fade = ObjectAnimator.ofFloat(bar, View.ALPHA, 0f, 1f)
            fade.addListener(SwitchAnimatorListener3(bar, 1))
            animators.add(fade)
        }
        play(animators)
    }

    fun expand(root: View) {
        val nav = root.findViewById<View>(R.id.clNavView) ?: return
        val animators = mutableListOf<Animator>()
        if (navHeight > 0 && nav.height == 0) {
            animators.add(heightAnimator(nav, 0, navHeight))
        }
        val bar = root.findViewById<LinearLayout>(R.id.llCollapse)
        val searchBox = root.findViewById<CornerRadiusView>(R.id.searchBlurView)
        if (bar != null && searchBox != null) {
            val fade = ObjectAnimator.ofFloat(bar, View.ALPHA, 1f, 0f)
            fade.addListener(OverScrollAnimatorListener(7, bar, searchBox))
            animators.add(fade)
        }
        play(animators)
    }

    private fun heightAnimator(view: View, from: Int, to: Int): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
        }

    private fun play(animators: List<Animator>) {
        if (animators.isEmpty()) return
        animSetByBottomView?.cancel()
        LogUtils.i("BottomNavAnimatorHelper", "play ${animators.size}")
        animSetByBottomView = AnimatorSet().apply {
            duration = DURATION
            playTogether(animators)
            start()
        }
    }

    companion object {
        private const val DURATION = 250L
    }
}
