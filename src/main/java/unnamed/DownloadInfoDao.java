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

/**
 * Each constructor gives the four Object fields a different meaning, and every method casts them
 * to the types its constructor stored. Calling a method meant for another constructor's layout
 * throws ClassCastException.
 */
public final class DownloadInfoDao implements MediaEventListenerHolder, TransferCallback, OnInitCallBack {
    public Object callback;
    public Object cacheStatementPool;
    public Object database;
    public Object statementPool;

    public DownloadInfoDao(RoomDatabase database, int i) {
        // Only 4 selects the work-progress layout with two delete queries; every other value
        // builds the download-info layout, whose cacheStatementPool decodes params and headers.
        if (i != 4) {
            Base64JsonMapParser parser = new Base64JsonMapParser();
            parser.gson = new Gson();
            this.cacheStatementPool = parser;
            this.database = database;
            this.callback = new LocalConfigLoader(this, database, 7);
            this.statementPool = new DeleteQueryStatement(this, database, 1);
            return;
        }
        this.database = database;
        this.callback = new LocalConfigLoader(this, database, 4);
        this.statementPool = new WorkProgressDeleteQuery(database, 0);
        this.cacheStatementPool = new WorkProgressDeleteQuery(database, 1);
    }

    /**
     * database must be assigned before the second register, which reads it back; resolveClass
     * invokes the statementPool provider.
     */
    public DownloadInfoDao(ResourceTable resourceTable, ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(resourceTable, "storageManager");
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        this.database = resourceTable;
        this.callback = moduleDescriptor;
        this.cacheStatementPool = ((ResourceTableImpl) resourceTable).register(new ProviderFunction(this, 1));
        this.statementPool = ((ResourceTableImpl) this.database).register(new ProviderFunction(this, 0));
    }

    /**
     * Builds a codepoint table from the buffer: callback gets two chars per entry, and
     * cacheStatementPool indexes each entry by its codepoints.
     */
    public DownloadInfoDao(Typeface typeface, ByteBufferProvider byteBufferProvider) {
        this.statementPool = typeface;
        this.database = byteBufferProvider;
        this.cacheStatementPool = new CodepointCache(1024);
        FlatTable table = (ByteBufferProvider) this.database;
        // Vtable slot 6; offset 0 means the vector is absent and the length is 0, giving an empty
        // array and no loop.
        int offset = table.offset(6);
        int length;
        if (offset != 0) {
            // The stored int is relative to its own position: root 100, offset 8 and stored 20 put
            // the length at byte 128.
            int vectorOffset = offset + table.root;
            int vectorStart = table.buffer.getInt(vectorOffset) + vectorOffset;
            length = table.buffer.getInt(vectorStart);
        } else {
            length = 0;
        }
        // Two chars per entry fit any codepoint as a surrogate pair; 3 entries give 6 chars.
        this.callback = new char[length * 2];
        // Reads the same length again; both reads must use the same slot, or the loop overruns the
        // array.
        FlatTable table2 = (ByteBufferProvider) this.database;
        int offset2 = table2.offset(6);
        int vectorLength;
        if (offset2 != 0) {
            int vectorOffset2 = offset2 + table2.root;
            int vectorStart2 = table2.buffer.getInt(vectorOffset2) + vectorOffset2;
            vectorLength = table2.buffer.getInt(vectorStart2);
        } else {
            vectorLength = 0;
        }
        for (int i = 0; i < vectorLength; i++) {
            CodepointTable codepointTable = new CodepointTable(this, i);
            FlatTable table3 = codepointTable.getTable();
            int offset3 = table3.offset(4);
            // An absent slot 4 reads as codepoint 0.
            int scalarAffinity = offset3 != 0 ? table3.buffer.getInt(offset3 + table3.root) : 0;
            // Entry i writes at i * 2, so entry 2 starts at index 4; a BMP codepoint fills one
            // char and leaves the next as '\0'. An invalid codepoint throws
            // IllegalArgumentException.
            Character.toChars(scalarAffinity, (char[]) this.callback, i * 2);
            // Entries with no codepoints are rejected, since the cache key ends at count - 1.
            ImageHeaderParserUtils.checkArgument("invalid metadata codepoint length", codepointTable.getCodepointCount() > 0);
            ((CodepointCache) this.cacheStatementPool).put(codepointTable, 0, codepointTable.getCodepointCount() - 1);
        }
    }

