/*
 * Pairs a name with a byte array; the constructor stores the array reference without copying it.
 */
package unnamed;

public final class NamedPayload {

    public final String name;

    public final byte[] bytes;

    public NamedPayload(String str, byte[] bArr) {
        this.name = str;
        this.bytes = bArr;
    }
}
