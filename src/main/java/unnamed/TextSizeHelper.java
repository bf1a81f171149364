/*
 * Holds a TextPaint preset to text size 10 for text checks, alongside a shared per-thread slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextSizeHelper implements TextChecker {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final TextPaint paint;

    public TextSizeHelper() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}
