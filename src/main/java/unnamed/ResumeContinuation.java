/*
 * Keeps the state of a suspended getConfigData call on RemoteSearchRepo: the spilled fields keep
 * locals across a suspension, and label records the resume point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public long spilledTime;
    public RemoteSearchRepo spilledRepo;

    public String spilledFirst;
    public int label;
    public String spilledSecond;

    public String spilledThird;

    public final RemoteSearchRepo owner;

    public ResumeContinuation(RemoteSearchRepo remoteSearchRepo, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = remoteSearchRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call before getConfigData is entered again
        // with this object and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getConfigData(null, null, this);
    }
}
