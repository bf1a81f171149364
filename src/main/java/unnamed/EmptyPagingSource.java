package unnamed;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

/**
 * Paging source that always yields one page with no items and no neighbouring keys.
 */
public final class EmptyPagingSource extends RequestHandler2 {
    @Override // unnamed.RequestHandler2
    public final Object load(ValueHolder valueHolder, Continuation continuation) {
        return new LoadResultPage(EmptyList.INSTANCE, null, null, 0, 0);
    }

    @Override // unnamed.RequestHandler2
    public final Object getRefreshKey(PageResult pageResult) {
        // Null refresh key, so a refresh always starts from the initial load.
        return null;
    }
}
