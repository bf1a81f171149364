/*
 * Runs a Room query and returns column 0 of its first row as a string, or null when there are no
 * rows or that cell is null. The cursor is closed and the statement released in a finally block,
 * so both happen even when reading throws. Tracing hooks wrap both call and callInternal.
 */
package unnamed;

import android.database.Cursor;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

public final class FirstStringCallable implements Callable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final RoomSQLiteQuery val$_statement;
    final QueryDaoImpl this$0;

    public FirstStringCallable(QueryDaoImpl queryDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.this$0 = queryDaoImpl;
        this.val$_statement = roomSqlQuery;
    }

    @Override
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        String callInternal = callInternal();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return callInternal;
    }

    public String callInternal() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        String str = null;
        Cursor runQuery = ImageUtils2.runQuery(this.this$0.database, this.val$_statement);
        try {
            if (runQuery.moveToFirst()) {
                if (!runQuery.isNull(0)) {
                    str = runQuery.getString(0);
                }
            }
            return str;
        } finally {
            runQuery.close();
            // Releasing hands the statement back to Room, so this callable is meant to run only
            // once.
            this.val$_statement.release();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
