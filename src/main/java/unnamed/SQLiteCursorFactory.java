/*
 * Four-argument callback that builds an SQLiteCursor. It wraps the query in an SqlProgram and
 * passes it to the stored SqlQuery before creating the cursor from the driver, table name and
 * query.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import kotlin.jvm.internal.Lambda;

public final class SQLiteCursorFactory extends Lambda implements Combiner {
    public final SqlQuery listener;

    public SQLiteCursorFactory(SqlQuery query) {
        super(4);
        listener = query;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
        String str = (String) obj3;
        SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
        // A null query throws before anything is wrapped or applied.
        NullSafety.throwIfNull(sQLiteQuery);
        SqlProgram program = new SqlProgram(sQLiteQuery);
        this.listener.apply(program);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }

}
