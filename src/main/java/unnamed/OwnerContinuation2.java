/*
 * Coroutine continuation for OwnerSupplier.resolve; its fields hold that method's locals and the
 * resumed result across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation2 extends ContinuationImpl {
    public SavedState savedFirst;
    public Object savedResult;
    public SavedState savedSecond;
    public Function0 savedThird;
    public OwnerSupplier savedOwner;
    public int savedIndex;
    public int label;
    public final OwnerSupplier outer;

    public OwnerContinuation2(OwnerSupplier this$0, Continuation completion) {
        super(completion);
        this.outer = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolve(null, null, 0, null, this);
    }
}
