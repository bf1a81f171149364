/*
 * Each constructor fills the four Object fields with different types, and each method casts them
 * back to the types one layout expects. So a method works only on an object built to match it: the
 * RoomDatabase constructor serves deleteByUserId and deleteAll, and the ResourceTable constructor
 * serves resolveClass. refreshSession, rebaseTimes and the event callbacks read the fields as a
 * media source, a dispatcher and a broadcaster. Each callback first calls refreshSession, which
 * checks the period and may replace a dispatcher, and only then forwards the event. The Typeface
 * constructor does all its work at construction time, filling a char table and a codepoint cache.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Kept out of the build by hand (build-excludes.txt). Members of DownloadInfoDao, unchanged,
 * whose decompiled body joined the download-info DAO (kept there) with copies of library classes that
 * share its four Object fields. No file calls these members and their bodies read shrunk library
 * classes that no file holds:
 * - the work-progress layout of DownloadInfoDao(RoomDatabase, 4) and its deleteByUserId / deleteAll
 *   (WorkManager's WorkProgressDao; the tree builds DownloadInfoDao only with 0);
 * - the (ResourceTable, ModuleDescriptor) constructor and resolveClass (kotlin-reflect's NotFoundClasses:
 *   ResourceTableImpl, ProviderFunction, ClassRequest, ControllerConfig are not in the tree);
 * - the (Typeface, ByteBufferProvider) constructor (emoji2's metadata codepoint table: ByteBufferProvider,
 *   CodepointCache, ImageHeaderParserUtils are not in the tree);
 * - refreshSession, rebaseTimes and the MediaEventListenerHolder / TransferCallback callbacks (ExoPlayer's
 *   CompositeMediaSource forwarding listener: CompositeMediaSource, MediaLoadContext, TrackFormat are not in
 *   the tree; only the library copy CompositeSource2, which nothing uses, creates one). The build uses the
 *   real ExoPlayer, emoji2 and kotlin-reflect.
 */
abstract class DownloadInfoDaoLibraryCopies implements MediaEventListenerHolder, TransferCallback {
    /**
     * Holds a LocalConfigLoader, the module descriptor, the char table, or, for the media methods,
     * the MediaEventDispatcher that refreshSession may replace.
     */
    public Object callback;
    /**
     * Holds the delete-all statement, the kind 1 registration, the CodepointCache, or the
     * ListenerBroadcaster that the transfer callbacks use.
     */
    public Object cacheStatementPool;
    /**
     * Holds the RoomDatabase, the ResourceTable, the ByteBufferProvider read as a FlatTable, or
     * the id passed to the media source's mapping calls.
     */
    public Object database;
    /**
     * Holds the delete-by-user statement, the kind 0 registration that resolveClass invokes, the
     * Typeface, or the CompositeMediaSource.
     */
    public Object statementPool;

    // From DownloadInfoDao(RoomDatabase database, int i), the branch taken when i == 4.
    public DownloadInfoDaoLibraryCopies(RoomDatabase database, int i) {
        this.database = database;
        this.callback = new LocalConfigLoader(this, database, 4);
        this.statementPool = new WorkProgressDeleteQuery(database, 0);
        this.cacheStatementPool = new WorkProgressDeleteQuery(database, 1);
    }

    public DownloadInfoDaoLibraryCopies(ResourceTable resourceTable, ModuleDescriptor moduleDescriptor) {
        Intrinsics.checkNotNullParameter(resourceTable, "storageManager");
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        this.database = resourceTable;
        this.callback = moduleDescriptor;
        // Kind 1 is registered into cacheStatementPool before kind 0 goes into statementPool, both
        // through the same table.
        this.cacheStatementPool = ((ResourceTableImpl) resourceTable).register(new ProviderFunction(this, 1));
        this.statementPool = ((ResourceTableImpl) this.database).register(new ProviderFunction(this, 0));
    }

