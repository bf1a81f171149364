/*
 * Lookup table from AdStatus ordinals to switch case numbers: ordinal 1 maps to case 1, every
 * other ordinal to 0.
 */
package unnamed;

public abstract class AdStatusSwitchMap {
    public static final int[] $SwitchMap$ads_mobile_sdk$AdStatus;

    static {
        int[] is = new int[ads_mobile_sdk.AdStatus.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads_mobile_sdk$AdStatus = is;
    }
}
