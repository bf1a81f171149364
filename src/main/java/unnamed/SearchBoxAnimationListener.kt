package unnamed

import android.view.animation.Animation

/**
 * The search box's dark-word animation listener. Kind 1 listens to the switcher's in-animation:
 * when a new word has slid in and the query is still empty, the words and the shown index are
 * reported to DarkWordViewModel, as the box does whenever it shows words.
 */
class SearchBoxAnimationListener(
    private val box: SearchBoxView,
    private val kind: Int
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (kind == 1 && box.editText?.text.isNullOrEmpty()) {
            DarkWordViewModel.reportExposure(
                box.getStateDarkWord().darkWords.value as? List<Any?>, box.darkWordSwitcher?.index
            )
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
