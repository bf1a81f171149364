/*
 * Stores and reads rows of the SQLite table business_db0 through a Room database, using a single
 * BusinessRecord model for every row. There are one insert, two deletes that bind values into
 * pooled shared statements, and six lookups that each return at most one row. Every operation
 * first asserts that the thread is not inside a Room suspending transaction, then does its work
 * between beginTransaction and endTransaction, and frees any statement, cursor or query object in
 * finally blocks. The six lookups share one mapping routine: they resolve all 27 column indexes by
 * name, read the first row if there is one, keep SQL NULL as Java null for nullable columns, and
 * return null when nothing matches. Every method reads the helpers that the one-argument
 * constructor stores in untyped fields and casts them at each use, so that constructor has to run
 * first.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.framework.common.Logger;
import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.framework.network.grs.IQueryUrlsCallBack;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.BusinessDatabase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Wraps one Room database. Its helpers are kept as Object fields and cast to RoomDatabase,
 * SharedSQLiteStatement or EntityInsertionAdapter at the point of use, so a wrongly typed helper
 * only shows up as a ClassCastException when a method runs. All methods are synchronous and block
 * the calling thread until the database work and its transaction are finished.
 */
public final class BusinessRecordDao {
    /**
     * The database that each method casts to RoomDatabase for its transaction calls and queries.
     * The constructor passes this same instance to every helper, so the statements and this DAO
     * always work on one connection pool.
     */
    public Object database;
    /**
     * Created once in the constructor and reused by every insert call. Because the adapter is
     * shared, concurrent inserts go through the same Room helper rather than each building its own
     * statement.
     */
    public Object cacheHelper;
    public Object callback;
    /**
     * Despite its name, this holds the shared statement that deleteById acquires, binds an id into
     * and releases on each call.
     */
    public Object context;
    public Object baseInfo;
    /**
     * Holds the shared statement that deleteByKey acquires, binds two values into and releases on
     * each call.
     */
    public Object statementPool;

    /**
     * Builds every helper eagerly from the given database, so the methods need no lazy setup. Each
     * helper is a separate new object, so the two delete methods never contend for the same
     * statement holder.
     */
    public BusinessRecordDao(BusinessDatabase database) {
        this.database = database;
        // insert later calls insertAndReturnId on this adapter, through the EntityInsertionAdapter cast.
        cacheHelper = new InsertAdapter(this, database, 12);
        callback = new EntityAdapter(this, database, 4);
        // deleteById reads this helper and no other.
        context = new DbComponentFactory(database, 0);
        baseInfo = new DbComponentFactory(database, 1);
        // deleteByKey reads this helper and no other.
        statementPool = new DbComponentFactory(database, 2);
    }

