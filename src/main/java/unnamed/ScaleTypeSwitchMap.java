/*
 * Maps ImageView.ScaleType ordinals to case numbers for switch statements: FIT_CENTER to 1,
 * FIT_START to 2, FIT_END to 3, FIT_XY to 4, and every other type to 0.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] iArr = new int[ImageView.ScaleType.values().length];
        // Each entry is guarded so that a constant missing at run time, which throws
        // NoSuchFieldError, leaves its slot at 0.
        try {
            iArr[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            iArr[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }

        try {
            iArr[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }

        try {
            iArr[ImageView.ScaleType.FIT_XY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = iArr;
    }
}
