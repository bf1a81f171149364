/*
 * Continuation frame for RemoteSearchRepo.queryLowFreqConfig: its fields hold that method's locals
 * across suspension, and resuming re-enters the method with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallback extends ContinuationImpl {
    public String title;
    public String subtitle;
    public String url;
    public long timeoutMillis;
    public Object result;
    public int suspendState;
    public final RemoteSearchRepo delegate;

    public SuspendCallback(RemoteSearchRepo repo, Continuation continuation) {
        super(continuation);
        this.delegate = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so the re-entered method continues from
        // saved state instead of starting a new call.
        this.suspendState |= Integer.MIN_VALUE;
        return this.delegate.queryLowFreqConfig(null, this);
    }
}
