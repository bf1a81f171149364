/*
 * Holds the state of a suspended AisoRequestHandler.process call. Its fields keep the request,
 * flows, flags and response across suspension points. When resumed, it records the result, marks
 * itself and re-enters process.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ChatReq;
import com.hihonor.search.feature.aiso.data.model.PreProcessResp;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreProcessContinuation extends ContinuationImpl {
    public ChatReq chatReq;
    public ValueHolder2 inputFlow;
    public boolean isFinished;
    public ValueHolder2 outputFlow;
    public Object pendingInput;
    public Object result;
    public PreProcessResp preProcessResp;
    public int stateFlags;
    public Serializable responseBody;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.stateFlags |= Integer.MIN_VALUE;
        // Re-enters process with this continuation. The other arguments are null or false on this
        // path, so the state process needs must come from this object's fields.
        return AisoRequestHandler.process(null, null, null, null, null, false, this);
    }

    public PreProcessContinuation(Continuation continuation) {
        super(continuation);
    }
}
