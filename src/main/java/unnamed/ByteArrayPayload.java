/*
 * Pairs a byte array with a text label, both stored exactly as passed in.
 */
package unnamed;

public final class ByteArrayPayload {
    public final byte[] bytes;
    public final String label;

    public ByteArrayPayload(byte[] bArr, String str) {
        this.bytes = bArr;
        this.label = str;
    }
}
