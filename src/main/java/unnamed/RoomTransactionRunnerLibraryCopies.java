package unnamed;

import java.util.concurrent.RejectedExecutionException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of
 * RoomTransactionRunner, unchanged, a Room limit/offset paging source whose decompiled body copied Room's and
 * paging's internals (withTransaction's dispatcher lookup, the PagingSource base jp6 and its
 * state/params kp6/dp6 under shrunk names). RoomTransactionRunner now extends paging's PagingSource
 * and loads through RoomDatabase.runInTransaction; these copies have no callers.
 */
public abstract class RoomTransactionRunnerLibraryCopies {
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
