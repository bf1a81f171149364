package com.hihonor.searchservice.kit;

import com.hihonor.searchservice.listener.ISearchResultCallback;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Turns an asynchronous search service call into a blocking one: get waits for the service's
 * result. A failure in the service, a timeout or a lost connection goes to onException, whose
 * answer get returns instead.
 */
public abstract class SyncSearchServiceCallback<T> implements ISearchResultCallback {
    private static final long TIMEOUT_MILLIS = 10000L;

    private static final Set<SyncSearchServiceCallback<?>> WAITING = ConcurrentHashMap.newKeySet();

    private final String apiName;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Object result;
    private volatile Exception failure;

    public SyncSearchServiceCallback(String apiName) {
        this.apiName = apiName;
    }

    /** The answer for a failed call. */
    public abstract T onException(Exception e);

    /** Ends every wait of a lost connection with an InterruptedException. */
    public static void interruptedAllWaiting() {
        for (SyncSearchServiceCallback<?> callback : WAITING) {
            callback.fail(new InterruptedException("search service disconnected"));
        }
    }

    @Override
    public void onResult(Object value) {
        this.result = value;
        latch.countDown();
    }

    @Override
    public void onError(int code, String message) {
        fail(new IllegalStateException(apiName + " failed: " + code + " " + message));
    }

    private void fail(Exception e) {
        this.failure = e;
        latch.countDown();
    }

    @SuppressWarnings("unchecked")
    public T get() {
        WAITING.add(this);
        try {
            if (!latch.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)) {
                return onException(new TimeoutException(apiName + " timed out"));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return onException(e);
        } finally {
            WAITING.remove(this);
        }
        if (failure != null) {
            return onException(failure);
        }
        return (T) result;
    }
}
