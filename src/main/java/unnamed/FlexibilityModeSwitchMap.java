/*
 * Switch lookup table sized to FlexibilityMode's constant count; slots 1 and 2 map to cases 1 and
 * 2, and other slots stay 0.
 */
package unnamed;

public abstract class FlexibilityModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FlexibilityMode;

    static {
        int[] table = new int[FlexibilityMode.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from a missing constant leaves the
        // rest usable.
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            table[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FlexibilityMode mode = FlexibilityMode.FORCE_FLEXIBILITY;
            table[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FlexibilityMode = table;
    }
}
