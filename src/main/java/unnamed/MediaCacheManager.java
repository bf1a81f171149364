package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class MediaCacheManager implements ExoPlayerProvider {
    public final DefaultRenderersFactory downloadManager;
    public final Context context;

    public static volatile MediaCacheManager instance;
    public final ArrayList trackedIds = new ArrayList<>();
    public final LinkedList pendingTasks = new LinkedList<>();
    public final PreloadTask listener = new PreloadTask(this);


    public final CacheConfig fileStorage;

    public final MediaSourceFactory cacheStorage;

    public MediaCacheManager(Context context, File file, Map<String, String> parcelcache) {
        // Keeps the application context so no activity is held past its lifetime.
        this.context = context.getApplicationContext();
        DefaultRenderersFactory downloadManager = new DefaultRenderersFactory(this.context);
        downloadManager.setEnableDecoderFallback(true);
        // Extension renderers are preferred (mode 2); decoders are listed by ReversibleListResolver.
        downloadManager.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        downloadManager.setMediaCodecSelector(new ReversibleListResolver(this));
        this.downloadManager = downloadManager;
        CacheConfig fileCache = new CacheConfig(this.context, file);
        this.fileStorage = fileCache;
        MediaSourceFactory cacheStorage = new MediaSourceFactory(this.context, parcelcache);
        this.cacheStorage = cacheStorage;
    }


    public final void releaseOverThreshold() {
        // snapshot copies the map under the cache's lock so players can be released without
        // holding it.
        Map<String, ExoPlayer> keyMap = this.listener.snapshot();
        Iterator<ExoPlayer> iterator = keyMap.values().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            ExoPlayer player = iterator.next();
            if (player != null) {
                // Only players with at least 10000 ms buffered are released.
                if (player.getBufferedPosition() >= 10000) {
                    releaseItem(player);
                }
            }
        }
    }

    public final void releaseItem(Player player) {
        MediaItem mediaItem = player.getCurrentMediaItem();
        // An empty timeline or missing current item leaves the player alone.
        if (mediaItem == null) return;
        String string = mediaItem.mediaId;
        // Without a media id nothing can be looked up, so nothing is released.
        if (TextUtils.isEmpty(string)) return;
        ExoPlayer cachedPlayer = this.listener.remove(string);
        // Only a player that is still tracked under this id is released.
        if (cachedPlayer != null) {
            cachedPlayer.release();
        }
    }


    /**
     * The player cached for the video url (its callers: AiVideoHolder, FeedCardClickHandler,
     * BaseVideoViewHolder, HomeFeedItemHolder2 take the player to show a url through it). On a miss a
     * player is built with this cache's renderers, its media source read through the disk cache
     * (MediaSourceFactory.createMediaSource2 over fileStorage), prepared, and kept in the LRU under the url.
     */
    public final ExoPlayer get(String url) {
        ExoPlayer cached = this.listener.get(url);
        if (cached != null) {
            return cached;
        }
        ExoPlayer player = new ExoPlayer.Builder(this.context, this.downloadManager).build();
        player.setMediaSource(this.cacheStorage.createMediaSource2(this.fileStorage.simpleCache, url,
                new java.util.HashMap(this.cacheStorage.headers == null ? java.util.Collections.emptyMap() : this.cacheStorage.headers)));
        // Prepared here, as FeedCardClickHandler plays what it gets without preparing (prepare on a
        // prepared player is ignored, so AiVideoHolder's own prepare call is harmless).
        player.prepare();
        this.listener.put(url, player);
        return player;
    }
}
