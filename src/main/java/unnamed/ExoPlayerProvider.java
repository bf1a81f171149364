package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public interface ExoPlayerProvider {
    default void clearAllCache() {
        // Assumes the implementor is a MediaCacheManager; any other implementor fails with
        // ClassCastException.
        MediaCacheManager manager = (MediaCacheManager) this;
        manager.pendingTasks.clear();
        // Trims the held-player cache to size -1, before the cache files are deleted.
        manager.listener.trimToSize(-1);
        CacheConfig fileStorage = manager.fileStorage;

        File cacheDir = fileStorage.cacheDir;
        HashSet cacheFolders = SimpleCache.cacheFolders;

        boolean inUse;
        // The check for an open folder holds the SimpleCache class lock.
        synchronized (SimpleCache.class) {
            inUse = SimpleCache.cacheFolders.contains(cacheDir.getAbsoluteFile());
        }

        if (inUse) {
            // An open cache is released before its directory is deleted.
            fileStorage.simpleCache.release();
        }

        SimpleCache.delete(cacheDir, fileStorage.databaseProvider);
        long maxBytes = fileStorage.maxBytes;
        LeastRecentlyUsedEvictor evictor = new LeastRecentlyUsedEvictor(maxBytes);
        ParametersSnapshot databaseProvider = fileStorage.databaseProvider;
        File newCacheDir = fileStorage.cacheDir;
        // A new cache is rebuilt on the same directory with an LRU evictor capped at maxBytes.
        fileStorage.simpleCache = new SimpleCache(newCacheDir, evictor, databaseProvider);
    }

    default ExoPlayer get(String url) {
        new HashMap<>();
        MediaCacheManager manager = (MediaCacheManager) this;
        CachedPlayerWrapper cachedPlayer = null;
        // With an empty or null url, no cached player is looked up and a new one is always
        // created.
        if (!TextUtils.isEmpty(url)) {
            // Removing the entry hands the player to the caller exclusively.
            cachedPlayer = (CachedPlayerWrapper) manager.listener.remove(url);
        }

        // Runs after the lookup, so the player just taken out cannot be released by this call.
        manager.releaseOverThreshold();
        ExoPlayer player;
        if (cachedPlayer == null) {
            player = manager.createExoPlayer(url, false);
        } else {
            player = (ExoPlayer) cachedPlayer;
            // A reused player is reset to no repeat.
            player.setRepeatMode(0);
        }

        return player;
    }

    default ExoPlayer createExoPlayer(String url, boolean repeat) {
        HashMap headers = new HashMap();
        MediaCacheManager manager = (MediaCacheManager) this;
        DefaultAllocator downloadManager = manager.downloadManager;
        MediaSourceFactoryBuilder mediaSourceFactory = new MediaSourceFactoryBuilder(downloadManager, 6);
        Context context = manager.context;
        ServiceFactory serviceFactory = new ServiceFactory(context, 9);
        ExoPlayerBuilder builder = new ExoPlayerBuilder(context, mediaSourceFactory, serviceFactory, 1);
        downloadManager.getClass();
        AudioAttributes2 audioAttributes = AudioAttributes2.DEFAULT;
        // The builder must not have been built yet.
        ClickThrottle.checkState(!builder.built);
        builder.audioAttributes = audioAttributes;
        builder.handleAudioFocus = true;
        // These checks mirror the load-control values below: playback 1000 ms, after rebuffer 2000
        // ms, min 3000 ms, max 10000 ms, back buffer 3000 ms; each must be at least its partner
        // value.
        LoadControlBuilder.assertGreaterOrEqual(1000, 0, "bufferForPlaybackMs", "0");
        LoadControlBuilder.assertGreaterOrEqual(2000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        LoadControlBuilder.assertGreaterOrEqual(3000, 1000, "minBufferMs", "bufferForPlaybackMs");
        LoadControlBuilder.assertGreaterOrEqual(3000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        LoadControlBuilder.assertGreaterOrEqual(10000, 3000, "maxBufferMs", "minBufferMs");
        LoadControlBuilder.assertGreaterOrEqual(3000, 0, "backBufferDurationMs", "0");
        Allocator allocator = new Allocator(1, 0);
        builder.setLoadControl(new LoadControlBuilder(allocator, 3000, 10000, 1000, 2000, -1, false, 3000, false));
        ExoPlayer player = builder.build();

        SourceProvider cacheResult;
        try {
            cacheResult = manager.cacheStorage.getDataSource(manager.fileStorage.simpleCache, url, headers);
        } catch (Throwable e) {
            Log.w("ExoLoader", "getDataSource fail: " + e.getMessage());
            cacheResult = null;
        }

        player.listeners.add(new PlayerEventListener(manager));
        if (cacheResult != null) {
            player.verifyApplicationThread();
            List sources = Collections.singletonList(cacheResult);
            player.verifyApplicationThread();
            player.setMediaSources(sources);
            player.prepare();
            byte repeatMode;
            if (repeat) {
                // Repeat mode 2 repeats all items; 0 means no repeat.
                repeatMode = 2;
            } else {
                repeatMode = 0;
            }

            player.setRepeatMode(repeatMode);
            // The player is prepared but does not start playing until the caller starts it.
            player.setPlayWhenReady(false);
        }

        return player;
    }
}
