/*
 * Kotlin coroutine continuation for HotSearchViewHolder3.requestClickReport that holds its saved
 * locals between suspensions. On resume, invokeSuspend stores the result, sets the sign bit of
 * label to mark a resumed call, and re-enters requestClickReport with placeholder arguments and
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchTagContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HotSearchViewHolder3 tempOwner;
    public int savedIndex;
    public int savedCount;
    public final HotSearchViewHolder3 owner;

    public FetchTagContinuation(HotSearchViewHolder3 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestClickReport(0, null, false, this);
    }
}
