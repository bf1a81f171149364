/*
 * Abstract receiver declaring two hooks: emit for an item, and complete.
 */
package unnamed;

public abstract class AbstractSink {
    public abstract void emit(Object item);

    public abstract void complete();
}
