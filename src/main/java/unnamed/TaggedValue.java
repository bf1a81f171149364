/*
 * Pairs any value with an int tag and declares no listener methods of its own.
 */
package unnamed;

public final class TaggedValue implements NetworkChangeListener {
    public final int tag;
    public final Object value;

    public TaggedValue(Object obj, int i) {
        this.tag = i;
        this.value = obj;
    }
}
