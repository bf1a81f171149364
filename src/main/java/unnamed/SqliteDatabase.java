/*
 * Declares the database operations used here: transaction control, raw and prepared SQL, and
 * cursor queries with optional cancellation. It also offers open-state and WAL checks. Closing
 * comes from Closeable.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    boolean isInTransaction();

    boolean isWalEnabled();

    void beginTransaction();

    Cursor runQuery(SqlQuery query);

    boolean isOpen();

    void execute(String sql);

    SupportSQLiteStatement prepare(String sql);

    Cursor query(String sql);

    void markSuccessful();

    Cursor runCancellableQuery(SqlQuery query, CancellationSignal signal);

    void endTransaction();

    void beginNonExclusiveTransaction();

}
