/*
 * Holds one shared nh1, built once at class load with vg3.STRING for both type arguments and an
 * empty string.
 */
package unnamed;

public abstract class DefaultValues {
    public static final ads_mobile_sdk.nh1 defaultValue;

    static {
        ads_mobile_sdk.vg3 stringType = ads_mobile_sdk.vg3.STRING;
        defaultValue = new ads_mobile_sdk.nh1(stringType, stringType, "");
    }
}
