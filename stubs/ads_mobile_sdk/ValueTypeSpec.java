package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ValueTypeSpec}): a key type, value type and default value. */
public final class ValueTypeSpec {
    public final BasicValueType keyType;
    public final BasicValueType valueType;
    public final Object defaultValue;

    public ValueTypeSpec(BasicValueType keyType, BasicValueType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
