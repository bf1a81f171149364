package unnamed;

import java.util.concurrent.locks.Lock;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a java.util.concurrent Lock to SimpleLock by passing lock and unlock straight through;
 * subclasses may override lock() but not unlock().
 */
public class LockAdapter implements SimpleLock {
    public final Lock lock;

    public LockAdapter(Lock lock) {
        Intrinsics.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }

    @Override // unnamed.SimpleLock
    public void lock() {
        this.lock.lock();
    }

    @Override // unnamed.SimpleLock
    public final void unlock() {
        this.lock.unlock();
    }
}
