/*
 * Suspend state for AppSearchHelper.getRecommendHotList, whose fields keep values across
 * suspension points. invokeSuspend saves the resumed result and sets the top bit of label, the
 * usual Kotlin resume marker. It then re-enters getRecommendHotList with a null first argument and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation20 extends ContinuationImpl {
    public int label;
    public long savedLong;
    public String savedString;
    public ValueHolder2 first;
    public ValueHolder2 second;
    public ValueHolder2 third;
    public IntHolder firstInt;
    public IntHolder secondInt;
    public ValueHolder2 fourth;
    public Object result;
    public final AppSearchHelper this$0;

    public SuspendContinuation20(AppSearchHelper appSearchHelper, Continuation continuation2) {
        super(continuation2);
        this.this$0 = appSearchHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRecommendHotList(null, this);
    }
}
