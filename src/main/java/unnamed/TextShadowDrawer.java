/*
 * Paints a text block with an optional background and one of several edge effects. When no text is
 * set, it instead scales a prepared bitmap into a destination rectangle. The constructor reads
 * line-spacing attributes from the theme and derives a density-scaled outline width. The layouts,
 * colours, offsets, effect type, bitmap and rectangle are public fields that the caller must fill
 * before draw. For text, draw paints the shadow layout for the chosen effect first, then the
 * primary layout on top, and then clears the shared paint's shadow.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class TextShadowDrawer {
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public int backgroundPadding;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public StaticLayout primaryLayout;
    public StaticLayout shadowLayout;
    public Layout.Alignment alignment;
    public CharSequence text;
    public int maxLines;
    public int ellipsizeMode;
    public float spacingMultiplier;
    public int gravityMode;
    public int maxWidthValue;
    public float lineSpacingValue;
    public float letterSpacing;
    public int offsetX;
    public int offsetY;
    public Bitmap bitmap;
    public Rect destRect;
    public int textWidth;
    public int textHeight;
    public int textX;
    public int textY;
    public float textSizeValue;
    public int textColor;
    public int backgroundColor;
    public int outlineColor;
    public int effectType;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadiusValue;

    public TextShadowDrawer(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(null, new int[]{
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier}, 0, 0);
        // Indexes 0 and 1 follow the order of the attribute array. The defaults of 0 px extra and
        // a 1.0 multiplier apply when the theme leaves them unset.
        lineSpacingExtra = typedArray.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = typedArray.getFloat(1, 1.0f);
        // recycle must come after both reads, because the TypedArray is unusable afterwards.
        typedArray.recycle();
        // This is two density-independent pixels rounded to whole pixels. At densityDpi 480, 2 *
        // 480 / 160 gives 6; at 420 the value 5.25 rounds to 5. The shadow radius and offset reuse
        // it.
        outlineWidth = Math.round(2.0f * context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        shadowRadius = outlineWidth;
        shadowOffset = shadowRadius;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean isTextSet) {
        int saveCount;
        Layout primaryLayout;
        Layout shadowLayout;
        Paint backgroundPaint;
        if (isTextSet) {
            primaryLayout = this.primaryLayout;
            shadowLayout = this.shadowLayout;
            // Both layouts are required; if either is null, nothing at all is drawn, not even the
            // background.
            if (primaryLayout == null || shadowLayout == null) {
                return;
            }
            // The save and translate confine the offset to this call, and restoreToCount at the
            // end undoes them.
            saveCount = canvas.save();
            canvas.translate((float) offsetX, (float) offsetY);
            // A background colour with alpha 0 skips the fill.
            if (Color.alpha(backgroundColor) > 0) {
                backgroundPaint = this.backgroundPaint;
                backgroundPaint.setColor(backgroundColor);
                // The fill reaches backgroundPadding past both sides. For example, a width of 300
                // with padding 8 spans x from -8 to 308 over the full layout height.
                canvas.drawRect((float) (-backgroundPadding), 0.0f, (float) (primaryLayout.getWidth() + backgroundPadding), (float) primaryLayout.getHeight(), backgroundPaint);
            }
            // Paint changes reach a layout's drawing only if that layout was built with this
            // textPaint. Effect 1 draws the shadow layout as a round-joined outlineColor stroke,
            // outlineWidth wide, beneath the fill.
            if (effectType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(outlineWidth);
                textPaint.setColor(outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                shadowLayout.draw(canvas);
            } else {
                float radius = shadowRadius;
                if (effectType == 2) {
                    // Effect 2 sets a drop shadow down and to the right by shadowOffset. The
                    // primary layout drawn below carries it, and the shadow layout is not drawn.
                    textPaint.setShadowLayer(radius, shadowOffset, shadowOffset, outlineColor);
                } else if (effectType == 3 || effectType == 4) {
                    // Effects 3 and 4 give two opposite shadows offset by half the radius; a
                    // radius of 6 gives offsets of -3 and +3. Effect 3 puts white (-1) up-left and
                    // outlineColor down-right, and effect 4 swaps them.
                    boolean raised = effectType == 3;
                    int firstShadowColor = raised ? -1 : outlineColor;
                    int secondShadowColor = raised ? outlineColor : -1;
                    float halfRadius = radius / 2.0f;
                    textPaint.setColor(textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(radius, -halfRadius, -halfRadius, firstShadowColor);
                    shadowLayout.draw(canvas);
                    // This second shadow stays set for the primary layout drawn below. Any other
                    // effect value, such as 0, draws the text with no edge effect.
                    textPaint.setShadowLayer(radius, halfRadius, halfRadius, secondShadowColor);
                }
            }
            // Restores the text colour and FILL style after effect 1's FILL_AND_STROKE, so the
            // primary text draws filled over the outline.
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            primaryLayout.draw(canvas);
            // Clears the shadow so the shared paint carries none into a later draw.
            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(saveCount);
            return;
        }
        // In bitmap mode, destRect and bitmap must both be set or NullPointerException is thrown.
        // The whole bitmap is scaled into destRect with filtering.
        Rect rect = this.destRect;
        Objects.requireNonNull(rect);
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(bitmap);
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
    }

}
