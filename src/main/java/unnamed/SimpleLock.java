package unnamed;

/**
 * The interface LockAdapter implements; written from it: the methods it overrides.
 */
public interface SimpleLock {
    void lock();
    void unlock();
}
