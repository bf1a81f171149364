/*
 * Runs app initialization with the stored Context on whichever thread executes it, then completes
 * the holder's task source: a null result on success, or the thrown exception on failure.
 */
package unnamed;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final Context context;
    public final TaskCompletionHolder taskCompletion;

    public ContextInitTask(Context context, TaskCompletionHolder taskCompletion) {
        this.context = context;
        this.taskCompletion = taskCompletion;
    }

    @Override
    public final void run() {
        try {
            AppInitializer.init(this.context);
            this.taskCompletion.taskSource.setResult(null);
        } catch (Exception e) {
            this.taskCompletion.taskSource.setException(e);
        }
    }
}
