/*
 * A continuation frame for AisoResultViewModel.processSearchResult. Its fields keep that call's
 * query, request, session data and preprocessing response while it is suspended, and invokeSuspend
 * resumes the call.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.ChatReq;
import com.hihonor.search.feature.aiso.data.model.PreProcessResp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation2 extends ContinuationImpl {
    public int step;
    public boolean finished;
    public String query;
    public ChatReq request;
    public String sessionId;
    public SessionState sessionState;
    public PreProcessResp preResponse;
    public AisoResultViewModel bridge;
    public Object result;
    public int stateFlags;
    public final AisoResultViewModel repository;

    public ChatContinuation2(AisoResultViewModel aisoResultViewModel, Continuation continuation) {
        super(continuation);
        this.repository = aisoResultViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateFlags and stores the resumed value in result, then re-enters
        // processSearchResult with this same frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.processSearchResult(null, null, null, false, this);
    }
}
