/*
 * Inline-code styling span: measuring and drawing both switch to a monospace face at 87% of the
 * current size, and drawing also paints the background in the text color with alpha 25.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.utils.ColorUtils;

public final class CodeStyleSpan extends MetricAffectingSpan {

    public final MarkwonTheme style;

    public CodeStyleSpan(MarkwonTheme style) {
        this.style = style;
    }

    // 等宽字体、缩小字号、加背景色。
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.MONOSPACE);
        // The same factor is used in updateMeasureState, so laid-out widths match the drawn
        // glyphs; for example, 16px becomes 13.92px.
        textPaint.setTextSize(textPaint.getTextSize() * 0.87F);
        textPaint.bgColor = ColorUtils.applyAlpha(textPaint.getColor(), 25);
    }

    // 等宽字体、缩小字号。
    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextSize(textPaint.getTextSize() * 0.87F);
    }
}
