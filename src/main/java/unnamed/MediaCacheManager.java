package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class MediaCacheManager implements ExoPlayerProvider {
    public final vx1 downloadManager;
    public final Context context;

    public static volatile MediaCacheManager instance;
    public final ArrayList trackedIds = new ArrayList<>();
    public final LinkedList pendingTasks = new LinkedList<>();
    public final PreloadTask listener = new PreloadTask(this);


    public final CacheConfig fileStorage;

    public final fe5 cacheStorage;

    public MediaCacheManager(Context context, File file, ParcelCache parcelcache) {
        // Keeps the application context so no activity is held past its lifetime.
        this.context = context.getApplicationContext();
        vx1 downloadManager = new vx1(this.context);
        downloadManager.d = true;
        // Sets download manager field c to 2; DownloadTask receives this manager's callbacks.
        downloadManager.c = 2;
        DownloadTask downloadTask = new DownloadTask(this);
        downloadManager.e = downloadTask;
        this.downloadManager = downloadManager;
        CacheConfig fileCache = new CacheConfig(this.context, file);
        this.fileStorage = fileCache;
        fe5 cacheStorage = new fe5(this.context, parcelcache);
        this.cacheStorage = cacheStorage;
    }


    public final void releaseOverThreshold() {
        PreloadTask listener;
        LinkedHashMap<String, hu6> keyMap;
        PreloadTask lock = this.listener;
        synchronized (lock) {
            listener = this.listener;
            // The map is copied under the lock so players can be released without holding it.
            keyMap = new LinkedHashMap<>(listener.a);
        }
        Iterator<hu6> iterator = keyMap.values().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            hu6 entry = iterator.next();
            if (entry != null) {
                xj2 player = (xj2) entry;
                // Only players whose r() value is at least 10000 are released.
                if (player.r() >= 10000) {
                    releaseItem(player);
                }
            }
        }
    }

    public final void releaseItem(hu6 player) {
        PlayerImpl basePlayer = (PlayerImpl) player;
        xj2 exoPlayer = (xj2) basePlayer;
        m39 timeline = exoPlayer.A();
        MediaItem mediaItem = null;
        TimelineWindow timelineWindow = basePlayer.window;

        MediaItem current = !timeline.q() ? timeline.n(exoPlayer.w(), timelineWindow, 0L).mediaItem : null;
        // An empty timeline or missing current item leaves the player alone.
        if (current == null) return;
        m39 timeline2 = exoPlayer.A();
        if (!timeline2.q()) {
            mediaItem = timeline2.n(exoPlayer.w(), timelineWindow, 0L).mediaItem;
        }
        String string = mediaItem.mediaId;
        // Without a media id nothing can be looked up, so nothing is released.
        if (TextUtils.isEmpty(string)) return;
        hu6 cachedPlayer = (hu6) this.listener.d(string);
        // Only a player that is still tracked under this id is released.
        if (cachedPlayer != null) {
            ((xj2) cachedPlayer).P();
        }
    }

}
