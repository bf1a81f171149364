package unnamed

import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.utils.LogUtils

/**
 * Posted by StreamTextView's tick loop when the stream has ended: the view goes idle (the streaming
 * line backgrounds and glow are no longer drawn), the tick loop is dropped and the end listener is
 * told.
 */
class ClearLinesRunnable(private val view: StreamTextView, private val lineCount: Int) : Runnable {
    override fun run() {
        LogUtils.i("StreamTextView", "clearLines: $lineCount")
        view.streamIdle = true
        view.typewriterTicker = null
        view.invalidate()
        view.onAnimationEndListener?.invoke()
    }
}
