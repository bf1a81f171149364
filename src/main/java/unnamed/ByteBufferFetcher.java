/*
 * A Glide data fetcher with two modes chosen by type. Mode 0 reads a File into a ByteBuffer, and
 * any other mode hands back the held object unchanged. getDataClass and loadData switch on the
 * same type, so the class reported matches the object given to the callback. Both modes report
 * local data, and there is nothing to cancel or release.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ByteBufferFetcher implements DataFetcher {
    public final int type;
    public final Object toFetch;

    public ByteBufferFetcher(Object toFetch, int type) {
        this.type = type;
        this.toFetch = toFetch;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.toFetch.getClass();
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        switch (this.type) {
            case 0:
                try {
                    // Mode 0 expects toFetch to be a File; any other object fails the cast.
                    callback.onDataReady(ByteBufferUtil.fromFile((File) this.toFetch));
                    return;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    // A read failure goes to the callback instead of being thrown, after an
                    // optional debug log.
                    callback.onLoadFailed(e);
                    return;
                }
            default:
                callback.onDataReady(this.toFetch);
                return;
        }
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
