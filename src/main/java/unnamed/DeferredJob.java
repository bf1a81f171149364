package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface DeferredJob {
    /**
     * Suspends until the job completes.
     */
    Object awaitInternal(ContinuationImpl suspendingContinuation3);

    Object awaitResult(Continuation continuation2);

    void cancel(CancellationException cancellationException);

    Object getResult();

    ChannelCursor iterator();

    SelectOption onCompletion();

    SelectOption onFailure();
}
