/*
 * Coroutine dispatcher that hands all dispatch and yield work to kotlinx's Dispatchers.IO. It
 * answers limitedParallelism itself and names itself Dispatchers.IO in toString.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Blocking tasks go to the shared default scheduler (kotlinx's own IO dispatcher).
        Dispatchers.getIO().dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        Dispatchers.getIO().dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        CoroutineDispatcher self = this;
        // checkParallelism throws for a parallelism below 1 before any branch is taken.
        LimitedDispatcherKt.checkParallelism(parallelism);
        // A limit at or above the scheduler's maximum pool size imposes no real cap, so this
        // dispatcher itself is returned, wrapped in a NamedDispatcher when a name is given.
        // Smaller limits get the base class's limited view.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return name != null ? new NamedDispatcher(this, name) : self;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
