package unnamed;

/**
 * Immutable bundle of a value and three suspend functions.
 */
public final class TripleHolder implements TripleContract {
    public final Object value;
    public final SuspendFunction3 first;
    public final SuspendFunction3 second;
    public final SuspendFunction3 third;

    public TripleHolder(Object obj, SuspendFunction3 suspendFunction3, SuspendFunction3 suspendFunction33, SuspendFunction3 suspendFunction34) {
        this.value = obj;
        this.first = suspendFunction3;
        this.second = suspendFunction33;
        this.third = suspendFunction34;
    }
}
