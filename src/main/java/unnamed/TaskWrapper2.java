/*
 * Keeps a cancellable continuation, typed as a Waiter, in one final field.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;

public final class TaskWrapper2 {
    public final Waiter task;

    public TaskWrapper2(CancellableContinuationImpl continuation) {
        this.task = continuation;
    }
}
