package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContextElement {

    /**
     * Default state constant for this interface.
     */
    int DEFAULT_STATE = 0;

    ParentedThrowable attachChild(MarkerInterface2 child);

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    ChildSequence getChildren();

    /**
     * onCancelling chooses whether the handler runs on cancel instead of on completion;
     * invokeImmediately runs it at once if the job is already in that state.
     */
    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function12 handler);

    Disposable invokeOnCompletion(Function12 handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(Continuation2 continuation);

    boolean start();
}
