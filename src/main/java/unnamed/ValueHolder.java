/*
 * Abstract base that pairs a fixed integer tag with a result computed by subclasses.
 */
package unnamed;

public abstract class ValueHolder {
    public final int tag;
    public static final int TAG_NONE = 0;

    public ValueHolder(int i) {
        this.tag = i;
    }

    public abstract Object compute();
}
