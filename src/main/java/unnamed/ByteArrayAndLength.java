/*
 * Pairs a byte array with an int length; the array reference is kept as given.
 */
package unnamed;

public final class ByteArrayAndLength {
    public final byte[] bytes;
    public final int length;

    public ByteArrayAndLength(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
