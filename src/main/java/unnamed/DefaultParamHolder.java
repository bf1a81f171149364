/*
 * Holds one shared nh1, built once with vg3.STRING as both type arguments and an empty string.
 */
package unnamed;

public abstract class DefaultParamHolder {

    public static final ads_mobile_sdk.nh1 STRING_PARAM;

    static {
        ads_mobile_sdk.vg3 stringType = ads_mobile_sdk.vg3.STRING;
        STRING_PARAM = new ads_mobile_sdk.nh1(stringType, stringType, "");
    }
}
