package unnamed;

/**
 * The interface LockAdapter implements, with the methods it overrides.
 */
public interface SimpleLock {
    void lock();
    void unlock();
}
