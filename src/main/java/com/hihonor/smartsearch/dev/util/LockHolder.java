package com.hihonor.smartsearch.dev.util;

import java.util.concurrent.locks.Lock;

/**
 * Holds a lock for a try-with-resources block: locked on creation, unlocked on close.
 */
public final class LockHolder implements AutoCloseable {
    private final Lock lock;

    public LockHolder(Lock lock) {
        this.lock = lock;
        lock.lock();
    }

    @Override
    public void close() {
        lock.unlock();
    }
}
