/*
 * Declares a clearable cache of files keyed by CacheKey and filled through a Writer.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

public interface DiskCache {
    void clear();

    File getFile(CacheKey cacheKey);

    void put(CacheKey cacheKey, Writer writer);
}
