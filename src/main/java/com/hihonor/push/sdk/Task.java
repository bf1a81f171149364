/*
 * Holds the single outcome of an asynchronous operation, either a result or an exception, plus the
 * handlers waiting for it, all guarded by one lock. TaskCompletionSource sets the outcome and
 * fires the handlers once. Handlers added after that run immediately instead.
 */
package com.hihonor.push.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Task {
    public final Object lock = new Object();
    public List<TaskCompleteHandler<Object>> listeners = new ArrayList();
    public boolean done;
    public Exception exception;
    public Object result;

    public final Task addListener(TaskCompleteHandler completeHandler) {
        synchronized (lock) {
            // Once done is set, notifyListeners has replaced the list with null, so late handlers
            // are called directly on the caller's thread while lock is held.
            if (done) {
                completeHandler.onComplete(this);
            } else {
                listeners.add(completeHandler);
            }
        }
        return this;
    }

    public final void notifyListeners() {
        synchronized (lock) {
            // Handlers run on the completing thread while it still holds lock, so a slow handler
            // delays every other access to this Task.
            for (TaskCompleteHandler completeHandler : listeners) {
                try {
                    completeHandler.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Dropping the list releases the handlers, and the done check in addListener keeps
            // later calls away from the null field.
            listeners = null;
        }
    }

    public final Object getResult() {
        Object current;
        synchronized (lock) {
            // On a failed Task this throws a RuntimeException wrapping the stored exception;
            // before completion it returns null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            current = result;
        }
        return current;
    }

    public final boolean isSuccessful() {
        boolean successful = false;
        synchronized (lock) {
            if (done) {
                synchronized (lock) {
                    if (exception == null) {
                        successful = true;
                    }
                }
            }
        }
        return successful;
    }
}
