/*
 * Reads byte arrays by long key from a key-value database opened at a file path. The constructor
 * catches any failure to create the database, logs it and leaves database null; readChunk then
 * returns an empty array for every key. readChunk opens the database on each call and gives an
 * empty array for a missing database, missing key or null bytes, but null when an exception is
 * thrown, so callers must handle both. close closes the database when present and logs either way.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import com.hihonor.android.kvdb.KvData;
import com.hihonor.android.kvdb.KvDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class LongKeyKvStore implements ByteChunkReader {
    /**
     * Null when construction failed; every method checks for that before use.
     */
    public final KvDatabase database;

    public LongKeyKvStore(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        KvDatabase kvDatabaseNewInstance = null;
        try {
            // Catches Throwable, so Errors as well as exceptions during creation leave the store
            // empty instead of failing construction.
            kvDatabaseNewInstance = new LongKvDatabase(path);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("LongTypeKvDBHn", th);
        }
        this.database = kvDatabaseNewInstance;
    }

    @Override // unnamed.ByteChunkReader
    public final byte[] readChunk(long id) {
        byte[] bytes;
        try {
            KvDatabase kvDatabase = this.database;
            if (kvDatabase == null) {
                return new byte[0];
            }
            // Opened on every read; only close() closes it.
            kvDatabase.open();
            KvData kvData = kvDatabase.get(id);
            if (kvData == null) {
                LogUtils.INSTANCE.e("LongTypeKvDBHn", "getImageByteArr : kvData is null.");
                return new byte[0];
            }
            bytes = kvData.toBytes();
            if (bytes == null) {
                bytes = new byte[0];
            }
            return bytes;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("LongTypeKvDBHn", StringUtils3.concat("getImageByteArr, error : ", e.getMessage()));
            // Unlike the other failure paths this returns null, not an empty array.
            return null;
        }
    }

    @Override // unnamed.ByteChunkReader
    public final void close() {
        KvDatabase kvDatabase = this.database;
        if (kvDatabase != null) {
            kvDatabase.close();
        }
        LogUtils.INSTANCE.i("LongTypeKvDBHn", "kvdb close");
    }
}
