package unnamed;

/**
 * Maps DisplayMode ordinals to switch case labels.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$DisplayMode;

    static {
        // Sized by the enum count, so unused slots stay 0, matching no switch case.
        int[] is = new int[DisplayMode.values().length];
        // Ordinals 0, 1 and 2 map to case labels 1, 2 and 3.
        is[0] = 1;
        is[1] = 2;
        is[2] = 3;
        $SwitchMap$unnamed$DisplayMode = is;
    }
}
