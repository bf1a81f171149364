/*
 * Suspension frame for HnAppMarketSdkApi.getAppState that holds its saved locals, the last result
 * and a label. Resuming stores the result, sets label's sign bit and calls getAppState again with
 * null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetValueContinuation extends ContinuationImpl {
    public HnAppMarketSdkApi state;
    public String source;
    public String tag;
    public Object result;
    public int label;
    public final HnAppMarketSdkApi owner;

    public SetValueContinuation(HnAppMarketSdkApi hnAppMarketSdkApi, Continuation continuation) {
        super(continuation);
        owner = hnAppMarketSdkApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.getAppState(null, null, this);
    }
}
