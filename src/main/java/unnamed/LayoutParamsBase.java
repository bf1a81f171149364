package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.NoCopySpan;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

/**
 * A replacement span with a fixed width that can also force the height of its line.
 */
public abstract class LayoutParamsBase extends ReplacementSpan implements LineHeightSpan, NoCopySpan {
    public int radius;
    public int paddingX;
    public int width;
    public int height;
    public int paddingY;
    /** Where the block sits in the text it replaces (character offsets, end exclusive). */
    public int start;
    public int end;
    /** The answer floor whose risk check results decide whether this block shows (the pass map's key). */
    public int riskKey;
    /** 1 once the block is hidden because its content did not pass the risk check. */
    public int displayState;
    /** This block's own id (unique in the process), so the same block at new offsets counts as new. */
    public final int spanId = NEXT_SPAN_ID.incrementAndGet();

    private static final java.util.concurrent.atomic.AtomicInteger NEXT_SPAN_ID = new java.util.concurrent.atomic.AtomicInteger();

    public LayoutParamsBase(int i, int i2, int i3, int i4, int i5) {
        this.radius = i;
        this.paddingX = i2;
        this.width = i3;
        this.height = i4;
        this.paddingY = i5;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The width is fixed and does not depend on the text, the range or the paint. Font metrics
        // are left untouched here and are adjusted only in chooseHeight.
        return this.width;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(fontMetricsInt, "fm");
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A line height of zero or less, or a target height of zero or less, leaves the metrics
        // unchanged. This also avoids dividing by zero.
        if (i5 > 0) {
            int i6 = this.height;
            // Worked example: ascent -20 and descent 5 give a height of 25. With a target of 50,
            // descent becomes round(5 * 2) = 10 and ascent becomes 10 - 50 = -40.
            if (i6 > 0) {
                // Scale the line to the target height, keeping the descent proportion
                fontMetricsInt.descent = Math.round(fontMetricsInt.descent * ((i6 * 1.0f) / i5));
                fontMetricsInt.ascent = fontMetricsInt.descent - this.height;
            }
        }
    }
}
