/*
 * Stores and reads user-profile values by key in the up_cache table of a Room database. Rows go in
 * through the insertion adapter's INSERT OR REPLACE, so a row that conflicts is replaced.
 * queryByKey reads one value back, and clear empties the table in one transaction. Each query is
 * released, and each cursor or statement is closed, in finally blocks even when the call throws.
 */
package unnamed;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO of the AI database's up_cache table (user-profile values by key), built by AiDatabase_Impl.
 */
public final class PowerDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<UserProfileCache> insertionAdapter;

    public PowerDao(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<UserProfileCache>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `up_cache` (`key`,`value`,`update_time`,`ext_1`,`ext_2`,`ext_3`,`ext_4`,`ext_5`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserProfileCache entity) {
                statement.bindString(1, entity.key);
                // A null value is stored as an empty string, so queryByKey later returns "" rather
                // than null for it.
                statement.bindString(2, entity.value == null ? "" : entity.value);
                statement.bindLong(3, entity.updateTime);
                statement.bindString(4, entity.ext1);
                statement.bindString(5, entity.ext2);
                statement.bindString(6, entity.ext3);
                statement.bindString(7, entity.ext4);
                statement.bindString(8, entity.ext5);
            }
        };
    }

    public String queryByKey(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT value FROM up_cache WHERE `key` = ?", 1);
        // SQL's `key = NULL` matches no row, so a null key always yields null.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        try {
            // Only the first row is read; no row, or a NULL value, gives null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void clear() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = db.compileStatement("DELETE FROM up_cache");
        // endTransaction in finally rolls the delete back if executeUpdateDelete throws before
        // setTransactionSuccessful.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
