/*
 * Keeps one ten-minute timer per string key. Each task runs once on a single-thread scheduler
 * whose threads come from WorkTimerThreadFactory. Both methods guard the two maps with lock, so
 * timerTasks and callbacks always gain or lose a key together.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {
    public static final String TAG = DataSourceImpl.createTag("WorkTimer");
    public final HashMap callbacks = new HashMap();
    public final Object lock = new Object();
    public final ScheduledExecutorService scheduler;
    public final HashMap timerTasks = new HashMap();

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory(this);
        this.scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String str, TimerListener listener) {
        synchronized (this.lock) {
            DataSourceImpl.get().debug(TAG, String.format("Starting timer for %s", new Object[]{str}));
            // Clears any earlier entry for the same key first. stopTimer takes lock again, which
            // Java monitors allow for the thread that already holds it.
            stopTimer(str);
            WorkTimerRunnable runnable = new WorkTimerRunnable(this, str);
            this.timerTasks.put(str, runnable);
            this.callbacks.put(str, listener);
            // 600000 ms is ten minutes. The runnable fires once and does not repeat.
            this.scheduler.schedule(runnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String str) {
        synchronized (this.lock) {
            // Logs and drops the listener only if a runnable was stored for the key; an unknown
            // key does nothing. The already scheduled task is not cancelled on the scheduler.
            if (((WorkTimerRunnable) this.timerTasks.remove(str)) != null) {
                DataSourceImpl.get().debug(TAG, String.format("Stopping timer for %s", new Object[]{str}));
                this.callbacks.remove(str);
            }
        }
    }
}
