/*
 * Drawable text box that lays out a string with a given font format and scale, deriving its
 * offsets and width from the layout's bounds in tenths of the scale. draw applies the translation,
 * scale and typeface to the shared DrawContext, draws the characters at the origin, then undoes
 * each change so the context is left as it was.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextSymbol extends Bounds {
    public static FontSpec DEFAULT_TYPEFACE = new FontSpec("Serif");
    public final float scale;
    public final AnalyticsEvent textLayout;

    public TextSymbol(String text, int format, float scale, FontSpec typeface) {
        super(null, null);

        this.scale = scale;

        this.textLayout = new AnalyticsEvent(text,
                new FontSpec(typeface.typeface, format, typeface.textSize));

        RectShape2 bounds = (RectShape2) textLayout.payload;
        // Sizes are bounds times scale divided by 10; e.g. bounds y -8, height 12 and scale 10
        // give offsetY 8 and width 12 - 8 = 4.
        this.offsetY = -bounds.y * this.scale / 10f;
        this.width = bounds.height * this.scale / 10f - this.offsetY;

        // Kind 1 measures from the top edge, any other kind from the left edge.
        switch (bounds.kind) {
            case 1:
                this.offsetX = (bounds.y + bounds.width + 0.40f) * this.scale / 10f;
                break;
            default:
                this.offsetX = (bounds.x + bounds.width + 0.40f) * this.scale / 10f;
                break;
        }
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void draw(DrawContext context, float extraScale, float rotation) {
        // Multiplying scale by 0.1 matches the scale / 10 used for the box sizes in the
        // constructor.
        double scaleFactor = this.scale * 0.1;

        context.translate(extraScale, rotation);
        context.scale(scaleFactor, scaleFactor);

        FontSpec oldTypeface = context.typeface;

        textLayout.getClass();
        FontSpec newTypeface = (FontSpec) textLayout.extra;

        boolean check = newTypeface != oldTypeface;
        // The typeface is swapped only when it differs and is restored afterwards, so later
        // symbols see the caller's typeface.
        if (check) {
            context.typeface = newTypeface;
        }

        char[] s = (char[]) textLayout.store;
        int len = s.length;

        if (context.typeface != null) {
            context.paint.setTypeface(context.typeface.typeface);
            context.paint.setTextSize(context.typeface.textSize);
        }

        context.canvas.drawText(s, 0, len, 0, 0, context.paint);

        if (check) {
            context.typeface = oldTypeface;
        }

        // The inverse scale and negative translation undo the setup in reverse order; a zero scale
        // would make this factor infinite.
        double inverseScale = 10f / this.scale;
        context.scale(inverseScale, inverseScale);
        context.translate(-extraScale, -rotation);
    }
}
