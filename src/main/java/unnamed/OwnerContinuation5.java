/*
 * Keeps the state of a suspended AiResultHandler.collectPassedUrls call: the saved locals, the
 * last result and the resume label. On resume it passes itself back into that method.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation5 extends ContinuationImpl {
    public AiResultHandler handler;
    public PowerByResp powerByResp;
    public SpilledValue spilledValue;
    public SpilledState spilledState;
    public Object result;
    public int label;
    public final AiResultHandler owner;

    public OwnerContinuation5(AiResultHandler aiResultHandler, Continuation continuation) {
        super(continuation);
        this.owner = aiResultHandler;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Setting the sign bit of label tells collectPassedUrls that it is being resumed with this
        // object, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectPassedUrls(null, this);
    }
}
