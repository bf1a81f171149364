/*
 * Runnable that applies a prepared SpannableString to a StreamTextView. Mode 0 empties the view's
 * highlightSpans and redraws before setting the text; any other mode only sets the text and
 * redraws. Both modes do nothing when the view has no context or is detached, so a run that
 * arrives after the view leaves the window has no effect.
 */
package unnamed;

import android.text.SpannableString;

import com.hihonor.search.feature.aiso.view.StreamTextView;
import kotlin.jvm.internal.Intrinsics;

public final class StreamTextSetter implements Runnable {
    public final int mode;
    public final StreamTextView textView;
    public final SpannableString spannable;

    public StreamTextSetter(StreamTextView streamTextView, SpannableString spannableString, int mode) {
        this.mode = mode;
        this.textView = streamTextView;
        this.spannable = spannableString;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SpannableString spannableString = this.spannable;
        StreamTextView streamTextView = this.textView;
        switch (mode) {
            case 0:
                // These checks throw NullPointerException if either captured field is null.
                Intrinsics.checkNotNullParameter(streamTextView, "$tv");
                Intrinsics.checkNotNullParameter(spannableString, "$spannable");
                if (streamTextView.getContext() == null || !streamTextView.isAttachedToWindow()) {
                    return;
                }
                // highlightSpans is emptied before the new text is set, so highlights kept for the
                // previous text are not drawn over it. The second invalidate redraws with the new
                // spans.
                streamTextView.highlightSpans.clear();
                streamTextView.invalidate();
                streamTextView.setText(spannableString);
                streamTextView.invalidate();
                return;
            default:
                Intrinsics.checkNotNullParameter(streamTextView, "$tv");
                Intrinsics.checkNotNullParameter(spannableString, "$spannable");
                if (streamTextView.getContext() != null && streamTextView.isAttachedToWindow()) {
                    streamTextView.setText(spannableString);
                    streamTextView.invalidate();
                    return;
                }
                return;
        }
    }
}
