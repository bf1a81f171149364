package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Wraps a cancellable continuation and exposes it as a resumable one.
 */
public final class TaskWrapper2 {
    public final ResumableContinuation task;

    public TaskWrapper2(CancellableContinuationImpl continuation) {
        this.task = continuation;
    }
}
