/*
 * Default methods that give a MediaCacheManager its player and cache behaviour. Each one casts
 * this to MediaCacheManager, so an implementing class must be one. get first tries to take a held
 * player for the URL from the manager's listener, then trims players over a threshold, and builds
 * a new player through createExoPlayer when none is held. createExoPlayer sets up buffering, wraps
 * the URL in a media source backed by the shared SimpleCache, and prepares it paused.
 * clearAllCache drops pending tasks and held players, then deletes the SimpleCache and rebuilds
 * it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.HashMap;

public interface ExoPlayerProvider {
    default void clearAllCache() {
        MediaCacheManager manager = (MediaCacheManager) this;
        manager.pendingTasks.clear();
        manager.listener.trimToSize(-1);
        CacheConfig fileStorage = manager.fileStorage;

        File cacheDir = fileStorage.cacheDir;
        // An open cache is released before its directory is deleted (SimpleCache.isCacheFolderLocked
        // tells whether the folder is open).
        if (SimpleCache.isCacheFolderLocked(cacheDir)) {
            fileStorage.simpleCache.release();
        }

        // The cache is rebuilt in the same directory with a new LRU evictor capped at maxBytes.
        // Later createExoPlayer calls need this, because without it simpleCache would still hold
        // the released instance.
        SimpleCache.delete(cacheDir, fileStorage.databaseProvider);
        long maxBytes = fileStorage.maxBytes;
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxBytes);
        File newCacheDir = fileStorage.cacheDir;
        fileStorage.simpleCache = new SimpleCache(newCacheDir, evictor, fileStorage.databaseProvider);
    }

    default ExoPlayer get(String url) {
        MediaCacheManager manager = (MediaCacheManager) this;
        ExoPlayer cachedPlayer = null;
        // TextUtils.isEmpty is true for both null and "", so such a URL skips the lookup and a new
        // player is built.
        if (!TextUtils.isEmpty(url)) {
            cachedPlayer = manager.listener.remove(url);
        }

        manager.releaseOverThreshold();
        ExoPlayer player;
        if (cachedPlayer == null) {
            player = manager.createExoPlayer(url, false);
        } else {
            player = cachedPlayer;
            // A reused player is set back to repeat mode 0 (Player.REPEAT_MODE_OFF), since it may
            // have been built with repeat mode 2.
            player.setRepeatMode(0);
        }

        return player;
    }

    default ExoPlayer createExoPlayer(String url, boolean repeat) {
        // The header map stays empty, so the media source gets no extra request headers.
        HashMap<String, String> headers = new HashMap<>();
        MediaCacheManager manager = (MediaCacheManager) this;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(manager.context, manager.downloadManager);
        builder.setAudioAttributes(AudioAttributes.DEFAULT, true);
        // Load control: playback starts after 1000 ms (2000 ms after a rebuffer), buffers between
        // 3000 and 10000 ms, keeps 3000 ms behind the position; no byte target.
        builder.setLoadControl(new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(3000, 10000, 1000, 2000)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setBackBuffer(3000, false)
                .build());
        ExoPlayer player = builder.build();

        MediaSource cacheResult;
        try {
            // A failure here is only logged. The player is still returned, with its listener
            // attached but no media source and unprepared.
            cacheResult = manager.cacheStorage.createMediaSource2(manager.fileStorage.simpleCache, url, headers);
        } catch (Throwable e) {
            Log.w("ExoLoader", "getDataSource fail: " + e.getMessage());
            cacheResult = null;
        }

        player.addListener(new PlayerEventListener(manager));
        if (cacheResult != null) {
            player.setMediaSource(cacheResult);
            player.prepare();
            int repeatMode;
            // A repeat value of true maps to 2 (Player.REPEAT_MODE_ALL) and false maps to 0
            // (Player.REPEAT_MODE_OFF).
            if (repeat) {
                repeatMode = 2;
            } else {
                repeatMode = 0;
            }

            player.setRepeatMode(repeatMode);
            // The player is prepared but paused, so the caller decides when playback starts.
            player.setPlayWhenReady(false);
        }

        return player;
    }
}
