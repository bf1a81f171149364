/*
 * Pairs a name with a byte array, and stores the array reference without copying it.
 */
package unnamed;

public final class NamedBytes2 {
    public final byte[] data;
    public final String name;

    public NamedBytes2 (String name, byte[] data) {
        this.data = data;
        this.name = name;
    }
}
