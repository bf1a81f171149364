package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation6 extends ContinuationImpl {
    public AbstractLocalAiProcessor searchRepository;
    public String searchText;
    public Query query;
    public boolean isRetry;
    public Object result;
    public int resumeState;
    public final AbstractLocalAiProcessor owner;

    public SearchContinuation6(AbstractLocalAiProcessor owner, Continuation frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks resumeState for checkCrossAi, and the resumed value is handed
        // over through the result field.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.checkCrossAi(null, null, null, null, null, false, this);
    }
}
