package com.hihonor.searchservice.tools;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets the connecting thread wait until the service connection reports back.
 */
public class Waiter {
    private final CountDownLatch latch = new CountDownLatch(1);

    /** Waits up to timeoutMillis; true when signalled in time. */
    public boolean await(long timeoutMillis) {
        try {
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void signal() {
        latch.countDown();
    }
}
