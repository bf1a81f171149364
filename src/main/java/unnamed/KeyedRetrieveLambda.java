/*
 * A deferred lookup. Each invoke asks factory for the header keyed by key, then returns
 * AnalyticsHolder.resolve applied to store, that header and extras. Nothing is cached, so repeated
 * invokes repeat both calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyedRetrieveLambda extends Lambda implements Function0 {
    public final SearchListener extras;
    public final ListDataSource factory;
    public final SearchListener key;
    public final ResolverState store;

    public KeyedRetrieveLambda(ResolverState resolverState, ListDataSource listDataSource, SearchListener searchListener, SearchListener searchListener2) {
        super(0);
        this.store = resolverState;
        this.factory = listDataSource;
        this.key = searchListener;
        this.extras = searchListener2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ListSize size = this.factory.getHeader(this.key);
        SearchListener searchListener = this.extras;
        return AnalyticsHolder.resolve(this.store, size, searchListener);
    }
}
