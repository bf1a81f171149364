/*
 * Rebuilds the styled text of a StreamTextView and hands it to StreamTextUpdater on the main
 * dispatcher. It re-parses the full text into segments, reuses fade spans already on the view for
 * segments not yet revealed, and adds fresh fade spans for newly parsed segments. If anything
 * throws, it falls back to the snapshot taken at the start.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import com.hihonor.search.feature.aiso.view.StreamTextView
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class SpanApplySuspend(private val view: StreamTextView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Captured before any work so the catch block can restore the view to exactly this state.
        val oldFullText = view.fullText
        val preSnapshot = view.spannableSnapshot
        val segmentsSnapshot = view.segments
        try {
            val spannable = SpannableString.valueOf(oldFullText)
            val markdownSpans = parseSegments(spannable).segments

            // Re-apply existing fade spans to the segments after the current index
            for (i in view.segmentIndex + 1 until view.segments.size) {
                // Checked before each span so that a cancelled job returns without updating the
                // view.
                if (!scope.isActive) return
                val start = view.segments[i].start
                val end = view.segments[i].end

                val previousStyle =
                    view.spannableSnapshot.getSpans(start, end, FadeSpan::class.java).firstOrNull()

                if (previousStyle != null) {
                    // Copy Style
                    spannable.setSpan(previousStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    // Default Style
                    spannable.setSpan(FadeSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Segments past the view's current count are new from this parse. For example, with 5
            // existing segments, index 2 and 8 parsed, segments 3 and 4 reuse their spans and
            // segments 5 to 7 get new ones.
            for (i in view.segments.size until markdownSpans.size) {
                if (!scope.isActive) return
                val start = markdownSpans[i].start
                val end = markdownSpans[i].end
                spannable.setSpan(FadeSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            if (!scope.isActive) return
            val update =
                StreamTextUpdater(oldFullText, view, spannable, markdownSpans)
            // The view is only touched on the main dispatcher; all parsing and span building above
            // runs on the caller's context.
            withContext(Dispatchers.Main) {
                update.run()
            }

        } catch (e: Throwable) {
            LogUtils.e("StreamTextView", e)
            // If the failure came with cancellation, isActive is false and the view is left as it
            // is; otherwise the earlier snapshot and segments are applied again.
            if (!scope.isActive) return
            val update = StreamTextUpdater(oldFullText, view, preSnapshot, segmentsSnapshot)
            withContext(Dispatchers.Main) {
                update.run()
            }
        }
    }
}
