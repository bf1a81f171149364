/*
 * Continuation state for a suspending RemoteSearchRepo.getTagItemByType call. Its fields keep
 * spilled locals, the last result and the resume label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotSearchContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;

    public final RemoteSearchRepo repo;

    public HotSearchContinuation(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.repo = remoteSearchRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the label, so getTagItemByType recognises a resume of this
        // continuation. It then reads its state from these fields rather than from the null and
        // zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repo.getTagItemByType(null, 0, 0, 0, null, null, null, false, this);
    }
}
