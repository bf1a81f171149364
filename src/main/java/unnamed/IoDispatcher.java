package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The second flag marks the task as blocking; dispatchYield also sets the third.
        DispatcherProvider.INSTANCE.scheduler.dispatchTask(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DispatcherProvider.INSTANCE.scheduler.dispatchTask(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        CoroutineDispatcher self = this;
        AppLog.checkParallelism(parallelism);
        // At or above the limit no limited view is made; the shared dispatcher is returned,
        // wrapped only to carry a name.
        if (parallelism >= SchedulerLimits.PARALLELISM_LIMIT) {
            return name != null ? new NamedDispatcher(this, name) : self;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
