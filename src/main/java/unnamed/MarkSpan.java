package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * A marked stretch of the AI answer's text, drawn in color. MarkdownRenderConfig sets color (the activated colour)
 * before each render of an answer page; until then the text keeps its own colour.
 */
public final class MarkSpan extends CharacterStyle {
    public int color;

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (this.color != 0) {
            textPaint.setColor(this.color);
        }
    }
}
