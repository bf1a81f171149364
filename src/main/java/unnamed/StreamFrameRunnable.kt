package unnamed

import android.widget.TextView
import com.hihonor.search.feature.aiso.view.StreamTextView

/**
 * StreamTextView's typewriter frame: shows the next segment of the snapshot, one segment a frame,
 * until the shown text reaches the snapshot's last segment (or a stop is requested); then the view's
 * tick loop takes over again.
 */
class StreamFrameRunnable(private val view: StreamTextView) : Runnable {
    override fun run() {
        val segments = view.segments
        val snapshot = view.spannableSnapshot
        if (!view.streamStopRequested && view.segmentIndex < segments.size - 1) {
            view.segmentIndex++
            val end = segments[view.segmentIndex].end.coerceAtMost(snapshot.length)
            if (end > view.currentIdx) {
                view.currentIdx = end
                view.invokeSuperSetText(snapshot.subSequence(0, end), TextView.BufferType.SPANNABLE)
            }
            view.postDelayed(this, FRAME_DELAY_MS)
            return
        }
        view.typewriterTicker?.let {
            // One tick loop at a time: a loop still running is replaced.
            view.removeCallbacks(it)
            view.postDelayed(it, FRAME_DELAY_MS)
        }
    }

    private companion object {
        const val FRAME_DELAY_MS = 16L
    }
}
