package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation6 extends ContinuationImpl {
    public LocalAiProcessor searchRepository;
    public String searchText;
    public Query query;
    public boolean isRetry;
    public Object result;
    public int resumeState;
    public final LocalAiProcessor owner;

    public SearchContinuation6(LocalAiProcessor owner, Continuation frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks resumeState for checkCrossAiAuth, and the resumed value is handed
        // over through the result field.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkCrossAiAuth(null, null, null, null, null, false, this);
    }
}
