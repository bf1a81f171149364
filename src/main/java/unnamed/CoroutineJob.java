/*
 * Job contract that sits in a coroutine context as an element. Its lifecycle is read through
 * isActive, isCancelled and isCompleted. It can be started, cancelled or joined, and it can attach
 * child handles. It registers completion handlers, each of which returns a Disposable.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public interface CoroutineJob extends CoroutineContext.Element {

    int DEFAULT_STATE = 0;

    ParentedThrowable attachChild(MarkerInterface2 child);

    void cancel(CancellationException cause);

    CancellationException getCancellationException();

    Sequence getChildren();

    Disposable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    Disposable invokeOnCompletion(Function1 handler);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    /**
     * The continuation parameter is the form a Kotlin suspend function takes when seen from the
     * JVM.
     */
    Object join(Continuation continuation);

    boolean start();
}
