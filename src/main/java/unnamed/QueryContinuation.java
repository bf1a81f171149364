/*
 * Holds the suspended state of AppRecoCache.loadQuery: the saved query, the last resumed result
 * and the state label.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public Query query;
    public Object result;
    public int label;
    public final AppRecoCache cache;

    public QueryContinuation(AppRecoCache appRecoCache, Continuation continuation2) {
        super(continuation2);
        this.cache = appRecoCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so loadQuery reuses this
        // continuation and its saved fields rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.cache.loadQuery(null, this);
    }
}
