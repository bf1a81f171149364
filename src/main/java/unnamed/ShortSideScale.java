/*
 * A RectMeasurer that measures a rectangle as its shorter side times a fixed ratio; instances are
 * equal when their ratios are equal.
 */
package unnamed;

import android.graphics.RectF;

public final class ShortSideScale implements RectMeasurer {
    public final float ratio;

    public ShortSideScale(float f) {
        this.ratio = f;
    }

    @Override
    public final float computeRatio(RectF rectF) {
        // For example, a 200×100 rect with a ratio of 0.5 gives min(200, 100) * 0.5 = 50.
        return Math.min(rectF.width(), rectF.height()) * this.ratio;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortSideScale)) {
            return false;
        }
        if (this.ratio != ((ShortSideScale) obj).ratio) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.ratio) + 31;
    }
}
