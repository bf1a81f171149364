/*
 * Lists field value kinds, each with a default: zero for the numeric kinds, false, empty string,
 * empty bytes, and null for ENUM and MESSAGE.
 */
package unnamed;

public enum FieldType {
    INT(Integer.valueOf(0)),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ImmutableByteArray.EMPTY),
    ENUM(null),
    MESSAGE(null);
    
    public final Object defaultValue;

    private FieldType(Object obj) {
        this.defaultValue = obj;
    }
}
