/*
 * Posts a job to the UI thread over a Glide memory cache and bitmap pool, replacing any job from
 * an earlier call. launchTasks first cancels the previous job, then reads the pool's maximum size.
 * With an empty request list, it posts a new Job2 built from the pool, the cache and a
 * SearchCounts over an empty map, and keeps it as currentJob.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.prefill.PreFillType;
import java.util.HashMap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TaskLauncher {
    public final MemoryCache source;
    public final BitmapPool cache;
    /**
     * Assigned before the job is posted, so the next launchTasks call can cancel it even if it has
     * not run yet.
     */
    public Job2 currentJob;

    public TaskLauncher(MemoryCache source, BitmapPool cache, Callback2 callback) {
        this.source = source;
        this.cache = cache;
    }

    public final void launchTasks(PreFillType.Builder... requests) {
        Job2 currentJob = this.currentJob;
        if (currentJob != null) {
            // Cancelled before any request is looked at, so the earlier job is stopped even when
            // this call then throws.
            currentJob.cancel();
        }

        int length = requests.length;
        PreFillType[] fillTypes = new PreFillType[length];

        // building request types is not available here, so any request fails
        if (requests.length > 0) {
            PreFillType.Builder request = requests[0];
            throw null;
        }

        MemoryCache source = this.source;
        // Throws ClassCastException when the MemoryCache passed in is not an LruResourceCache.
        LruResourceCache lruCache = (LruResourceCache) source;
        // size reads of the cache under its lock; the values are not used
        synchronized (lruCache) {
        }
        synchronized (lruCache) {
        }

        BitmapPool cache = this.cache;
        cache.getMaxSize();
        if (length > 0) {
            PreFillType fillType = fillTypes[0];
            throw null;
        }

        HashMap victims = new HashMap<>();
        if (length > 0) {
            PreFillType fillType = fillTypes[0];
            throw null;
        }

        SearchCounts counts = new SearchCounts(victims);
        Util.postOnUiThread(this.currentJob = new Job2(cache, source, counts));
    }
}
