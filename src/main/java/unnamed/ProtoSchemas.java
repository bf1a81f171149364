/*
 * Builds once, at class load, the shared defaultEntry from a STRING key type, a MESSAGE value type
 * and hj1.r() as default.
 */
package unnamed;

public abstract class ProtoSchemas {
    public static final ads_mobile_sdk.nh1 defaultEntry;

    static {
        ads_mobile_sdk.vg3 keyType = ads_mobile_sdk.vg3.STRING;
        ads_mobile_sdk.vg3 valueType = ads_mobile_sdk.vg3.MESSAGE;
        ads_mobile_sdk.hj1 defaultValue = ads_mobile_sdk.hj1.r();
        defaultEntry = new ads_mobile_sdk.nh1(keyType, valueType, defaultValue);
    }
}
