package unnamed

import com.hihonor.search.feature.aiso.AisoAnswerActivity

/**
 * Posted on the answer page's root once a layout pass has run (AisoAnswerObserver, kind 3: the
 * offline tip bar was just shown): lines the tip bar up with the content column again.
 */
class AisoAnswerRunnable(private val activity: AisoAnswerActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            activity.updateNetTipPadding()
        }
    }
}
