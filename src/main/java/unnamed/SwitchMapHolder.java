/*
 * Builds a static table sized to the number of Variance constants and sets entries 0, 1 and 2 to
 * 1, 2 and 3 for use as switch case labels; each store sits in its own try that catches
 * NoSuchFieldError.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ProjectionVariance;

    static {
        int[] is = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ProjectionVariance = is;
    }
}
