/*
 * Fetches a task and returns a new task that a dispatcher links to it, running the continuation on
 * the main-thread executor; the constructor also makes sure one process-wide holder exists.
 */
package unnamed;

import android.content.Context;

public final class ContextCachedLoader implements TaskLoader {

    public final TaskFetcher fetcher;

    public final ContextHolder store;

    public ContextCachedLoader(Context context) {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.fetcher = new TaskFetcher(context, availability);
        ContextHolder holder;
        // Locking on the class lets only one holder be built, and it keeps the application context
        // rather than the caller's context.
        synchronized (ContextHolder.class) {
            if (ContextHolder.instance == null) {
                ContextHolder.instance = new ContextHolder(context.getApplicationContext());
            }
            holder = ContextHolder.instance;
        }
        this.store = holder;
    }

    @Override
    public final Task2 load() {

        Task2 it2 = this.fetcher.fetch();
        LoaderContinuation continuation = new LoaderContinuation(this, 26);

        MainThreadExecutor executor = MainThreadExecutors.MAIN;

        Task2 onTaskSuccess = new Task2();
        ExecutorTaskDispatcher onTaskSuccess2 = new ExecutorTaskDispatcher(executor, continuation, onTaskSuccess);
        it2.listeners.add(onTaskSuccess2);
        // The check runs after the listener is added, so it already sees that listener.
        it2.notifyIfComplete();
        return onTaskSuccess;
    }
}
