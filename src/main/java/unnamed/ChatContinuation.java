/*
 * Continuation object for a suspended AisoResultViewModel.startSearch call, holding fields that
 * the resumed search can read back.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ChatReq;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public AisoResultViewModel owner;
    public AiSoQueryWord session;
    public ChatReq request;
    public long timestamp;
    public final AisoResultViewModel scope;

    public ChatContinuation(AisoResultViewModel scope, Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit set on labelState, together with passing this continuation back, lets the
        // re-entered startSearch tell a resume apart from a fresh call.
        this.labelState |= 0x80000000;
        return AisoResultViewModel.startSearch(this.scope, null, this);
    }
}
