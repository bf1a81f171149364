/*
 * Text span that draws its text in the monospace typeface at 87 percent of the current size and
 * indents each line by the style's block margin. The same font change is applied for both
 * measuring and drawing, so line widths match what is painted. The margin area itself is left
 * blank.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;
import kotlin.jvm.internal.Intrinsics;

public final class MonospaceIndentSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    public final NavigatorImpl style;

    public MonospaceIndentSpan(NavigatorImpl navigatorImpl) {
        this.style = navigatorImpl;
    }

    @Override // android.text.style.LeadingMarginSpan
    public void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(paint, "p");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(layout, "layout");
    }

    @Override // android.text.style.LeadingMarginSpan
    public int getLeadingMargin(boolean z) {
        // Returns the same margin for first and later lines, since the flag is ignored.
        return this.style.blockMargin;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        this.style.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        // Scales whatever size is current; for example, 16 px becomes 13.92 px.
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "p");
        this.style.getClass();
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87f);
    }
}
