/*
 * One shared constant, built once at class initialization, using STRING for its first two
 * arguments.
 */
package unnamed;

public abstract class StringTypes {
    public static final ads_mobile_sdk.nh1 STRING_DEFAULT;

    static {
        ads_mobile_sdk.vg3 valueType = ads_mobile_sdk.vg3.STRING;
        STRING_DEFAULT = new ads_mobile_sdk.nh1(valueType, valueType, "");
    }
}
