package unnamed;

/**
 * A mutable integer holder without any synchronization.
 */
public final class Counter {
    /**
     * Callers sharing one instance across threads must synchronize access themselves.
     */
    public int count;
}
