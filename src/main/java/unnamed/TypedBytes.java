/*
 * Holds a byte array together with a type string in final fields.
 */
package unnamed;

public final class TypedBytes {
    public final byte[] bytes;

    public final String type;

    public TypedBytes(byte[] bytes, String type) {
        this.bytes = bytes;
        this.type = type;
    }
}
