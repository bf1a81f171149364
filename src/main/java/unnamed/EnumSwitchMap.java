package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Maps Variance ordinals to switch case numbers. Each slot is filled in its own try, so a
 * NoSuchFieldError leaves only that slot at 0.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$TypeVariance;

    static {
        int[] iArr = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TypeVariance = iArr;
    }
}
