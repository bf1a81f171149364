/*
 * Immutable holder of an index, a size and a flag. The constructor takes size second and flag
 * third.
 */
package unnamed;

public final class ValueTriple {
    public final int index;
    public final boolean flag;
    public final int size;

    public ValueTriple(int index, int size, boolean flag) {
        this.index = index;
        this.flag = flag;
        this.size = size;
    }
}
