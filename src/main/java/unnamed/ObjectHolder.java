/*
 * Immutable box holding one object reference, possibly null, fixed at construction.
 */
package unnamed;

public final class ObjectHolder {

    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }
}
