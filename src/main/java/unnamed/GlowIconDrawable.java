/*
 * Paints a layered glow icon inside the inherited bounds, one layer for each bit set in
 * glowStyle.flags. Bit 1 draws a blurred shadow in the first color. Bit 2 draws a round rect
 * filled with a diagonal gradient. Bit 4 clips to the rounded bounds and draws one or two blurred
 * light ovals. Each layer reuses a shared Paint, so it clears the shader or mask filter it set
 * before the next layer runs. The canvas is shifted to the clip origin for the whole draw and
 * shifted back at the end.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GlowIconDrawable extends OutlineShapeDrawable {
    public BlurMaskFilter innerBlur;
    public BlurMaskFilter outerBlur;
    public Paint shadowPaint;
    public Paint gradientPaint;
    public Paint ovalPaint;
    public Path clipPath;

    public GlowIconDrawable(GlowStyle glowStyle) {
        super(glowStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        // The layers are laid out from (0,0), so a clip that starts at (left, top) is turned into
        // a translation. The translation happens before save, so restore does not undo it and the
        // reverse translate below is needed.
        Rect rect = canvas.getClipBounds();
        if (rect.left != 0 || rect.top != 0) {
            canvas.translate(rect.left, rect.top);
        }
        canvas.save();
        GlowStyle shape = this.glowStyle;
        if ((shape.flags & 1) > 0) {
            // The shadow is offset down and narrowed. For bounds 100x50 it spans (4,14) to
            // (96,57), which runs 7 px below the bottom edge.
            float widthBound = this.bounds.width() * 0.04f;
            float heightBound = this.bounds.height() * 0.28f;
            RectF rect2 = new RectF(widthBound, heightBound, this.bounds.width() * 0.92f + widthBound, this.bounds.height() * 0.86f + heightBound);
            Paint paint = this.shadowPaint;
            paint.setColor(((int[]) shape.colors)[0]);
            paint.setMaskFilter(this.innerBlur);
            canvas.drawRoundRect(rect2, 20.0f, 20.0f, paint);
            // This resets the shared paint so that its blur does not carry over to later draws.
            paint.setShader(null);
            paint.setMaskFilter(null);
        }
        if ((shape.flags & 2) > 0) {
            RectF boundsF = this.bounds;
            // The gradient runs from the bottom-left corner to the top-right corner.
            // LinearGradient needs gradientPositions to be null or the same length as colors.
            LinearGradient shader = new LinearGradient(0.0f, boundsF.height(), boundsF.width(), 0.0f, (int[]) shape.colors, (float[]) shape.gradientPositions, Shader.TileMode.CLAMP);
            Paint paint2 = this.gradientPaint;
            paint2.setShader(shader);
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, paint2);
            paint2.setShader(null);
        }
        if ((shape.flags & 4) > 0) {
            Path path = this.clipPath;
            path.rewind();
            path.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CCW);
            // The clip keeps the ovals inside the rounded shape. It lasts until canvas.restore()
            // below.
            canvas.clipPath(path);
            Paint paint3 = this.ovalPaint;
            paint3.setMaskFilter(this.outerBlur);
            RectF rectF = new RectF();
            RectF rectF2 = this.bounds;
            float f = rectF2.left;
            // For bounds (0,0,100,50) the first oval is (15,16)-(70,72.5), so it reaches past the
            // bottom edge and is cut by the clip.
            rectF.left = f + (rectF2.width() * 0.15f);
            rectF.top = rectF2.top + rectF2.height() * 0.32f;
            rectF.right = rectF.left + (rectF2.width() * 0.55f);
            rectF.bottom = rectF.top + (rectF2.height() * 1.13f);
            paint3.setColor(((int[]) shape.lightColors)[0]);
            canvas.drawOval(rectF, paint3);
            // The second oval needs a second color
            if (((int[]) shape.lightColors).length > 1) {
                // For bounds (0,0,100,50) the second oval is (45,-46)-(100,19). It starts above
                // the shape, so only its lower edge shows.
                RectF rectF3 = new RectF();
                RectF rectF4 = this.bounds;
                float f2 = rectF4.left;
                rectF3.left = f2 + (rectF4.width() * 0.45f);
                rectF3.top = rectF4.top - (rectF4.height() * 0.92f);
                rectF3.right = rectF3.left + (rectF4.width() * 0.55f);
                rectF3.bottom = rectF3.top + (rectF4.height() * 1.3f);
                paint3.setColor(((int[]) shape.lightColors)[1]);
                canvas.drawOval(rectF3, paint3);
            }
            // The mask filter is cleared so the next draw starts with a plain paint.
            paint3.setMaskFilter(null);
        }
        canvas.restore();
        // This undoes the translation made before save, which leaves the canvas matrix as it was
        // on entry.
        if (rect.left != 0 || rect.top != 0) {
            canvas.translate(-rect.left, -rect.top);
        }
    }
}
