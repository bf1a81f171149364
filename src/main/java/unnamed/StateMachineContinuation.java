/*
 * Suspension state for RemoteSearchRepo.searchThirdApp: its fields keep the method's locals across
 * suspension, and resuming stores the result and calls searchThirdApp again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public String mode;
    public String label;
    public int state;
    public final RemoteSearchRepo owner;
    public Object result;
    public String path;
    public long timestamp;

    public StateMachineContinuation(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.owner = remoteSearchRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the next call as a resumption, not a fresh start.
        this.state |= Integer.MIN_VALUE;
        return this.owner.searchThirdApp(null, null, this);
    }
}
