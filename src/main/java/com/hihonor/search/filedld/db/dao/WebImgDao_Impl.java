/*
 * Stores and lists cached web image records in the web_img_cache table through Room, running each
 * operation inside CoroutinesRoom.execute so callers suspend until it ends. The insert adapter and
 * the delete-by-task statement are created once in the constructor and reused. The delete borrows
 * the shared statement and returns it after its transaction. Writes wrap their statement in an
 * explicit transaction, and the list query maps every row back to a WebImgCache by column name.
 */
package com.hihonor.search.filedld.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.search.filedld.db.entity.WebImgCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class WebImgDao_Impl implements WebImgDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WebImgCache> __insertionAdapterOfWebImgCache;
    /**
     * Shared statement used by deleteBrainMap; it removes every row with the given task_id,
     * whatever is_brain_map holds.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBrainMap;

    public WebImgDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfWebImgCache = new EntityInsertionAdapter<WebImgCache>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a task id of 0 into NULL, so 0 stands for no id: taskId 0
                // binds NULL, while 42 stores 42. A row that conflicts with an existing one
                // replaces it.
                return "INSERT OR REPLACE INTO `web_img_cache` (`task_id`,`file_name`,`img_uri`,`file_size`,`create_time`,`is_brain_map`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement perpStmt, WebImgCache entity) {
                perpStmt.bindLong(1, entity.getTaskId());
                if (entity.getFileName() == null) {
                    perpStmt.bindNull(2);
                } else {
                    perpStmt.bindString(2, entity.getFileName());
                }
                if (entity.getUri() == null) {
                    perpStmt.bindNull(3);
                } else {
                    perpStmt.bindString(3, entity.getUri());
                }
                perpStmt.bindLong(4, entity.getFileSize());
                perpStmt.bindLong(5, entity.getCreateTime());
                // isBrainMap is an int written as a long, and query reads it back with getInt.
                perpStmt.bindLong(6, (long) entity.isBrainMap());
            }
        };
        this.__preparedStmtOfDeleteBrainMap = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM web_img_cache where task_id = ?";
            }
        };
    }

    /**
     * Every column is a string or a number, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // com.hihonor.search.filedld.db.dao.WebImgDao
    @Override
    public Object insert(final WebImgCache webImgCache, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                WebImgDao_Impl.this.__db.beginTransaction();
                try {
                    // A single-row insert inside its own transaction; if the insert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls it back.
                    WebImgDao_Impl.this.__insertionAdapterOfWebImgCache.insert(webImgCache);
                    WebImgDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WebImgDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WebImgDao
    @Override
    public Object deleteBrainMap(final String taskId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = WebImgDao_Impl.this.__preparedStmtOfDeleteBrainMap.acquire();
                // The string id is bound into the shared statement before the transaction opens;
                // null binds NULL, which task_id = ? never matches, so nothing is deleted.
                String str = taskId;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                try {
                    WebImgDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        WebImgDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WebImgDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Release runs after endTransaction in the outer finally, returning the
                    // statement for the next call even if the delete throws.
                    WebImgDao_Impl.this.__preparedStmtOfDeleteBrainMap.release(acquire);
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WebImgDao
    @Override
    public Object query(Continuation<? super List<WebImgCache>> continuation) {
        // There are no arguments to bind, so the query is acquired with zero parameters and
        // released once the cursor has been read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from web_img_cache", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<WebImgCache>>() {
            @Override
            public List<WebImgCache> call() throws Exception {
                Cursor query = DBUtil.query(WebImgDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "task_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "img_uri");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file_size");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "create_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_brain_map");
                    // The list is presized to the row count; an empty table gives an empty list.
                    ArrayList<WebImgCache> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Constructor arguments follow the column order task_id, file_name,
                        // img_uri, file_size, create_time, is_brain_map, and only the two text
                        // columns are checked for null.
                        arrayList.add(new WebImgCache(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
