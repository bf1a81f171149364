/*
 * Coroutine body that decides whether a cached ad result, a ContentCombineData, can be reused for
 * the current query, and if so starts the ad card request. create copies the query and provider
 * into a fresh instance that holds the argument in value, and invoke builds one and runs it at
 * once. invokeSuspend has no suspension point, so it always returns its Boolean directly.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class QueryResultCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Query query;

    public final SearchAdCardProvider searchController;

    /**
     * Argument captured by create; invokeSuspend reads it as the ContentCombineData being checked.
     */
    public Object value;

    public QueryResultCheckSuspend(Query query, SearchAdCardProvider adBannerControllerCenter, Continuation continuation) {
        // Arity 2: the argument plus the continuation.
        super(2, continuation);
        this.query = query;
        this.searchController = adBannerControllerCenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QueryResultCheckSuspend anonymousSuspendLambda = new QueryResultCheckSuspend(this.query, this.searchController, continuation);
        anonymousSuspendLambda.value = obj;
        return anonymousSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryResultCheckSuspend) create((ContentCombineData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        ContentCombineData adResultHeadForReusing = (ContentCombineData) this.value;
        LogUtils companion = LogUtils.INSTANCE;
        Query query = this.query;
        long currentReqNo = query.reqNo;
        SearchAdCardProvider provider = this.searchController;
        long latestReqNo = ((Query) provider.getResultViewModel().query.state.getValue()).reqNo;
        long adReqNo = adResultHeadForReusing.query.reqNo;
        // A different request, or a canReuse that is null or false, counts as not reusable; either
        // returns false without starting any request.
        if (!provider.isSameRequest(query, adResultHeadForReusing) || !Intrinsics.areEqual(adResultHeadForReusing.canReuse, Boolean.TRUE)) {
            return Boolean.FALSE;
        }
        provider.executeAdCardRequest(query);
        // Example: a query reqNo of 7 against a cached reqNo of 5 gives true, while 4 against 5
        // gives false. In both cases the request has already been started.
        return query.reqNo >= adResultHeadForReusing.query.reqNo;
    }
}
