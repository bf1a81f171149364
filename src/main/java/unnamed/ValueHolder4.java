/*
 * Immutable wrapper around one object reference, possibly null, set once in the constructor.
 */
package unnamed;

public final class ValueHolder4 {
    public final Object value;

    public ValueHolder4(Object obj) {
        this.value = obj;
    }
}
