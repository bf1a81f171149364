package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.nh1}): a map field's entry description (key type, value type, default value). MapFieldHelper reads its entry description {@code a} ({@link mh1}) and the encoded size of an entry ({@code a(mh1, key, value)}; no entry is encoded here, so it is 0). */
public final class nh1 {
    public final vg3 keyType;
    public final vg3 valueType;
    public final Object defaultValue;
    public final mh1 a = new mh1();

    public nh1(vg3 keyType, vg3 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static int a(mh1 metadata, Object key, Object value) {
        return 0;
    }
}
