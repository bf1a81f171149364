/*
 * Holds at most two ExoPlayer instances keyed by string. Whenever one leaves, it takes the next
 * key from MediaCacheManager's pending queue and preloads a player for it into that manager's
 * listener cache, then asks the manager to release players over its threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.LinkedList;

public final class PreloadTask extends LruCache<String, ExoPlayer> {
    public final MediaCacheManager pool;

    public PreloadTask(MediaCacheManager mediaCacheManager) {
        super(2);
        this.pool = mediaCacheManager;
    }

    // Releases an evicted player, then preloads the next pending key while both caches have room.
    @Override
    protected final void entryRemoved(boolean z, String str, ExoPlayer cachedPlayerWrapper, ExoPlayer obj3) {
        // Only an eviction (z true) releases the player; an explicit removal or a replaced value
        // is not released here.
        if (z) {
            cachedPlayerWrapper.release();
        }
        MediaCacheManager mediaCacheManager = this.pool;
        if (mediaCacheManager.pendingTasks.isEmpty()) {
            return;
        }
        // size and maxSize are read under the cache's lock.
        int size = size();
        int maxSize = maxSize();
        if (size >= maxSize) {
            return;
        }
        LinkedList pendingTasks = mediaCacheManager.pendingTasks;
        // poll takes the key off the queue before the checks, so an empty key, or one already in
        // the listener cache, is dropped rather than queued again.
        String str2 = (String) pendingTasks.poll();
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        LruCache<String, ExoPlayer> cache = mediaCacheManager.listener;
        if (cache.get(str2) != null) {
            return;
        }
        // indexOf looks for a second copy of the key still in the queue. With [a, b, a], poll
        // takes a and leaves a copy at index 1; a successful put removes it, leaving [b]. When the
        // listener cache is full, the key goes back on the queue only if no copy remains.
        int iIndexOf = pendingTasks.indexOf(str2);
        boolean z2 = iIndexOf != -1;
        int cacheSize = cache.size();
        int cacheMaxSize = cache.maxSize();
        if (cacheSize < cacheMaxSize) {
            cache.put(str2, mediaCacheManager.createExoPlayer(str2, true));
            if (z2 && iIndexOf < pendingTasks.size()) {
                pendingTasks.remove(iIndexOf);
            }
        } else if (!z2) {
            pendingTasks.offer(str2);
        }
        mediaCacheManager.releaseOverThreshold();
    }
}
