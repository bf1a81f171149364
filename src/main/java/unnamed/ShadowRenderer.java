/*
 * Holds the path, paints and colours used to draw a shadow; the three colours are derived from one
 * base colour.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
    public int startColor;
    public int midColor;
    public int endColor;
    public final Path path = new Path();
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint blurPaintCopy;

    public ShadowRenderer() {
        setBaseColor(Color.BLACK);
        strokePaint.setColor(Color.TRANSPARENT);
        // DITHER_FLAG smooths gradient banding.
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // The copy starts with the blur paint's dither flag and fill style.
        this.blurPaintCopy = new Paint(this.blurPaint);
    }

    public final void setBaseColor(int color) {
        // Alphas of 68, 20 and 0 out of 255 fade the base colour out. For black this gives
        // 0x44000000, 0x14000000 and fully transparent, and the fill paint takes the darkest.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.fillPaint.setColor(this.startColor);
    }

    public static final int[] shadowColors;
    public static final float[] shadowStops;

    static {
        // The colour arrays start zero-filled. The stops place three colours at start, middle and
        // end; the side stops repeat 0, so the first two of four colours share the start position.
        shadowColors = new int[3];
        shadowStops = new float[]{0.0F, 0.5F, 1.0F};
        sideColors = new int[4];
        sideStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }

    public static final int[] sideColors;
    public static final float[] sideStops;
}
