/*
 * Applies a fetched font to the TextTypefaceHelper held in holder.value, and falls back to the
 * typeface given at construction when retrieval fails. Setting cancelled makes later callbacks do
 * nothing, and a recalculation runs only when applyTypeface returns true.
 */
package unnamed;

import com.google.android.material.resources.TextAppearanceFontCallback;
import android.graphics.Typeface;

public final class TypefaceResultCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final GestureListenerDetector holder;
    public final Typeface typeface;

    public TypefaceResultCallback(GestureListenerDetector gestureListenerDetector, Typeface typeface) {
        this.typeface = typeface;
        this.holder = gestureListenerDetector;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        // Checked first so that a cancelled request never touches the helper.
        if (this.cancelled) {
            return;
        }
        TextTypefaceHelper helper = (TextTypefaceHelper) this.holder.value;
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        TextTypefaceHelper helper = (TextTypefaceHelper) this.holder.value;
        // The failure reason is ignored; the fallback typeface goes through the same
        // apply-then-recalculate step as a success.
        if (helper.applyTypeface(this.typeface)) {
            helper.recalculate(false);
        }
    }
}
