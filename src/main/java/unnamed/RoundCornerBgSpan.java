/*
 * Span that draws its text over a rounded rectangle in a fixed color. getSize measures the text
 * and stores the width. draw fills a rectangle of that width from ascent to descent around the
 * baseline, then draws the text in the paint's own color. The density-aware chooseHeight sets the
 * line to the text paint's metrics unless kind is bo.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RoundCornerBgSpan  extends ReplacementSpan implements LineHeightSpan.WithDensity {
    /**
     * Written by getSize and read by draw, so draw uses the width from the latest getSize call.
     */
    public int textWidth;

    public final float cornerRadius;

    public final String kind;

    public final int backgroundColor;


    /**
     * Arguments are taken as background color, corner radius, kind.
     */
    public RoundCornerBgSpan(int i, float f, String str) {
        this.cornerRadius = f;
        this.kind = str;
        this.backgroundColor = i;
        new RectF();
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt, TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(fontMetricsInt, "fontMetricsInt");
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // With kind bo, the line keeps the metrics it already has.
        if (Intrinsics.areEqual(this.kind, "bo")) {
            return;
        }
        // Otherwise all five metrics are overwritten with the paint's, replacing any values set
        // earlier for this line.
        Paint.FontMetricsInt fontMetricsInt2 = textPaint.getFontMetricsInt();
        fontMetricsInt.top = fontMetricsInt2.top;
        fontMetricsInt.ascent = fontMetricsInt2.ascent;
        fontMetricsInt.descent = fontMetricsInt2.descent;
        fontMetricsInt.bottom = fontMetricsInt2.bottom;
        fontMetricsInt.leading = fontMetricsInt2.leading;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        // The paint's color is saved before painting the background and restored afterwards, so
        // the text keeps its original color.
        int color = paint.getColor();
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        // The rectangle spans x from f to f plus textWidth, and y from baseline plus ascent to
        // baseline plus descent. For example, baseline 40, ascent -30 and descent 8 give top 10
        // and bottom 48.
        RectF rectF = new RectF(f, i4 + paint.ascent(), this.textWidth + f, i4 + paint.descent());
        float f2 = this.cornerRadius;
        canvas.drawRoundRect(rectF, f2, f2, paint);
        paint.setColor(color);
        canvas.drawText(charSequence, i, i2, f, i4, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Null or empty text takes no width and leaves textWidth as it was.
        if (charSequence == null || charSequence.length() == 0) {
            return 0;
        }
        this.textWidth = (int) paint.measureText(charSequence, i, i2);
        return this.textWidth;
    }

    /**
     * The overload without a paint only logs the current width and leaves the metrics unchanged.
     */
    @Override
    public final void chooseHeight(CharSequence sequence, int start, int end, int top, int bottom, Paint.FontMetricsInt fm) {
        LogUtils.INSTANCE.i("RoundCornerBgSpan", CommonUtils.concatInt("chooseHeight2:", this.textWidth));
    }
}
