package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Paging source over a Room query; it reloads when the observed tables change.
 */
public final class RoomTransactionRunner extends jp6 {

    public final RoomSQLiteQuery query;
    public final RoomDatabase db;
    public final AtomicInteger itemCount;
    public final op4 observer;

    public RoomTransactionRunner(RoomSQLiteQuery query, RoomDatabase db, String... tables) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.query = query;
        this.db = db;
        // -1 marks the item count as not yet known.
        this.itemCount = new AtomicInteger(-1);
        // Watches the given tables and runs the ConfigTask when they change.
        this.observer = new op4(tables, new ConfigTask(this, 5));
    }

    // Runs the load in a database transaction, on the caller's transaction dispatcher when one is bound
    public static final Object loadInTransaction(RoomTransactionRunner runner, dp6 params, Continuation continuation) {
        xi1 dispatcher;
        runner.getClass();
        v95 task = new v95(runner, params, null);
        RoomDatabase database = runner.db;
        xq7 transactionRunner = new xq7(database, task, null);
        ie9 element = (ie9) continuation.getContext().get(ie9.c);
        if (element == null) {
            dispatcher = null;
        } else {
            dispatcher = element.a;
        }
        if (dispatcher != null) {
            return CoroutineLauncher.withContextImpl(continuation, dispatcher, transactionRunner);
        }
        CoroutineContext context = continuation.getContext();
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        try {
            database.getTransactionExecutor().execute(new wq7(context, cancellableContinuation, database, transactionRunner));
        } catch (RejectedExecutionException e) {
            // A rejected submission cancels the continuation, so the caller gets an exception
            // instead of hanging.
            cancellableContinuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return result;
    }

    /**
     * Columns are read by fixed position 0 to 9, so they must match the query's projection order.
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
        // Presized to the row count; the loop starts from the cursor's current position.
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

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final Object b(kp6 state) {
        Integer num = state.b;
        if (num != null) {
            // Refresh key sits half a page before the anchor, clamped at 0; for example anchor 30
            // with page size 20 gives 20.
            return Integer.valueOf(Math.max(0, num.intValue() - (state.c.d / 2)));
        }
        return null;
    }

    @Override
    public final Object c(dp6 params, Continuation continuation) {
        // Runs the load on the database's query dispatcher.
        return CoroutineLauncher.withContextImpl(continuation, w7b.P(this.db), new w95(this, params, null));
    }
}
