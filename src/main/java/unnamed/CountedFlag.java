/*
 * Plain mutable pair of a flag and a counter, starting at false and 0.
 */
package unnamed;

public final class CountedFlag {
    public boolean enabled;
    public int count;

    public CountedFlag() {
    }
}
