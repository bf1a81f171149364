/*
 * Pages the rows of one Room query by offset and maps each row to an AiHistoryItem. The first load
 * registers an invalidation observer on the given tables, so any later change to them invalidates
 * this source and the pager must create a new one. Each load counts the query's rows and reads one
 * page inside a single transaction, so the count and the rows agree. countItems and queryRows both
 * wrap the query's SQL as a subquery and copy its bound arguments.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class RoomTransactionRunner extends PagingSource<Integer, Object> {

    public final RoomSQLiteQuery query;
    public final RoomDatabase db;
    /**
     * Row count from the most recent load, or -1 until the first load has counted.
     */
    public final AtomicInteger itemCount;
    public final InvalidationTracker.Observer observer;
    /**
     * Ensures the observer is registered once per source, however many loads run.
     */
    public final AtomicBoolean observerRegistered = new AtomicBoolean(false);

    public RoomTransactionRunner(RoomSQLiteQuery query, RoomDatabase db, String... tables) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.query = query;
        this.db = db;
        this.itemCount = new AtomicInteger(-1);
        // Watches the given tables and invalidates this source when they change (registered on the
        // first load).
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                invalidate();
            }
        };
    }

    /**
     * Expects a cursor positioned before its first row, with columns in a fixed order: longs at 0
     * and 2, and nullable strings at 1 and 3 through 9.
     */
    public static ArrayList readItems(Cursor cursor) {
        String col1;
        String col3;
        String col4;
        String col5;
        String col6;
        String col7;
        String col8;
        String col9;
        // Sized from the cursor's row count so the list does not grow while reading.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            if (cursor.isNull(1)) {
                col1 = null;
            } else {
                col1 = cursor.getString(1);
            }
            long col2 = cursor.getLong(2);
            if (cursor.isNull(3)) {
                col3 = null;
            } else {
                col3 = cursor.getString(3);
            }
            if (cursor.isNull(4)) {
                col4 = null;
            } else {
                col4 = cursor.getString(4);
            }
            if (cursor.isNull(5)) {
                col5 = null;
            } else {
                col5 = cursor.getString(5);
            }
            if (cursor.isNull(6)) {
                col6 = null;
            } else {
                col6 = cursor.getString(6);
            }
            if (cursor.isNull(7)) {
                col7 = null;
            } else {
                col7 = cursor.getString(7);
            }
            if (cursor.isNull(8)) {
                col8 = null;
            } else {
                col8 = cursor.getString(8);
            }
            if (cursor.isNull(9)) {
                col9 = null;
            } else {
                col9 = cursor.getString(9);
            }
            arrayList.add(new AiHistoryItem(id, col1, col2, col3, col4, col5, col6, col7, col8, col9));
        }
        return arrayList;
    }

    /**
     * Returning true lets the pager jump to distant positions with a refresh instead of loading
     * page by page.
     */
    @Override
    public final boolean getJumpingSupported() {
        return true;
    }

    @Override
    public final Integer getRefreshKey(PagingState<Integer, Object> state) {
        // Centers the refresh on the anchor. Anchor 37 with page size 20 gives offset 27, and
        // anchor 5 clamps to 0. No anchor gives null, which loadPage treats as offset 0.
        Integer num = state.getAnchorPosition();
        if (num != null) {
            return Integer.valueOf(Math.max(0, num.intValue() - (state.getConfig().pageSize / 2)));
        }
        return null;
    }

    /**
     * Loads one page by limit and offset over the query (the count and the rows in one
     * transaction). The key is the offset of the page's first row.
     */
    @Override
    public final Object load(PagingSource.LoadParams<Integer> params, Continuation<? super PagingSource.LoadResult<Integer, Object>> continuation) {
        if (this.observerRegistered.compareAndSet(false, true)) {
            // The tracker holds a weak observer, so registration does not keep this source alive.
            this.db.getInvalidationTracker().addWeakObserver(this.observer);
        }
        // Once invalidated, a load returns Invalid without touching the database.
        if (getInvalid()) {
            return new PagingSource.LoadResult.Invalid<Integer, Object>();
        }
        return this.db.runInTransaction(() -> loadPage(params));
    }

    public final PagingSource.LoadResult<Integer, Object> loadPage(PagingSource.LoadParams<Integer> params) {
        int count = countItems();
        this.itemCount.set(count);
        Integer key = params.getKey();
        int limit = params.getLoadSize();
        int offset = key == null ? 0 : key.intValue();
        // Key 30 with load size 20 reads offsets 10 to 29. Key 15 shrinks the page to 15 rows from
        // offset 0, and key 0 gives limit 0 and an empty page.
        if (params instanceof PagingSource.LoadParams.Prepend) {
            // A prepend reads the rows just before the key.
            if (offset < limit) {
                limit = offset;
                offset = 0;
            } else {
                offset -= limit;
            }
        } else if (params instanceof PagingSource.LoadParams.Refresh && offset >= count) {
            // A refresh past the end shows the last page.
            offset = Math.max(0, count - limit);
        }
        // For a refresh, key 100 with 45 rows and load size 20 starts at offset 25. A limit of
        // zero or less skips the query and returns an empty page.
        List<Object> data = limit <= 0 ? new ArrayList<>() : queryRows(limit, offset);
        int nextPos = offset + data.size();
        // prevKey is the page's own offset because a prepend from key k reads the rows before k.
        // It is null at offset 0 or for an empty page.
        Integer prevKey = data.isEmpty() || offset <= 0 ? null : Integer.valueOf(offset);
        // Paging stops when the page is short or reaches the count. Offset 25 with 20 rows and a
        // count of 45 gives nextPos 45, so nextKey is null and itemsAfter is 0.
        Integer nextKey = data.isEmpty() || data.size() < limit || nextPos >= count ? null : Integer.valueOf(nextPos);
        return new PagingSource.LoadResult.Page<Integer, Object>(data, prevKey, nextKey, offset, Math.max(0, count - nextPos));
    }

    public final int countItems() {
        // Counting over the query as a subquery applies all of its filters and joins; a cursor
        // with no row yields 0.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + this.query.getSql() + " )", this.query.getArgCount());
        countQuery.copyArgumentsFrom(this.query);
        Cursor cursor = this.db.query(countQuery);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws.
            cursor.close();
            countQuery.release();
        }
    }

    public final List<Object> queryRows(int limit, int offset) {
        // Limit and offset are written into the SQL as integers, while the original arguments are
        // copied into the acquired statement's slots.
        RoomSQLiteQuery rowsQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( " + this.query.getSql() + " ) LIMIT " + limit + " OFFSET " + offset, this.query.getArgCount());
        rowsQuery.copyArgumentsFrom(this.query);
        Cursor cursor = this.db.query(rowsQuery);
        try {
            return readItems(cursor);
        } finally {
            cursor.close();
            rowsQuery.release();
        }
    }
}
