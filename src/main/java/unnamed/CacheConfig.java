package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The home feed video disk cache (MediaCacheManager's fileStorage): a SimpleCache in the "exo"
 * folder of the given directory (the app cache directory when none is given), at most 1 GiB,
 * least recently used content evicted first. clearAllCache deletes it and builds it again.
 */
public final class CacheConfig {
    public static final long DEFAULT_MAX_BYTES = 1073741824L;

    public final File cacheDir;
    public final StandaloneDatabaseProvider databaseProvider;
    public final long maxBytes;
    public SimpleCache simpleCache;

    public CacheConfig(Context context, File file) {
        Context appContext = context.getApplicationContext();
        String path = file != null ? file.getAbsolutePath() : appContext.getCacheDir().getAbsolutePath();
        this.cacheDir = new File(path + File.separator + "exo");
        this.databaseProvider = new StandaloneDatabaseProvider(appContext);
        this.maxBytes = DEFAULT_MAX_BYTES;
        this.simpleCache = new SimpleCache(this.cacheDir, new LeastRecentlyUsedCacheEvictor(this.maxBytes), this.databaseProvider);
    }
}
