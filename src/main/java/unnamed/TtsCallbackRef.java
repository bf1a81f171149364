/*
 * Holds a weak reference to a stream text view and, at construction, reads that view's current
 * text as Spanned when it is one.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.lang.ref.WeakReference;

public final class TtsCallbackRef {
    public final WeakReference<StreamTextView> textRef;

    public TtsCallbackRef(WeakReference<StreamTextView> weakReference) {
        Spanned spanned;
        this.textRef = weakReference;
        SpannableString spannableString = new SpannableString("");
        // The view may already have been collected, in which case get() returns null and the text
        // is treated as absent.
        StreamTextView streamTextView = weakReference.get();
        CharSequence text = streamTextView != null ? streamTextView.getText() : null;
        // Text that is null or not Spanned leaves spanned null.
        if (text instanceof Spanned) {
            spanned = (Spanned) text;
        } else {
            spanned = null;
        }
        if (spanned == null) {
            spannableString = new SpannableString("");
        }
    }
}
