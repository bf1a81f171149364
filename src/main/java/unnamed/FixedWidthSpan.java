/*
 * Text span that replaces its characters with blank space of a fixed pixel width. getSize reports
 * width whatever the text or paint, and draw paints nothing. equals and hashCode depend on width
 * alone, so two spans of equal width are interchangeable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class FixedWidthSpan extends ReplacementSpan {
    public final int width;

    public FixedWidthSpan(int i) {
        this.width = i;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Only the null checks run; nothing is drawn, so the replaced range shows as empty space.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The characters and font metrics are ignored; a width of 0 collapses the range entirely.
        return this.width;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.width);
    }

    @Override
    public final String toString() {
        return StringUtils3.appendIntAndBuild(new StringBuilder("FixedWidthSpan(width="), this.width, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedWidthSpan)) {
            return false;
        }
        return this.width == ((FixedWidthSpan) obj).width;
    }
}
