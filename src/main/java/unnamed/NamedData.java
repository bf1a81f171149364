/*
 * Pairs a name with a byte array; the array is stored without copying.
 */
package unnamed;

public final class NamedData {
    public final byte[] data;
    public final String name;

    public NamedData(String name, byte[] data) {
        this.data = data;
        this.name = name;
    }
}
