package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;

/**
 * Coroutine body that starts the Google ad manager and passes in a callback that carries the
 * repository, query and result sink.
 */
public final class QueryLaunchCoroutine extends rt8 implements u33 {
    public final Query $query;
    public final SearchAdCardProvider $repository;
    public final AdResult $sink;

    public QueryLaunchCoroutine(SearchAdCardProvider searchAdCardProvider, Query query, AdResult adResult, ui1 continuation2) {
        super(2, continuation2);
        this.$repository = searchAdCardProvider;
        this.$query = query;
        this.$sink = adResult;
    }

    @Override
    public final ui1 create(Object obj, ui1 continuation2) {
        QueryLaunchCoroutine queryLaunchCoroutine = new QueryLaunchCoroutine(this.$repository, this.$query, this.$sink, continuation2);
        return queryLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QueryLaunchCoroutine queryLaunchCoroutine = (QueryLaunchCoroutine) create((fk1) obj, (ui1) obj2);
        wl9 unit = wl9.a;
        // The body is run directly and the result is discarded; invoke always returns Unit.
        queryLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This call handles the incoming result before any work starts; there are no suspension
        // points after it.
        pq0.V(obj);
        GoogleAdManager.init(AppContextHolder.getAppContext(), new SearchUiLambda(6, this.$repository, this.$query, this.$sink));
        return wl9.a;
    }
}