    /**
     * Must not run inside a suspending transaction. The statement is released and the transaction
     * ended even if the delete throws, and without setTransactionSuccessful the change rolls back.
     */
    public final void deleteByUserId(String str) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.statementPool).acquire();
        // bindString rejects null, so a null id is bound as SQL NULL.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((RoomDatabase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.statementPool).release(acquire);
        }
    }

    /**
     * Uses cacheStatementPool, unlike the other deletes; the same transaction and release rules as
     * deleteByUserId apply.
     */
    public final void deleteAll() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.cacheStatementPool).acquire();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.cacheStatementPool).release(acquire);
        }
    }

    /**
     * Binds userId to 1 and taskId to 2; nulls are bound as SQL NULL.
     */
    public final void deleteByUserAndTaskId(String str, String str2) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.statementPool).acquire();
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
        // The argument count matches the ? placeholders: 0 here, 1 in queryByUserId.
        RoomSQLiteQuery obtainPooledQuery = AnalyticsHolder.obtainPooledQuery(0, "SELECT * FROM downloadinfo");
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor m = ImageUtils2.runQuery((RoomDatabase) this.database, obtainPooledQuery);
        try {
            // Column positions are looked up once by name, so the row loop does no lookups.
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
            // Sized from the row count to avoid regrowth; an empty table gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(m.getCount());
            while (m.moveToNext()) {
                DownloadInfo2 downloadInfo = new DownloadInfo2();
                // params and headers are stored as encoded strings and decoded by
                // cacheStatementPool; a NULL column passes null to decodeMap.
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
                // Stored as an integer; any non-zero value reads as true.
                downloadInfo.useWifiOnly = m.getInt(columnIndexOf10) != 0;
                downloadInfo.createTime = m.getLong(columnIndexOf11);
                downloadInfo.modifyTime = m.getLong(columnIndexOf12);
                downloadInfo.completeTime = m.getLong(columnIndexOf13);
                arrayList.add(downloadInfo);
            }
            return arrayList;
        } finally {
            // Closes the cursor and releases the pooled query even when a row fails to decode.
            m.close();
            obtainPooledQuery.release();
        }
    }

    public final ControllerConfigResult resolveClass(ControllerConfig controllerConfig, List list) {
        Intrinsics.checkNotNullParameter(controllerConfig, "classId");
        return (ControllerConfigResult) ((SearchFragmentStateListener) this.statementPool).invoke(new ClassRequest(controllerConfig, list));
    }

    /**
     * Maps the event to this child's period and window; returns false when the period has no
     * mapping, and callers then drop the event. A null keyedValue2 passes through as null.
     */
    public final boolean refreshSession(int i, KeyedValue2 keyedValue2) {
        KeyedValue2 keyedValue22;
        if (keyedValue2 != null) {
            keyedValue22 = ((CompositeMediaSource) this.statementPool).getMediaPeriodId(this.database, keyedValue2);
            if (keyedValue22 == null) {
                return false;
            }
        } else {
            keyedValue22 = null;
        }
        int childWindowIndex = ((CompositeMediaSource) this.statementPool).getChildWindowIndex(i, this.database);
        MediaEventDispatcher mediaEventDispatcher = (MediaEventDispatcher) this.callback;
        // Dispatchers are rebuilt only when the window index or period changed, so repeated events
        // for one child reuse them.
        if (mediaEventDispatcher.windowIndex != childWindowIndex || !BinarySearch.isEqual((KeyedValue2) mediaEventDispatcher.mediaPeriodId, keyedValue22)) {
            this.callback = new MediaEventDispatcher(((CompositeMediaSource) this.statementPool).mediaEventDispatcher.listeners, childWindowIndex, keyedValue22, 1);
        }
        ListenerBroadcaster listenerBroadcaster = (ListenerBroadcaster) this.cacheStatementPool;
        if (listenerBroadcaster.eventType != childWindowIndex || !BinarySearch.isEqual(listenerBroadcaster.source, keyedValue22)) {
            this.cacheStatementPool = new ListenerBroadcaster(((CompositeMediaSource) this.statementPool).drmBroadcaster.listeners, childWindowIndex, keyedValue22);
        }
        return true;
    }

    public final MediaLoadContext rebaseTimes(MediaLoadContext mediaLoadContext) {
        long childMediaTime = ((CompositeMediaSource) this.statementPool).getChildMediaTime(this.database, mediaLoadContext.mediaStartTimeMs);
        CompositeMediaSource compositeMediaSource = (CompositeMediaSource) this.statementPool;
        Object obj = this.database;
        long j3 = mediaLoadContext.mediaEndTimeMs;
        long childMediaTime2 = compositeMediaSource.getChildMediaTime(obj, j3);
        // Returns the same object when neither time moves, avoiding an allocation.
        if (childMediaTime == mediaLoadContext.mediaStartTimeMs && childMediaTime2 == j3) {
            return mediaLoadContext;
        }
        return new MediaLoadContext(mediaLoadContext.dataType, mediaLoadContext.trackType, (TrackFormat) mediaLoadContext.trackFormat, mediaLoadContext.trackSelectionReason, mediaLoadContext.trackSelectionData, childMediaTime, childMediaTime2);
    }

    public final ArrayList queryByUserId(String str) {
        String str2;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery obtainPooledQuery = AnalyticsHolder.obtainPooledQuery(1, "SELECT * FROM downloadinfo WHERE userID=?");
        // userID=NULL is never true in SQL, so a null id returns an empty list, not the rows whose
        // userID is null.
        if (str == null) {
            obtainPooledQuery.bindNull(1);
        } else {
            obtainPooledQuery.bindString(1, str);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor m = ImageUtils2.runQuery((RoomDatabase) this.database, obtainPooledQuery);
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

    /**
     * The insert runs in its own transaction; if it throws, endTransaction rolls it back.
     */
    public final void insert2(DownloadInfo2 downloadInfo2) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.callback).insert(downloadInfo2);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    @Override // unnamed.MediaEventListenerHolder
    public final void onDrmEvent(int i, KeyedValue2 keyedValue2, MediaLoadContext mediaLoadContext) {
        // Every media and transfer callback forwards only after refreshSession accepts the period,
        // with times passed through rebaseTimes.
        if (refreshSession(i, keyedValue2)) {
            ((MediaEventDispatcher) this.callback).notifyDrmEvent(rebaseTimes(mediaLoadContext));
        }
    }

    @Override // unnamed.MediaEventListenerHolder
    public final void onLoadCanceled(int i, KeyedValue2 keyedValue2, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        if (refreshSession(i, keyedValue2)) {
            ((MediaEventDispatcher) this.callback).notifyLoadCanceled(loadEventInfo, rebaseTimes(mediaLoadContext));
        }
    }

    @Override // unnamed.MediaEventListenerHolder
    public final void onLoadCompleted(int i, KeyedValue2 keyedValue2, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        if (refreshSession(i, keyedValue2)) {
            ((MediaEventDispatcher) this.callback).notifyLoadCompleted(loadEventInfo, rebaseTimes(mediaLoadContext));
        }
    }

    @Override // unnamed.MediaEventListenerHolder
    public final void onLoadError(int i, KeyedValue2 keyedValue2, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext, IOException iOException, boolean z) {
        if (refreshSession(i, keyedValue2)) {
            ((MediaEventDispatcher) this.callback).notifyLoadError(loadEventInfo, rebaseTimes(mediaLoadContext), iOException, z);
        }
    }

    @Override // unnamed.MediaEventListenerHolder
    public final void onLoadStarted(int i, KeyedValue2 keyedValue2, LoadEventInfo loadEventInfo, MediaLoadContext mediaLoadContext) {
        if (refreshSession(i, keyedValue2)) {
            ((MediaEventDispatcher) this.callback).notifyLoadStarted(loadEventInfo, rebaseTimes(mediaLoadContext));
        }
    }

    @Override // unnamed.TransferCallback
    public final void onFailure(int i, KeyedValue2 keyedValue2, Exception exc) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyError(exc);
        }
    }

    @Override // unnamed.TransferCallback
    public final void onPaused(int i, KeyedValue2 keyedValue2) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyCreated();
        }
    }

    @Override // unnamed.TransferCallback
    public final void onProgress(int i, KeyedValue2 keyedValue2, int i2) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyProgress(i2);
        }
    }

    @Override // unnamed.TransferCallback
    public final void onResumed(int i, KeyedValue2 keyedValue2) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyStopped();
        }
    }

    @Override // unnamed.TransferCallback
    public final void onStarted(int i, KeyedValue2 keyedValue2) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyCancelled();
        }
    }

    @Override // unnamed.TransferCallback
    public final void onFinished(int i, KeyedValue2 keyedValue2) {
        if (refreshSession(i, keyedValue2)) {
            ((ListenerBroadcaster) this.cacheStatementPool).notifyStarted();
        }
    }

    /**
     * In the search layout, callback is the OnSearchCallBack and cacheStatementPool is the String
     * passed to Message.failed.
     */
    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onFailed() {
        Logger.warn("HonorSearchManager", "search connectService onFailed");
        ((OnSearchCallBack) this.callback).onFailed(Message.failed("search connectService onFailed", (String) this.cacheStatementPool));
    }

    /**
     * database holds the SearchTask started here.
     */
    @Override // com.hihonor.oldbrain.search.callback.OnInitCallBack
    public final void onSuccess() {
        Logger.info("HonorSearchManager", "search connectService onSuccess!");
        Scheduler.getInstance().startThreadExecute((SearchTask) this.database);
    }

    /**
     * All four fields stay null until the caller sets them.
     */
    public DownloadInfoDao() {
    }
}
