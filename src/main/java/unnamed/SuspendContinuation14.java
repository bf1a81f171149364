/*
 * Holds the state of a suspended queryAssociate call on the owning repository. Its fields keep
 * locals and the label across suspension points. invokeSuspend resumes the call by re-entering
 * queryAssociate with this continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation14 extends ContinuationImpl {
    public ObjectHolder currentKeys;
    public ObjectHolder startState;
    public IntHolder sourceKeys;
    public IntHolder endState;
    public IntHolder lastKeys;
    public IntHolder nextKeys;
    public IntHolder previousKeys;
    public IntHolder pendingKeys;
    public String offset;
    public long timestamp;
    public int label;
    public ArrayList results;
    public Object result;

    public SuspendContinuation14(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.owner = remoteSearchRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks the call as a resumption, so queryAssociate reuses
        // this continuation's saved state. For example, label 1 becomes 0x80000001.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.queryAssociate(null, null, this);
    }

    public final RemoteSearchRepo owner;
}
