/*
 * Resume frame that stores the resumed value, marks itself as resumed, and re-enters
 * HashCombiner.runStep with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public HashCombiner L$0;
    public Object result;
    public int resumeLabel;
    public final HashCombiner this$0;

    public SuspendResumeState(HashCombiner hashCombiner, Continuation continuation2) {
        super(continuation2);
        this.this$0 = hashCombiner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit flags the frame as resumed while the label stays in the low bits:
        // label 1 becomes 0x80000001.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.runStep(this);
    }
}
