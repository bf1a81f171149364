/*
 * Glide data fetcher for local data, with two modes set by the type code. Mode 0 opens an asset
 * stream from a string path through AssetResolver; any other value reads a File through a
 * ResourceFileHandler. loadData stores the opened object in data and reports it to the callback.
 * cleanup later closes or releases that same object, so it only has an effect after a successful
 * load. The data class is InputStream in mode 0 and whatever the handler reports otherwise; the
 * source is always LOCAL and cancel does nothing.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.Priority;

public final class StreamFetcher implements DataFetcher {
    public Object data;
    public final int type;
    public final Object model;
    public final Object loader;

    /**
     * The model is a String path for type 0 and a File otherwise; the loader is the matching
     * AssetResolver or ResourceFileHandler.
     */
    public StreamFetcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.model = obj;
        this.loader = obj2;
    }

    @Override
    public final void cancel() {
    }

    /**
     * Close errors are swallowed; every type checks data for null.
     */
    @Override
    public final void cleanup() {
        int i = this.type;
        Object obj = this.loader;
        switch (i) {
            case 0:
                try {
                    AssetResolver assetResolver = (AssetResolver) obj;
                    Object obj2 = this.data;
                    assetResolver.getClass();
                    if (obj2 != null) {
                        ((InputStream) obj2).close();
                    }
                } catch (IOException e) {
                }
                return;
            default:
                Object obj3 = this.data;
                if (obj3 != null) {
                    try {
                        ((ResourceFileHandler) obj).release(obj3);
                    } catch (IOException e2) {
                    }
                }
                return;
        }
    }

    @Override
    public final Class getDataClass() {
        int i = this.type;
        Object obj = this.loader;
        switch (i) {
            case 0:
                ((AssetResolver) obj).getClass();
                return InputStream.class;
            default:
                return ((ResourceFileHandler) obj).getType();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback prosessResultCallBackHost) {
        int i = this.type;
        Object obj = this.loader;
        Object obj2 = this.model;
        switch (i) {
            case 0:
                try {
                    AssetResolver assetResolver = (AssetResolver) obj;
                    String str = (String) obj2;
                    assetResolver.getClass();
                    // Only IllegalArgumentException becomes a load failure; other exceptions reach
                    // the caller.
                    Object open = AssetResolver.open(str);
                    this.data = open;
                    prosessResultCallBackHost.onDataReady(open);
                    return;
                } catch (IllegalArgumentException e) {
                    prosessResultCallBackHost.onLoadFailed(e);
                    return;
                }
            default:
                try {
                    Object read = ((ResourceFileHandler) obj).read((File) obj2);
                    this.data = read;
                    prosessResultCallBackHost.onDataReady(read);
                    return;
                } catch (FileNotFoundException e2) {
                    if (Log.isLoggable("FileLoader", 3)) {
                        Log.d("FileLoader", "Failed to open file", e2);
                    }
                    prosessResultCallBackHost.onLoadFailed(e2);
                    return;
                }
        }
    }
}
