/*
 * A cache evictor that tracks spans in a sorted set along with their total length. onSpanAdded and
 * onSpanRemoved keep the set and the total in step, and every add triggers eviction. Eviction
 * removes spans from the front of the set while the total plus the needed space exceeds maxBytes.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.TreeSet;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class LeastRecentlyUsedEvictor implements CacheEvictor {
    public final long maxBytes;
    /**
     * Spans in the comparator's order; first() is the one removed when space is needed.
     */
    public final TreeSet queue;
    public long currentSize;

    public LeastRecentlyUsedEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
        this.queue = new TreeSet(new SortComparator2(16));
    }

    public final void evict(Cache cache, long requiredSpace) {
        // The loop relies on removeSpan reporting back through onSpanRemoved, which shrinks both
        // the queue and currentSize.
        while(this.currentSize + requiredSpace > this.maxBytes && !this.queue.isEmpty()) {
            Object oldest = this.queue.first();
            CacheSpan span = (CacheSpan)oldest;
            SimpleCache simpleCache = (SimpleCache) cache;
            synchronized(simpleCache) {
                // Removing from a closed cache fails this check with an IllegalStateException.
                Preconditions.checkState(!simpleCache.closed);
                simpleCache.removeSpan(span);
            }
        }
    }

    public final void onSpanRemoved(Cache cache, CacheSpan span) {
        this.queue.remove(span);
        this.currentSize -= span.length;
    }

    public final void onSpanAdded(Cache cache, CacheSpan span) {
        this.queue.add(span);
        this.currentSize += span.length;
        // Passing 0 evicts only when the new span itself pushed the total over maxBytes.
        this.evict(cache, 0L);
    }
}
