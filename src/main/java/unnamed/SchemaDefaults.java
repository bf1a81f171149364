package unnamed;

public abstract class SchemaDefaults {
    public static final ads_mobile_sdk.nh1 SCHEMA;

    static {
        ads_mobile_sdk.vg3 stringType = ads_mobile_sdk.vg3.STRING;
        ads_mobile_sdk.vg3 boolType = ads_mobile_sdk.vg3.BOOL;
        Boolean defaultValue = Boolean.FALSE;
        SCHEMA = new ads_mobile_sdk.nh1(stringType, boolType, defaultValue);
    }
}
