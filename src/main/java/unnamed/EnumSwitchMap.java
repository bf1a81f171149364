package unnamed;

/**
 * Maps TypeVariance ordinals to switch case numbers. Each slot is filled in its own try, so a
 * NoSuchFieldError leaves only that slot at 0.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$TypeVariance;

    static {
        int[] iArr = new int[TypeVariance.values().length];
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TypeVariance variance = TypeVariance.INVARIANT;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TypeVariance = iArr;
    }
}
