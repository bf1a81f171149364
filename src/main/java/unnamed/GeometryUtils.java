package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public abstract class GeometryUtils {
    public static final PointF SCRATCH = new PointF();

    /**
     * Adds a result only if the content's name matches the pattern at this depth; the current path
     * is copied, never changed in place (Lottie's key-path resolution, which MiscUtils does).
     */
    public static void addMatchingPath(KeyPath pattern, int depth, List results, KeyPath currentPath, KeyPathElementContent content) {
        MiscUtils.resolveKeyPath(pattern, depth, results, currentPath, content);
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * Limits f to the range [f2, f3]; if f2 > f3, f2 wins.
     */
    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    /**
     * Floor modulo on truncated ints; the result has the divisor's sign, e.g. (-7, 3) gives 2. A
     * divisor below 1 in size becomes 0 and throws.
     */
    public static int floorMod(float f, float f2) {
        int x = (int) f;
        int y = (int) f2;
        int quotient = x / y;
        boolean sameSign = (x ^ y) >= 0;
        int remainder = x % y;
        if (!sameSign && remainder != 0) {
            quotient--;
        }
        return x - y * quotient;
    }

    public static float lerp(float f, float f2, float f3) {
        return HashUtils.scaleValue(f2, f, f3, f);
    }
}
