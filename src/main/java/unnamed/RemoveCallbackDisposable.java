/*
 * Disposable handle that cancels a Runnable posted to a coroutine HandlerContext.
 */
package unnamed;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackDisposable implements DisposableHandle {

    public final HandlerContext host;
    public final Runnable task;

    public RemoveCallbackDisposable(HandlerContext androidDispatcher, Runnable runnable) {
        host = androidDispatcher;
        task = runnable;
    }

    @Override
    public final void dispose() {
        // Removing the task from the handler's queue stops it only if it has not run yet.
        host.handler.removeCallbacks(task);
    }
}
