/*
 * Corner size that stays fixed whatever the rectangle: computeRatio ignores its argument and
 * returns the stored size, and equality and hashing follow that one float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements RectMeasurer {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float computeRatio(RectF rectF) {
        return this.size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so the result is 31 + Float.hashCode(size); for a size of 0f
        // that gives 31.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
