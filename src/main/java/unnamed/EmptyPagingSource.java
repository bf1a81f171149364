/*
 * PagingSource that never yields data: every load returns an empty page, and no refresh key is
 * ever offered.
 */
package unnamed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class EmptyPagingSource extends PagingSource<Object, Object> {
    @Override // androidx.paging.PagingSource
    public final Object load(PagingSource.LoadParams<Object> params, Continuation<? super PagingSource.LoadResult<Object, Object>> continuation) {
        // Null previous and next keys tell paging there are no more pages in either direction, and
        // both item counts around the page are zero.
        return new PagingSource.LoadResult.Page<Object, Object>(EmptyList.INSTANCE, null, null, 0, 0);
    }

    @Override // androidx.paging.PagingSource
    public final Object getRefreshKey(PagingState<Object, Object> pageResult) {
        return null;
    }
}
