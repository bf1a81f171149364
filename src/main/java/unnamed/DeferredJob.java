package unnamed;

import java.util.concurrent.CancellationException;

public interface DeferredJob {
    /**
     * Suspends until the job completes.
     */
    Object awaitInternal(SuspendingContinuation3 suspendingContinuation3);

    Object awaitResult(Continuation2 continuation2);

    void cancel(CancellationException cancellationException);

    Object getResult();

    ChannelCursor iterator();

    SelectOption onCompletion();

    SelectOption onFailure();
}
