/*
 * Serves two unrelated roles through four untyped Object fields, so each method casts them to the
 * types its role needs. As a Room DAO for the downloadinfo table, it deletes rows with a shared
 * statement, reads all rows or one user's rows into DownloadInfo2 objects, and inserts rows
 * through an insertion adapter. params and headers are decoded through Base64JsonMapParser. As an
 * OnInitCallBack, it logs the service connection result and then either reports a failure to an
 * OnSearchCallBack or hands a Runnable to the Scheduler. Methods of each role depend on the fields
 * having been set up for that role.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Typeface;

import com.google.gson.Gson;
import com.hihonor.oldbrain.search.callback.OnInitCallBack;
import com.hihonor.oldbrain.search.callback.OnSearchCallBack;
import com.hihonor.oldbrain.search.common.Scheduler;
import com.hihonor.oldbrain.search.model.Message;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;

public final class DownloadInfoDao implements OnInitCallBack {
    /**
     * In the DAO role this is the insertion adapter; in the callback role it is the
     * OnSearchCallBack that receives failures.
     */
    public Object callback;
    /**
     * In the DAO role this is the Base64JsonMapParser for params and headers; in the callback role
     * it is the String passed to Message.failed.
     */
    public Object cacheStatementPool;
    /**
     * In the DAO role this is the RoomDatabase; in the callback role it is the Runnable started on
     * success.
     */
    public Object database;
    /**
     * Shared delete statement, acquired and released around each delete call.
     */
    public Object statementPool;

    /**
     * When i is 4, the constructor returns with all four fields left null.
     */
    public DownloadInfoDao(RoomDatabase database, int i) {
        // Only 4 selected the work-progress layout (WorkManager's, in DownloadInfoDaoLibraryCopies);
        // every other value builds the download-info layout, whose cacheStatementPool decodes params and headers.
        if (i != 4) {
            Base64JsonMapParser parser = new Base64JsonMapParser();
            parser.gson = new Gson();
            this.cacheStatementPool = parser;
            this.database = database;
            // The insert adapter and the delete statement both receive this and the same database.
            this.callback = new DownloadInfoInsertAdapter(this, database);
            this.statementPool = new DeleteQueryStatement(this, database, 1);
            return;
        }
    }

    public final void delete(String str, String str2) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // acquire() hands out the SharedSQLiteStatement's reusable compiled statement; it must be
        // released in the finally below so later deletes can reuse it.
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.statementPool).acquire();
        // A null argument is bound as SQL NULL rather than skipped, so placeholders 1 and 2 are
        // always both filled.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        ((RoomDatabase) this.database).beginTransaction();
        // The update runs between beginTransaction and setTransactionSuccessful, so it commits
        // only on success. If executeUpdateDelete throws, endTransaction runs without the success
        // mark and the change is rolled back.
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.statementPool).release(acquire);
        }
    }

    public final ArrayList queryAll() {
        String str;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The argument count matches the ? placeholders: 0 here, 1 in queryByUser.
        RoomSQLiteQuery obtainPooledQuery = RoomSQLiteQuery.acquire("SELECT * FROM downloadinfo", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null means there is no
        // cancellation signal. The cursor therefore reads from the database directly and has to be
        // closed in the finally.
        Cursor m = DBUtil.query((RoomDatabase) this.database, obtainPooledQuery, false, null);
        try {
            // Column indexes are looked up once by name before the loop, so each row is then read
            // by position regardless of the table's column order.
            int columnIndexOf = CursorUtil.getColumnIndex(m, "params");
            int columnIndexOf2 = CursorUtil.getColumnIndex(m, "headers");
            int columnIndexOf3 = CursorUtil.getColumnIndex(m, "userID");
            int columnIndexOf4 = CursorUtil.getColumnIndex(m, "taskID");
            int columnIndexOf5 = CursorUtil.getColumnIndex(m, "url");
            int columnIndexOf6 = CursorUtil.getColumnIndex(m, "filePath");
            int columnIndexOf7 = CursorUtil.getColumnIndex(m, "fileName");
            int columnIndexOf8 = CursorUtil.getColumnIndex(m, "fileSize");
            int columnIndexOf9 = CursorUtil.getColumnIndex(m, "downloadSize");
            int columnIndexOf10 = CursorUtil.getColumnIndex(m, "useWifiOnly");
            int columnIndexOf11 = CursorUtil.getColumnIndex(m, "createTime");
            int columnIndexOf12 = CursorUtil.getColumnIndex(m, "modifyTime");
            int columnIndexOf13 = CursorUtil.getColumnIndex(m, "completeTime");
            // Presized to the row count; an empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(m.getCount());
            while (m.moveToNext()) {
                DownloadInfo2 downloadInfo = new DownloadInfo2();
                // params and headers are stored as encoded strings and turned back into maps by
                // decodeMap; a NULL column is passed to it as null.
                downloadInfo.params = ((Base64JsonMapParser) this.cacheStatementPool).decodeMap(m.isNull(columnIndexOf) ? null : m.getString(columnIndexOf));
                downloadInfo.headers = ((Base64JsonMapParser) this.cacheStatementPool).decodeMap(m.isNull(columnIndexOf2) ? null : m.getString(columnIndexOf2));
                downloadInfo.userID = m.isNull(columnIndexOf3) ? null : m.getString(columnIndexOf3);
                downloadInfo.taskID = m.isNull(columnIndexOf4) ? null : m.getString(columnIndexOf4);
                downloadInfo.url = m.isNull(columnIndexOf5) ? null : m.getString(columnIndexOf5);
                downloadInfo.filePath = m.isNull(columnIndexOf6) ? null : m.getString(columnIndexOf6);
                if (m.isNull(columnIndexOf7)) {
                    str = null;
                } else {
                    str = m.getString(columnIndexOf7);
                }
                downloadInfo.fileName = str;
                downloadInfo.fileSize = m.getLong(columnIndexOf8);
                downloadInfo.downloadSize = m.getLong(columnIndexOf9);
                // useWifiOnly is stored as an integer: 0 reads as false, and any other value, such
                // as 1 or -1, reads as true.
                downloadInfo.useWifiOnly = m.getInt(columnIndexOf10) != 0;
                downloadInfo.createTime = m.getLong(columnIndexOf11);
                downloadInfo.modifyTime = m.getLong(columnIndexOf12);
                downloadInfo.completeTime = m.getLong(columnIndexOf13);
                arrayList.add(downloadInfo);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading a row
            // throws, which returns the query object to RoomSQLiteQuery's shared pool.
            m.close();
            obtainPooledQuery.release();
        }
    }

    public final ArrayList queryByUser(String str) {
        String str2;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery obtainPooledQuery = RoomSQLiteQuery.acquire("SELECT * FROM downloadinfo WHERE userID=?", 1);
        // With a null user, binding NULL makes userID=? never true in SQL, so the query returns an
        // empty list even for rows whose userID is NULL.
        if (str == null) {
            obtainPooledQuery.bindNull(1);
        } else {
            obtainPooledQuery.bindString(1, str);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor m = DBUtil.query((RoomDatabase) this.database, obtainPooledQuery, false, null);
        try {
            int columnIndexOf = CursorUtil.getColumnIndex(m, "params");
            int columnIndexOf2 = CursorUtil.getColumnIndex(m, "headers");
            int columnIndexOf3 = CursorUtil.getColumnIndex(m, "userID");
            int columnIndexOf4 = CursorUtil.getColumnIndex(m, "taskID");
            int columnIndexOf5 = CursorUtil.getColumnIndex(m, "url");
            int columnIndexOf6 = CursorUtil.getColumnIndex(m, "filePath");
            int columnIndexOf7 = CursorUtil.getColumnIndex(m, "fileName");
            int columnIndexOf8 = CursorUtil.getColumnIndex(m, "fileSize");
            int columnIndexOf9 = CursorUtil.getColumnIndex(m, "downloadSize");
            int columnIndexOf10 = CursorUtil.getColumnIndex(m, "useWifiOnly");
            int columnIndexOf11 = CursorUtil.getColumnIndex(m, "createTime");
            int columnIndexOf12 = CursorUtil.getColumnIndex(m, "modifyTime");
            int columnIndexOf13 = CursorUtil.getColumnIndex(m, "completeTime");
            ArrayList arrayList = new ArrayList(m.getCount());
            while (m.moveToNext()) {
                DownloadInfo2 downloadInfo = new DownloadInfo2();
                downloadInfo.params = ((Base64JsonMapParser) this.cacheStatementPool).decodeMap(m.isNull(columnIndexOf) ? null : m.getString(columnIndexOf));
                downloadInfo.headers = ((Base64JsonMapParser) this.cacheStatementPool).decodeMap(m.isNull(columnIndexOf2) ? null : m.getString(columnIndexOf2));
                downloadInfo.userID = m.isNull(columnIndexOf3) ? null : m.getString(columnIndexOf3);
                downloadInfo.taskID = m.isNull(columnIndexOf4) ? null : m.getString(columnIndexOf4);
                downloadInfo.url = m.isNull(columnIndexOf5) ? null : m.getString(columnIndexOf5);
                downloadInfo.filePath = m.isNull(columnIndexOf6) ? null : m.getString(columnIndexOf6);
                if (m.isNull(columnIndexOf7)) {
                    str2 = null;
                } else {
                    str2 = m.getString(columnIndexOf7);
                }
                downloadInfo.fileName = str2;
                downloadInfo.fileSize = m.getLong(columnIndexOf8);
                downloadInfo.downloadSize = m.getLong(columnIndexOf9);
                downloadInfo.useWifiOnly = m.getInt(columnIndexOf10) != 0;
                downloadInfo.createTime = m.getLong(columnIndexOf11);
                downloadInfo.modifyTime = m.getLong(columnIndexOf12);
                downloadInfo.completeTime = m.getLong(columnIndexOf13);
                arrayList.add(downloadInfo);
            }
            return arrayList;
        } finally {
            m.close();
            obtainPooledQuery.release();
        }
    }

    public final void save(DownloadInfo2 downloadInfo2) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        // The insert goes through the adapter inside a transaction; if insert throws,
        // endTransaction runs without the success mark and nothing is written.
        try {
            ((EntityInsertionAdapter) this.callback).insert(downloadInfo2);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onFailed() {
        // Logs before notifying; the failure text matches the log text and is paired with the
        // String held in cacheStatementPool.
        Logger.warn("HonorSearchManager", "search connectService onFailed");
        ((OnSearchCallBack) this.callback).onFailed(Message.failed("search connectService onFailed", (String) this.cacheStatementPool));
    }

    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onSuccess() {
        Logger.info("HonorSearchManager", "search connectService onSuccess!");
        // The Runnable held in database is handed to Scheduler.startThreadExecute rather than run
        // directly here.
        Scheduler.getInstance().startThreadExecute((Runnable) this.database);
    }

    /**
     * Leaves all four fields null; they must be assigned before either callback method is called.
     */
    public DownloadInfoDao() {
    }
}
