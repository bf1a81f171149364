/*
 * Draws one emoji glyph in place of its text run, scaled to the paint's font height. getSize
 * measures through computeWidth, which also stores the scale ratio. draw renders two chars from
 * the metadata's char array in the emoji typeface, then restores the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import java.util.Objects;

public final class EmojiSpan extends ReplacementSpan {
    public final EmojiMetadata metadata;
    public final Paint.FontMetricsInt tmpFontMetrics = new Paint.FontMetricsInt();
    public float ratio = 1.0f;

    public EmojiSpan(EmojiMetadata metadata) {
        Objects.requireNonNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    public final int computeWidth(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.tmpFontMetrics);
        Paint.FontMetricsInt fontMetricsInt2 = this.tmpFontMetrics;
        // The ratio is the font's ascent-to-descent span over the glyph height. For example,
        // ascent -40 and descent 10 give 50, so a glyph of height 100 gets 0.5 and a width of 120
        // becomes 60.
        this.ratio = (Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f) / this.metadata.getHeight();
        int width = this.metadata.getWidth();
        int height = this.metadata.getHeight();
        float f = width * this.ratio;
        short scaledWidth = (short) (int) f;
        // Copying the paint's metrics into the caller's object keeps the line height the same as
        // plain text; a null object means the caller wants only the width.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.tmpFontMetrics.ascent;
            fontMetricsInt.descent = this.tmpFontMetrics.descent;
            fontMetricsInt.top = this.tmpFontMetrics.top;
            fontMetricsInt.bottom = this.tmpFontMetrics.bottom;
        }
        return scaledWidth;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        EmojiCompatHolder.getInstance().getClass();
        InflaterHost compatInflaterHost = this.metadata.inflaterHost;
        Typeface emojiTypeface = (Typeface) compatInflaterHost.typeface;
        Typeface currentTypeface = paint.getTypeface();
        paint.setTypeface(emojiTypeface);
        // Each emoji takes two chars in the array, so index n starts at 2n. The typeface is
        // restored afterwards because the same paint draws the surrounding text.
        canvas.drawText((char[]) compatInflaterHost.emojiCharArray, this.metadata.index * 2, 2, x, y, paint);
        paint.setTypeface(currentTypeface);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        return computeWidth(paint, text, start, end, fontMetrics);
    }
}
