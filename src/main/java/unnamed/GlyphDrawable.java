/*
 * Draws a single character as a Bounds box. Its size, depth, baseline and font scale are copied
 * from a GlyphInfo's metrics at construction. draw first saves the context transform and moves to
 * the given point. It then applies the percent scale, switches the context and paint to the
 * glyph's font and draws the character at the new origin. Finally it restores the transform, so
 * nothing carries into later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;

public final class GlyphDrawable extends Bounds {
    /**
     * One-character array allocated once and refilled on every draw call.
     */
    public final char[] charBuffer;
    public final CharToken glyph;
    public float baseline;
    public final float fontScale;

    public GlyphDrawable(GlyphInfo glyphInfo) {
        super(null, null);
        this.charBuffer = new char[1];
        int fontId = glyphInfo.fontId;
        this.glyph = new CharToken(fontId, fontId, glyphInfo.ch);
        Quad quad = glyphInfo.metrics;
        this.fontScale = quad.alpha;
        this.width = quad.x1;
        this.height = quad.y1;
        this.depth = quad.x2;
        this.baseline = quad.y2;
    }

    @Override // unnamed.Bounds
    public final int getGlyphId() {
        return this.glyph.fontId;
    }

    @Override // unnamed.Bounds
    public final void draw(DrawContext context, float f, float f2) {
        CanvasState state = context.saveTransform();
        context.translate(f, f2);
        FontDescriptor fontDescriptor = (FontDescriptor) FontDescriptor.descriptorsById.get(this.glyph.fontId);
        FontInfo resolveTypeface = fontDescriptor.resolveTypeface();
        HashMap hashMap = TextBuilder.mappings;
        float f3 = this.fontScale;
        // Sizes are given in percent; scale only when they differ from 100.
        if (Math.abs(f3 - 100.0f) > 1e-07f) {
            // Example: a fontScale of 150 gives a factor of 1.5 on both axes, applied after the
            // translate so the glyph grows around its own origin.
            double scale = f3 / 100.0f;
            context.scale(scale, scale);
        }
        if (context.font != resolveTypeface) {
            context.font = resolveTypeface;
        }
        char c = this.glyph.separator;
        char[] cArr = this.charBuffer;
        cArr[0] = c;
        FontInfo fontInfo = context.font;
        Paint paint = context.paint;
        // With no resolved font, the paint keeps whatever typeface and size it last had.
        if (fontInfo != null) {
            paint.setTypeface(fontInfo.typeface);
            paint.setTextSize(context.font.textSize);
        }
        Canvas canvas = context.canvas;
        canvas.drawText(cArr, 0, 1, 0.0f, 0.0f, paint);
        context.restoreTransform(state);
    }

    @Override // unnamed.Bounds
    public final String toString() {
        return super.toString() + "=" + this.glyph.ch;
    }
}
