/*
 * Wraps a non-empty list of Glide DataFetchers and tries them in order, acting as the DataCallback
 * for each. A failure or a null result moves currentIndex on and calls loadData again with the
 * saved priority and outer callback; when the last fetcher fails, the collected exceptions are
 * copied into one GlideException for the outer callback. cancel flags the wrapper and cancels
 * every fetcher, and cleanup returns the exception list to listPool and cleans up every fetcher.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Priority;

public final class FallbackDataFetcher implements DataFetcher, DataFetcher.DataCallback {
    public DataFetcher.DataCallback callback;
    /**
     * Index of the fetcher now loading; it only grows, and it never goes past the last index.
     */
    public int currentIndex;
    /**
     * List taken from listPool in loadData, filled by onLoadFailed, and set back to null by
     * cleanup.
     */
    public List exceptions;
    public final List fetchers;
    public boolean isCancelled;
    public final Pools.Pool listPool;
    public Priority priority;

    public FallbackDataFetcher(ArrayList fetchers, Pools.Pool listPool) {
        this.listPool = listPool;
        // Rejecting an empty list keeps the get(0) calls in getDataClass and getDataSource valid.
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public Class getDataClass() {
        // Data class and data source are both reported from the first fetcher.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.listPool.release(list);
        }
        this.exceptions = null;
        for (DataFetcher iconFetcher : (List<DataFetcher>) this.fetchers) {
            iconFetcher.cleanup();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        // Runs on every start, including each move to the next fetcher, so every attempt takes a
        // fresh list from the pool.
        this.exceptions = (List) this.listPool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If cancel was called while the fetcher was starting, the cancel is passed on to every
        // fetcher once loading has begun.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public void cancel() {
        this.isCancelled = true;
        for (DataFetcher iconFetcher : (List<DataFetcher>) this.fetchers) {
            iconFetcher.cancel();
        }
    }

    /**
     * Does nothing after cancel. With 3 fetchers, indexes 0 and 1 move on, and at index 2 the test
     * 2 < 2 fails, so the failure is reported.
     */
    public final void startNextOrFail() {
        if (this.isCancelled) {
            return;
        }
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            loadData(this.priority, this.callback);
        } else {
            // Throws if cleanup has already cleared the list.
            Intrinsics.checkNotNull(this.exceptions);
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public DataSource getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public void onLoadFailed(Exception e) {
        List list = this.exceptions;
        Intrinsics.checkNotNull(list);
        list.add(e);
        startNextOrFail();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public void onDataReady(Object obj) {
        // A null result counts as a failure but adds no exception to the list.
        if (obj != null) {
            this.callback.onDataReady(obj);
        } else {
            startNextOrFail();
        }
    }
}
