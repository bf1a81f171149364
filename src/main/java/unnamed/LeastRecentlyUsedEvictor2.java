/*
 * Tracks cached spans in a set sorted by SortComparator2(1), with their summed length, and asks
 * the cache to remove spans from the front of that order until the total fits under maxSize.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheSpan;
import java.util.TreeSet;

public final class LeastRecentlyUsedEvictor2 implements SpanEvictor {
    public final long maxSize;
    public final TreeSet spans;
    public long currentSize;

    public LeastRecentlyUsedEvictor2(long maxSize) {
        this.maxSize = maxSize;
        this.spans = new TreeSet(new SortComparator2(1));
    }

    /**
     * The loop body changes neither spans nor currentSize itself, so progress depends on
     * cache.removeSpan updating this evictor. Example: maxSize 100, currentSize 90 and
     * requiredSpace 20 give 110 > 100, so eviction starts. checkState throws IllegalStateException
     * once the cache is released.
     */
    public final void evictUntilFits(EventCallback eventCallback, long requiredSpace) {
        while (this.currentSize + requiredSpace > this.maxSize && !this.spans.isEmpty()) {
            CacheSpan cacheSpan = (CacheSpan) this.spans.first();
            SpanCache cache = (SpanCache) eventCallback;
            synchronized (cache) {
                com.google.common.base.Preconditions.checkState(!cache.released);
                cache.removeSpan(cacheSpan);
            }
        }
    }

    public final void onSpanAdded(EventCallback eventCallback, CacheSpan cacheSpan) {
        this.spans.add(cacheSpan);
        this.currentSize += cacheSpan.length;
        // Passing 0 trims only what the new span pushed over the limit.
        this.evictUntilFits(eventCallback, 0L);
    }
}