    /**
     * Deletes by binding one 64-bit value into the shared statement and running it in a
     * transaction of its own. Nothing is returned: the affected-row count from executeUpdateDelete
     * is dropped, so the caller cannot tell a deleted row from a miss.
     */
    public final void deleteById(final long id) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and is handed back in the
        // outermost finally, so it is released even if beginTransaction or the delete throws.
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.context).acquire();
        // Parameter indexes start at 1 in SQLite. An id of 7 is bound as the integer 7 at the
        // first placeholder, whatever SQL the shared statement holds.
        statement.bindLong(1, id);
        // This outer try exists only to guarantee release. The inner try pairs every
        // beginTransaction with an endTransaction.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            // setTransactionSuccessful is reached only if the delete returns normally. If the
            // delete throws, endTransaction still runs without it, and the change is rolled back.
            try {
                // Matching zero rows is not an error here. The call simply completes and the
                // transaction commits an empty change.
                statement.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.context).release(statement);
        }
    }

    /**
     * Same shape as deleteById but with two bound values. The first may be null and is bound as
     * SQL NULL. The second is bound as a string with no null check, so callers must pass a
     * non-null subKey.
     */
    public final void deleteByKey(final String key, final String subKey) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // Uses statementPool rather than the statement behind deleteById, so the two deletes each
        // keep their own compiled statement.
        final SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.statementPool).acquire();
        // bindString on an Android SQLite statement does not accept a null value, so a null key is
        // turned into an explicit SQL NULL binding here.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // The second placeholder always gets a string. Unlike key above, there is no branch for
        // null.
        statement.bindString(2, subKey);
        // The outer finally releases statementPool's statement on every path, including when the
        // transaction fails to start.
        try {
            ((RoomDatabase) this.database).beginTransaction();
            // The commit depends on reaching setTransactionSuccessful. Any exception from the
            // delete skips it, and endTransaction then rolls back.
            try {
                // The row count is not returned. Deleting nothing and deleting several rows look
                // the same to the caller.
                statement.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.statementPool).release(statement);
        }
    }

    /**
     * Inserts one record in its own transaction and returns the id from the shared insertion
     * adapter. The record is passed through as is, and the adapter does the column binding.
     */
    public final long insert(final BusinessRecord businessRecord) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and the finally block's
        // endTransaction rolls the insert back, so no partial row stays behind.
        try {
            // The id is taken from the adapter's executeInsert result before the transaction ends.
            // When no outer transaction is open, the row is committed only once the finally block
            // runs endTransaction.
            final long insertAndReturnId = ((EntityInsertionAdapter) this.cacheHelper).insertAndReturnId(businessRecord);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            // The returned value is already computed here. The finally block still ends the
            // transaction before control reaches the caller, and an exception there would replace
            // this return.
            return insertAndReturnId;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Returns one row whose req_chance is 1, or null when none exists. It is the only lookup here
     * that filters on 1 rather than 2, and the only one without bound parameters.
     */
    public final BusinessRecord queryFirstUnhandled() {
        // The second argument to acquire equals the number of ? placeholders, here 0.
        // With no ORDER BY, SQLite decides which row comes back when several match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_db0 where req_chance=1 limit 1", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // The read runs inside a transaction just like the writes. The transaction is marked
        // successful before returning even though nothing changed.
        try {
            // false asks Room not to copy the cursor into memory first, and null means no
            // cancellation signal, so the query cannot be cancelled from outside.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            // This inner finally runs before the outer one, so the cursor is closed and the query
            // released before the transaction ends.
            try {
                // Indexes are resolved before moveToFirst, so a missing column throws
                // IllegalArgumentException even when the result set is empty.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                // The five str_ columns are read by name like all the others, so their position in
                // the table does not matter, only their exact names.
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                // The int_ columns are read further down with getLong into Long, so their full
                // 64-bit range survives despite the names.
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Stays null unless a row is found, which is how an empty result becomes a null
                // return value.
                BusinessRecord businessRecord = null;
                // moveToFirst returns false on an empty cursor. The whole mapping block is then
                // skipped, and null is returned after a successful, empty transaction.
                if (cursor.moveToFirst()) {
                    // bid is read as a primitive long with no isNull check, so the code treats it
                    // as a column that is never null.
                    final long bid = cursor.getLong(bidIndex);
                    // pid is the only Integer read through a ternary. SQL NULL becomes Java null
                    // instead of the 0 a primitive would hold.
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    // Nullable text columns follow this pattern: check isNull, then either assign
                    // null or read the string. The same two-step repeats for every optional column
                    // below.
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    // classType, reqChance, urlIdx and tryCount are primitive ints read without
                    // isNull, so they are treated as non-nullable columns.
                    final int classType = cursor.getInt(classTypeIndex);
                    // The WHERE clause only lets through rows with req_chance equal to 1, so this
                    // field reads 1 for any record this method returns.
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    // happenTime keeps NULL as a null Long rather than 0, so callers can tell a
                    // missing time from a zero time.
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    // urlIdx is read as a plain int next to the nullable url string, with no null
                    // check of its own.
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    // nonceTime is optional, like nonce above it, and each is checked for NULL
                    // independently of the other.
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    // tryCount is a primitive int, so the constructor always receives a number for
                    // it, never null.
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    // gmtCreate follows the same Long-or-null pattern as happenTime and nonceTime.
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    // dataFrom is an unfiltered column in this method, so any string or NULL may
                    // come back.
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    // Each int_ column is boxed into a Long, so a stored NULL and a stored 0 stay
                    // distinct, as null and 0L.
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // The arguments are positional and follow the order in which the indexes were
                    // resolved. Several neighbours share a type (str1 to str5 are all String, int1
                    // to int5 all Long), so a reordering mistake would compile and silently swap
                    // values.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // Returns from inside the try. The inner finally closes the cursor and releases
                // the query, then the outer finally ends the transaction, all before the caller
                // sees the record.
                return businessRecord;
            } finally {
                // The cursor has to be closed before the query object is released, because that
                // object goes back to a shared pool.
                cursor.close();
                // After release, Room may hand this query object to another caller, so it must not
                // be bound or read again.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Looks up one row by bid. For example, a bidKey of 42 runs the filter bid=42 and returns that
     * row mapped into a BusinessRecord, or null if no row has that bid.
     */
    public final BusinessRecord queryByBid(final long bidKey) {
        // Unlike the other lookups, there is no req_chance condition here, so a row is found
        // whatever its req_chance holds.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from business_db0 where bid=? limit 1", 1);
        // The long is bound at the only placeholder, so the value reaches SQLite as an integer and
        // is never formatted into the SQL text.
        query.bindLong(1, bidKey);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The cursor is read directly, without an in-memory copy, and cannot be cancelled.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            try {
                // Column lookup by name happens before any row is read. A schema without one of
                // these names fails here rather than partway through mapping.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Null here is the not-found result callers receive.
                BusinessRecord businessRecord = null;
                // If bid is the table's key, at most one row can match, and limit 1 only caps
                // that.
                if (cursor.moveToFirst()) {
                    // The bid read back equals bidKey whenever a row is returned, since the filter
                    // compares them exactly.
                    final long bid = cursor.getLong(bidIndex);
                    // pid may still be null for a row found by bid, because this query does not
                    // filter on pid.
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    final int classType = cursor.getInt(classTypeIndex);
                    // reqChance is whatever the row holds, because this lookup does not constrain
                    // it.
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    // urlIdx, like the other primitive int fields, would silently become a number
                    // even if the column were empty in the database.
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    // tryCount is passed on as stored. This method does not change the stored
                    // count.
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    // int1 is read with getLong, so values beyond the int range are kept in full.
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // This is the same positional construction as in the other lookups. Adding a
                    // column means updating all six mapping blocks together.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // The record is returned only after the transaction has been marked successful.
                // The finally blocks then close the cursor, release the query and end the
                // transaction.
                return businessRecord;
            } finally {
                // The cursor is closed even when mapping throws, because this finally wraps the
                // whole read.
                cursor.close();
                // The query object is released only after the cursor is closed, as in the other
                // lookups.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Returns one row with req_chance 2 whose pid differs from excludedPid. In SQL, NULL != 7 is
     * not true, so for excludedPid 7 a row with a NULL pid is never returned, only rows with a
     * real pid other than 7.
     */
    public final BusinessRecord queryOtherPid(final int excludedPid) {
        // No ORDER BY is given, so when several rows qualify, SQLite's scan order decides which
        // one is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_db0 where req_chance=2 and pid!=? limit 1", 1);
        // The int parameter is widened to long for binding. For example, -1 is bound as -1L and
        // keeps its sign.
        query.bindLong(1, excludedPid);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The cursor comes straight from the database, with no in-memory copy and no
            // cancellation.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            try {
                // Every index is resolved before reading, exactly as in the other lookups, so a
                // missing column fails before any row is mapped.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Null is returned when every req_chance 2 row has pid equal to excludedPid or a
                // NULL pid.
                BusinessRecord businessRecord = null;
                // With limit 1 the cursor holds at most one row, so reading only the first row
                // loses nothing.
                if (cursor.moveToFirst()) {
                    final long bid = cursor.getLong(bidIndex);
                    // Thanks to the pid!=? filter, this Integer is never null for a returned row,
                    // although the code still checks.
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    final int classType = cursor.getInt(classTypeIndex);
                    // This field reads 2 here, set by the req_chance=2 filter.
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // The positional order matches the other lookups, so the same record shape
                    // comes back from every query.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // The return value is computed before the finally blocks release the resources and
                // end the transaction.
                return businessRecord;
            } finally {
                // The cursor is closed on every path, including when getColumnIndexOrThrow throws.
                cursor.close();
                // The query object goes back to Room's pool here and must not be used afterwards.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Returns one req_chance 2 row whose module_name equals moduleKey exactly. Rows with a NULL
     * module_name never match, because a NULL comparison is not true in SQL.
     */
    public final BusinessRecord queryByModule(final String moduleKey) {
        // Among several matching rows, the one returned depends on SQLite's scan order, since
        // there is no ORDER BY.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_db0 where req_chance=2 and module_name=? limit 1", 1);
        // The key is bound as text with no null check, so callers must pass a non-null moduleKey.
        query.bindString(1, moduleKey);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The read uses the same transaction-wrapped, uncopied cursor as the other lookups.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            try {
                // Resolving indexes first means a schema mismatch throws before any data is read.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Null comes back when no row has req_chance 2 together with this module name.
                BusinessRecord businessRecord = null;
                // At most one row can be in the cursor because of limit 1.
                if (cursor.moveToFirst()) {
                    final long bid = cursor.getLong(bidIndex);
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        // For a returned row this equals moduleKey, since the filter matched it
                        // exactly. The isNull branch is never taken in this method.
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    final int classType = cursor.getInt(classTypeIndex);
                    // This is always 2 for rows returned here.
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // The same positional argument order as in every other lookup.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // The inner finally blocks run before the caller receives this value.
                return businessRecord;
            } finally {
                // Closing the cursor comes first, as in the other lookups.
                cursor.close();
                // After release, this query object may be reused by Room for another caller.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Narrows queryByModule's filter with data_from. For moduleKey "a" and dataFromKey "b", only
     * req_chance 2 rows having both module_name "a" and data_from "b" can be returned.
     */
    public final BusinessRecord queryByModuleAndDataFrom(final String moduleKey, final String dataFromKey) {
        // Both conditions are joined with AND, so a row that matches only one of them is excluded.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_db0 where req_chance=2 and module_name=? and data_from=? limit 1", 2);
        // Parameters bind in the order the placeholders appear: module first, data source second.
        // Swapping these two lines would swap the filters without any error.
        query.bindString(1, moduleKey);
        // dataFromKey is bound as text with no null check, so callers must pass a non-null value.
        query.bindString(2, dataFromKey);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The cursor is opened inside the transaction begun just above.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            try {
                // Column indexes are looked up before reading, as in the other lookups.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Null means no row satisfied all three conditions.
                BusinessRecord businessRecord = null;
                // moveToFirst failing on an empty cursor skips the mapping and leaves the result
                // null.
                if (cursor.moveToFirst()) {
                    final long bid = cursor.getLong(bidIndex);
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        // This equals moduleKey for any row returned here.
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    final int classType = cursor.getInt(classTypeIndex);
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        // This equals dataFromKey for any row returned here, since the filter
                        // compared it exactly.
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // The argument order matches the index resolution order above.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // The successful-transaction mark comes before returning. Cleanup happens in the
                // finally blocks.
                return businessRecord;
            } finally {
                // The cursor is closed before the query is released.
                cursor.close();
                // The query object returns to the shared pool and must not be used again.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * The most specific lookup: req_chance 2 plus exact matches on module_name, data_from and
     * nonce. For ("a", "b", "n1"), a row with nonce "n2" and otherwise equal values is not
     * returned.
     */
    public final BusinessRecord queryByModuleDataFromNonce(final String moduleKey, final String dataFromKey, final String nonceKey) {
        // All four conditions are joined with AND, and limit 1 still caps the result at one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business_db0 where req_chance=2 and module_name=? and data_from=? and nonce=? limit 1", 3);
        // Bind positions 1 to 3 follow the placeholder order in the SQL, so the module, data
        // source and nonce have to stay in this sequence.
        query.bindString(1, moduleKey);
        query.bindString(2, dataFromKey);
        // nonceKey is bound as text with no null check, so a record with a NULL nonce can never be
        // found through this method.
        query.bindString(3, nonceKey);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The cursor is read inside the transaction opened just above.
            final Cursor cursor = DBUtil.query((RoomDatabase) this.database, query, false, null);
            try {
                // As in the other lookups, a missing column name throws before the cursor is
                // moved.
                final int bidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bid");
                final int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
                final int moduleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module_name");
                final int businessTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_type");
                final int classTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
                final int reqChanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "req_chance");
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_id");
                final int happenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "happen_time");
                final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                final int urlIdxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url_idx");
                final int nonceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce");
                final int nonceTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nonce_time");
                final int tryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "try_count");
                final int paramsStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params_str");
                final int appStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_str");
                final int gmtCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt_create");
                final int dataFromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data_from");
                final int str1Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
                final int str2Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
                final int str3Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
                final int str4Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
                final int str5Index = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
                final int int1Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
                final int int2Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
                final int int3Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
                final int int4Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
                final int int5Index = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
                // Null is returned when no row matches all four conditions.
                BusinessRecord businessRecord = null;
                // With limit 1, at most one row is available to map.
                if (cursor.moveToFirst()) {
                    final long bid = cursor.getLong(bidIndex);
                    final Integer pid = cursor.isNull(pidIndex) ? null : cursor.getInt(pidIndex);
                    String moduleName;
                    if (cursor.isNull(moduleNameIndex)) {
                        moduleName = null;
                    } else {
                        moduleName = cursor.getString(moduleNameIndex);
                    }
                    String businessType;
                    if (cursor.isNull(businessTypeIndex)) {
                        businessType = null;
                    } else {
                        businessType = cursor.getString(businessTypeIndex);
                    }
                    final int classType = cursor.getInt(classTypeIndex);
                    final int reqChance = cursor.getInt(reqChanceIndex);
                    String itemId;
                    if (cursor.isNull(itemIdIndex)) {
                        itemId = null;
                    } else {
                        itemId = cursor.getString(itemIdIndex);
                    }
                    Long happenTime;
                    if (cursor.isNull(happenTimeIndex)) {
                        happenTime = null;
                    } else {
                        happenTime = cursor.getLong(happenTimeIndex);
                    }
                    String url;
                    if (cursor.isNull(urlIndex)) {
                        url = null;
                    } else {
                        url = cursor.getString(urlIndex);
                    }
                    final int urlIdx = cursor.getInt(urlIdxIndex);
                    String nonce;
                    if (cursor.isNull(nonceIndex)) {
                        nonce = null;
                    } else {
                        // For a returned row, nonce equals nonceKey, so its isNull branch is not
                        // taken here.
                        nonce = cursor.getString(nonceIndex);
                    }
                    Long nonceTime;
                    if (cursor.isNull(nonceTimeIndex)) {
                        nonceTime = null;
                    } else {
                        // nonceTime is not part of the filter and may still be null for a found
                        // row.
                        nonceTime = cursor.getLong(nonceTimeIndex);
                    }
                    final int tryCount = cursor.getInt(tryCountIndex);
                    String paramsStr;
                    if (cursor.isNull(paramsStrIndex)) {
                        paramsStr = null;
                    } else {
                        paramsStr = cursor.getString(paramsStrIndex);
                    }
                    String appStr;
                    if (cursor.isNull(appStrIndex)) {
                        appStr = null;
                    } else {
                        appStr = cursor.getString(appStrIndex);
                    }
                    Long gmtCreate;
                    if (cursor.isNull(gmtCreateIndex)) {
                        gmtCreate = null;
                    } else {
                        gmtCreate = cursor.getLong(gmtCreateIndex);
                    }
                    String dataFrom;
                    if (cursor.isNull(dataFromIndex)) {
                        dataFrom = null;
                    } else {
                        dataFrom = cursor.getString(dataFromIndex);
                    }
                    String str1;
                    if (cursor.isNull(str1Index)) {
                        str1 = null;
                    } else {
                        str1 = cursor.getString(str1Index);
                    }
                    String str2;
                    if (cursor.isNull(str2Index)) {
                        str2 = null;
                    } else {
                        str2 = cursor.getString(str2Index);
                    }
                    String str3;
                    if (cursor.isNull(str3Index)) {
                        str3 = null;
                    } else {
                        str3 = cursor.getString(str3Index);
                    }
                    String str4;
                    if (cursor.isNull(str4Index)) {
                        str4 = null;
                    } else {
                        str4 = cursor.getString(str4Index);
                    }
                    String str5;
                    if (cursor.isNull(str5Index)) {
                        str5 = null;
                    } else {
                        str5 = cursor.getString(str5Index);
                    }
                    Long int1;
                    if (cursor.isNull(int1Index)) {
                        int1 = null;
                    } else {
                        int1 = cursor.getLong(int1Index);
                    }
                    Long int2;
                    if (cursor.isNull(int2Index)) {
                        int2 = null;
                    } else {
                        int2 = cursor.getLong(int2Index);
                    }
                    Long int3;
                    if (cursor.isNull(int3Index)) {
                        int3 = null;
                    } else {
                        int3 = cursor.getLong(int3Index);
                    }
                    Long int4;
                    if (cursor.isNull(int4Index)) {
                        int4 = null;
                    } else {
                        int4 = cursor.getLong(int4Index);
                    }
                    Long int5;
                    if (cursor.isNull(int5Index)) {
                        int5 = null;
                    } else {
                        int5 = cursor.getLong(int5Index);
                    }
                    // Built positionally in the same order as every other lookup, so all six
                    // methods produce the same record shape.
                    businessRecord = new BusinessRecord(bid, pid, moduleName, businessType, classType, reqChance, itemId, happenTime, url, urlIdx, nonce, nonceTime, tryCount, paramsStr, appStr, gmtCreate, dataFrom, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
                }
                ((RoomDatabase) this.database).setTransactionSuccessful();
                // The return value is fixed before the finally blocks close the cursor, release
                // the query and end the transaction.
                return businessRecord;
            } finally {
                // The cursor is closed first so that the pooled query can be released safely.
                cursor.close();
                // After this release, Room can reuse the query object, so it must not be
                // referenced again.
                query.release();
            }
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Leaves every field null. Each method dereferences database, and the deletes and insert also
     * dereference their helpers, so the methods need an instance built by the one-argument
     * constructor.
     */
    public BusinessRecordDao() {}
}
