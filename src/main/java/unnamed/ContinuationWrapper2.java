/*
 * Holds the coroutine state for LocalRepository.searchAiLocalData, which is the resumed result and
 * the label. When resumed, it calls that method again and passes itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public final LocalRepository repository;
    public Object result;
    public int label;

    public ContinuationWrapper2(LocalRepository localRepository, Continuation continuation) {
        super(continuation);
        this.repository = localRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells searchAiLocalData that it is being resumed, not
        // called fresh. The other arguments are passed as null, null and 0.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchAiLocalData(null, null, 0L, this);
    }
}
