/*
 * Switches text to the monospace typeface and scales its size by 0.87.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws and measures text in the monospace typeface at a slightly reduced size.
 */
public final class MonospaceSpan extends MetricAffectingSpan {
    public final NavigatorImpl style;

    public MonospaceSpan(NavigatorImpl kind) {
        this.style = kind;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        float fontscale = (float) 0.87;

        ds.setTypeface(Typeface.MONOSPACE);
        ds.setTextSize(ds.getTextSize() * fontscale);
    }

    /**
     * Measuring applies the same change as drawing, so the laid-out width matches what is drawn; a
     * 20px size becomes 17.4px in both.
     */
    @Override
    public final void updateMeasureState(TextPaint p) {
        Intrinsics.checkNotNullParameter(p, "p");
        float fontscale = (float) 0.87;

        p.setTypeface(Typeface.MONOSPACE);
        p.setTextSize(p.getTextSize() * fontscale);
    }
}
