/*
 * Single shared spec built from STRING twice plus an empty-string argument.
 */
package unnamed;

public abstract class EmptyStringConstants {

    public static final ads_mobile_sdk.ValueTypeSpec EMPTY_STRING_TYPE = new ads_mobile_sdk.ValueTypeSpec(ads_mobile_sdk.BasicValueType.STRING, ads_mobile_sdk.BasicValueType.STRING, "");
}