    public DownloadInfoDaoLibraryCopies(Typeface typeface, ByteBufferProvider byteBufferProvider) {
        this.statementPool = typeface;
        this.database = byteBufferProvider;
        this.cacheStatementPool = new CodepointCache(1024);
        FlatTable table = (ByteBufferProvider) this.database;
        // Slot 6 holds a vector. An offset of 0 means it is absent, giving length 0; otherwise the
        // stored relative offset locates the vector, whose first int is its entry count.
        int offset = table.offset(6);
        int length;
        if (offset != 0) {
            int vectorOffset = offset + table.root;
            int vectorStart = table.buffer.getInt(vectorOffset) + vectorOffset;
            length = table.buffer.getInt(vectorStart);
        } else {
            length = 0;
        }
        // Two chars per entry leaves room for a surrogate pair; toChars writes one or two chars at
        // index i * 2.
        this.callback = new char[length * 2];
        FlatTable table2 = (ByteBufferProvider) this.database;
        // Reads the same count again, so the loop covers exactly the entries the table was sized
        // for.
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
            // Slot 4 of each entry; an absent field gives code point 0.
            int scalarAffinity = offset3 != 0 ? table3.buffer.getInt(offset3 + table3.root) : 0;
            Character.toChars(scalarAffinity, (char[]) this.callback, i * 2);
            // Each entry must report a positive codepoint count before it is cached with the range
            // 0 to count minus one.
            ImageHeaderParserUtils.checkArgument("invalid metadata codepoint length", codepointTable.getCodepointCount() > 0);
            ((CodepointCache) this.cacheStatementPool).put(codepointTable, 0, codepointTable.getCodepointCount() - 1);
        }
    }

    /**
     * A null id is bound with bindNull. If executeUpdateDelete throws, setTransactionSuccessful is
     * skipped, so endTransaction rolls back. In either case, the finally block returns the
     * statement to its pool.
     */
    public final void deleteByUserId(String str) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.statementPool).acquire();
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
     * Uses the same transaction pattern with the parameterless statement from cacheStatementPool.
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
     * The id and list are wrapped in a ClassRequest and passed to the function held in
     * statementPool; its result is cast to ControllerConfigResult.
     */
    public final ControllerConfigResult resolveClass(ControllerConfig controllerConfig, List list) {
        Intrinsics.checkNotNullParameter(controllerConfig, "classId");
        return (ControllerConfigResult) ((SearchFragmentStateListener) this.statementPool).invoke(new ClassRequest(controllerConfig, list));
    }

    /**
     * Returns false only when a non-null period id has no child mapping, which drops the event; a
     * null id is accepted as null. The window index is always remapped.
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
        // Each dispatcher is rebuilt only when its index or period id differs, so repeated events
        // for one period reuse it.
        if (mediaEventDispatcher.windowIndex != childWindowIndex || !BinarySearch.isEqual((KeyedValue2) mediaEventDispatcher.mediaPeriodId, keyedValue22)) {
            this.callback = new MediaEventDispatcher(((CompositeMediaSource) this.statementPool).mediaEventDispatcher.listeners, childWindowIndex, keyedValue22, 1);
        }
        ListenerBroadcaster listenerBroadcaster = (ListenerBroadcaster) this.cacheStatementPool;
        // The broadcaster is checked separately and rebuilt from the source's DRM listener list.
        if (listenerBroadcaster.eventType != childWindowIndex || !BinarySearch.isEqual(listenerBroadcaster.source, keyedValue22)) {
            this.cacheStatementPool = new ListenerBroadcaster(((CompositeMediaSource) this.statementPool).drmBroadcaster.listeners, childWindowIndex, keyedValue22);
        }
        return true;
    }

    /**
     * Both the start and end times go through getChildMediaTime.
     */
    public final MediaLoadContext rebaseTimes(MediaLoadContext mediaLoadContext) {
        long childMediaTime = ((CompositeMediaSource) this.statementPool).getChildMediaTime(this.database, mediaLoadContext.mediaStartTimeMs);
        CompositeMediaSource compositeMediaSource = (CompositeMediaSource) this.statementPool;
        Object obj = this.database;
        long j3 = mediaLoadContext.mediaEndTimeMs;
        long childMediaTime2 = compositeMediaSource.getChildMediaTime(obj, j3);
        // When neither time changes, the caller's own context object is returned; otherwise a copy
        // is made with only the two times replaced.
        if (childMediaTime == mediaLoadContext.mediaStartTimeMs && childMediaTime2 == j3) {
            return mediaLoadContext;
        }
        return new MediaLoadContext(mediaLoadContext.dataType, mediaLoadContext.trackType, (TrackFormat) mediaLoadContext.trackFormat, mediaLoadContext.trackSelectionReason, mediaLoadContext.trackSelectionData, childMediaTime, childMediaTime2);
    }

    /**
     * If refreshSession returns false, nothing is forwarded; this holds for every callback below.
     */
    @Override // unnamed.MediaEventListenerHolder
    public final void onDrmEvent(int i, KeyedValue2 keyedValue2, MediaLoadContext mediaLoadContext) {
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

}
