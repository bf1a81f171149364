/*
 * Runs SimpleCache initialization on its own named thread and holds the cache's monitor for the
 * whole run, so other code that synchronizes on the cache waits.
 */
package unnamed;

import android.os.ConditionVariable;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class ConditionThread extends Thread {
    final SimpleCache this$0;
    final ConditionVariable val$conditionVariable;

    public ConditionThread(SimpleCache simpleCache, String threadName, ConditionVariable conditionVariable) {
        super(threadName);
        this.this$0 = simpleCache;
        this.val$conditionVariable = conditionVariable;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        synchronized (this.this$0) {
            // Opened before initialize while the monitor is still held, so a released waiter still
            // blocks on any synchronized cache access until initialization ends.
            this.val$conditionVariable.open();
            SimpleCache.initialize(this.this$0);
            this.this$0.lock.getClass();
            return;
        }
    }
}
