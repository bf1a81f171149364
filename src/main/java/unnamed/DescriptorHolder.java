/*
 * Builds a shared default entry once, at class load, from a STRING kind, a MESSAGE kind and a
 * default instance.
 */
package unnamed;

public abstract class DescriptorHolder {
    public static final ads_mobile_sdk.nh1 DEFAULT_ENTRY;

    static {
        ads_mobile_sdk.vg3 stringKind = ads_mobile_sdk.vg3.STRING;
        ads_mobile_sdk.vg3 messageKind = ads_mobile_sdk.vg3.MESSAGE;
        ads_mobile_sdk.l7 defaultInstance = ads_mobile_sdk.l7.q();
        DEFAULT_ENTRY = new ads_mobile_sdk.nh1(stringKind, messageKind, defaultInstance);
    }
}
