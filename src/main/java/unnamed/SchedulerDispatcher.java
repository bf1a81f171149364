/*
 * Coroutine dispatcher that owns one Scheduler, built from the switch delay, thread name and pool
 * sizes, and hands each block to it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class SchedulerDispatcher extends CloseableContextKey {
    public final Scheduler scheduler;

    public SchedulerDispatcher(long switchDelay, String threadName, int coreSize, int maxSize) {
        scheduler = new Scheduler(switchDelay, threadName, coreSize, maxSize);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Normal dispatch passes false and yield dispatch passes true, each with its own trailing
        // flag value.
        Scheduler.dispatchDefault(scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        Scheduler.dispatchDefault(scheduler, block, true, 2);
    }


}
