/*
 * Continuation frame that, on resume, stores the resumed value in result, sets the highest bit of
 * labelBits and hands itself back to its Mapper's execute. The saved fields are public slots that
 * this class itself never reads or writes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {

    public SuspendLambdaState(Mapper mapper, Continuation completion) {
        super(completion);
        this.owner = mapper;
    }

    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public SuspendedItem savedItem;
    public Object result;
    public int labelBits;
    public final Mapper owner;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR keeps the lower bits, so 1 becomes 0x80000001, and a second resume leaves the value
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }

}
