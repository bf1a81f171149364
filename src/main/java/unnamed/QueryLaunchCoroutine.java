/*
 * Coroutine body bound to a query: it initialises GoogleAdManager with a SearchUiLambda callback
 * that carries the repository, the query and the result sink.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class QueryLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Query $query;
    public final SearchAdCardProvider $repository;
    public final ContentCombineData $sink;

    public QueryLaunchCoroutine(SearchAdCardProvider searchAdCardProvider, Query query, ContentCombineData adResult, Continuation continuation2) {
        super(2, continuation2);
        this.$repository = searchAdCardProvider;
        this.$query = query;
        this.$sink = adResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        QueryLaunchCoroutine queryLaunchCoroutine = new QueryLaunchCoroutine(this.$repository, this.$query, this.$sink, continuation2);
        return queryLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QueryLaunchCoroutine queryLaunchCoroutine = (QueryLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        queryLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any ad setup runs.
        ResultKt.throwOnFailure(obj);
        GoogleAdManager.init(AppContextHolder2.getAppContext(), new SearchUiLambda(6, this.$repository, this.$query, this.$sink));
        return Unit.INSTANCE;
    }
}
