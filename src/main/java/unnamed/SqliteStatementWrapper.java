/*
 * Adapts an SQLiteStatement to SupportSQLiteStatement. The superclass receives the same statement.
 * insert and updateOrDelete run it directly, returning the new row ID or the count of affected
 * rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class SqliteStatementWrapper extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final long insert() {
        return this.statement.executeInsert();
    }

    @Override // androidx.sqlite.db.SupportSQLiteStatement
    public final int updateOrDelete() {
        return this.statement.executeUpdateDelete();
    }
}
