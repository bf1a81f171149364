/*
 * Keeps a small LRU set of ExoPlayer instances that buffer videos ahead of playback, keyed by
 * video URL, plus a queue of URLs waiting for a free slot. add creates and prepares a player that
 * does not start playing when a slot is free, or else queues the URL. A CacheEventListener on each
 * player reports when loading has finished or failed, and the entry is then released and removed.
 * Every removal from the LRU cache runs loadBufferPlayer, which starts the next queued URL, so
 * finishing, evicting or handing out a player pulls work from the queue. A single shared instance
 * is created lazily through initInstance or getInstance.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;

import com.hihonor.feed.videoplay.player.core.HnMediaItem;
import com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.DiskCacheDataSource;
import com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.DiskCacheRepository;
import com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.LoaderDataSource;
import com.hihonor.feed.videoplay.player.exoplayer.preload.datasource.LoaderRepository;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.DeviceInfo;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

public class ExoLoader implements CacheLoader {
    public static final String TAG = "ExoLoader";
    public static final long MB = 1048576L;
    public static final int BUFFER_SECOND = 1000;
    public static final long DEFAULT_MAX_SIZE = 1073741824L;
    public static final int TARGET_BUFFER_SIZE = 131072000;
    private static final int sBackBufferDurationMs = 0;
    private static final String DEFAULT_CACHE_PATH = "ExoCacheLoader";
    private static final int DEFAULT_CACHE_SIZE = 2;
    /**
     * PlayerLoader.release posts through this handler, so players are released on the main thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile lets the unlocked first check in initInstance see a fully built instance.
     */
    private static volatile CacheLoader instance;
    /**
     * Passed to setTargetBufferBytes; in DefaultLoadControl, -1 (C.LENGTH_UNSET) means the byte
     * target is derived from the selected tracks.
     */
    private static int sTargetBufferSize = -1;
    /**
     * URLs waiting for a free LRU slot. Only the URL is kept, so a queued item is later rebuilt
     * through the legacy add chain with looping true, cache true and no headers.
     */
    private final LinkedList<String> buffer = new LinkedList();
    private final LruCache<String, PlayerLoader> mLruCache;
    private final Context mAppContext;
    private final DefaultRenderersFactory mRendererFactory;
    private DiskCacheDataSource diskCache;
    private LoaderDataSource mRepository;
    /**
     * Gates loadBufferPlayer; while false, removals from the cache start nothing from the queue.
     */
    private boolean isPreload = true;

    /**
     * A null loader counts as done. Otherwise the loader is done once its player is done or its
     * own timeout has passed.
     */
    private static boolean isPreloadDone(PlayerLoader loader) {
        return loader == null || isPreloadDone((Player) loader.player) || loader.isTimeout();
    }

    // Done once the player failed, or has buffered data and is no longer active.
    private static boolean isPreloadDone(Player player) {
        // A failed player counts as done at once; otherwise both a known duration and some
        // buffered data are needed. For example, duration 30000 ms, 12% buffered and still loading
        // gives false, and the same state once loading stops gives true.
        if (player.getPlayerError() != null) {
            return true;
        } else if (player.getDuration() > 0L && player.getBufferedPercentage() > 0) {
            return !player.isLoading();
        } else {
            return false;
        }
    }

    /**
     * The legacy overloads that call this put no MIME type into the built item.
     */
    private HnMediaItem getMedia(boolean cache, String url, boolean looping, Map<String, String> header) {
        return (new HnMediaItem.Builder()).setCache(cache).setVideoUrl(url).setLooping(looping).setHeader(header).build();
    }

    public static void initInstance(Context context) {
        // Defaults to a DEFAULT_MAX_SIZE (1 GiB) disk cache in the external cache dir and no
        // default headers.
        initInstance(context, DEFAULT_MAX_SIZE, new File(context.getApplicationContext().getExternalCacheDir(), "ExoCacheLoader"), (Map)null);
    }

    /**
     * Double-checked locking means only the first call's size, folder and headers take effect;
     * later calls do nothing.
     */
    public static void initInstance(Context context, long maxCacheSize, File cacheFile, Map<String, String> defaultHeader) {
        if (instance == null) {
            synchronized (ExoLoader.class) {
                if (instance == null) {
                    instance = new ExoLoader(context, maxCacheSize, cacheFile, defaultHeader);
                }
            }
        }

    }

    /**
     * LruCache.get marks the entry most recently used but leaves it in the cache, unlike
     * removePreloadPlayer.
     */
    private ExoPlayer getPreloadedPlayer(String key) {
        if (!TextUtils.isEmpty(key)) {
            PlayerLoader loader = this.mLruCache.get(key);
            if (loader != null) {
                return loader.player;
            }
        }

        return null;
    }

    /**
     * If initInstance already ran with custom arguments, that instance is returned and the
     * defaults are not applied.
     */
    public static CacheLoader getInstance(Context context) {
        if (instance == null) {
            initInstance(context);
        }

        return instance;
    }

    public ExoLoader(Context context, long cacheSize, File cacheFolder, Map<String, String> defaultHeader) {
        // The cache starts with room for 2 loaders. entryRemoved runs on evictions, explicit
        // removes and replacements, but only evictions (size trimming, evictAll) release here,
        // because removePreloadPlayer releases on its own when asked. Every removal then tries to
        // start one queued URL.
        this.mLruCache = new LruCache<String, PlayerLoader>(2) {
            @Override
            protected void entryRemoved(boolean evicted, String key, PlayerLoader oldValue, PlayerLoader newValue) {
                if (evicted) {
                    oldValue.release();
                }

                ExoLoader.this.loadBufferPlayer();
            }
        };
        if (defaultHeader == null) {
            defaultHeader = new HashMap();
        }

        this.mAppContext = context.getApplicationContext();
        DefaultRenderersFactory rendererFactory = new DefaultRenderersFactory(this.mAppContext);
        // With fallback on, a renderer may try another decoder when the first one fails to
        // initialise.
        rendererFactory.setEnableDecoderFallback(true);
        this.mRendererFactory = rendererFactory;
        this.diskCache = new DiskCacheRepository(this.mAppContext, cacheSize, cacheFolder);
        this.mRepository = LoaderRepository.newInstance(this.mAppContext, defaultHeader);
    }

    /**
     * Starts at most one queued URL per call, taking it from the head of the queue, and only while
     * preloading is on and a slot is free.
     */
    private void loadBufferPlayer() {
        if (this.isPreload && !this.buffer.isEmpty() && this.mLruCache.size() < this.mLruCache.maxSize()) {
            this.add(this.buffer.poll());
        }

    }

    /**
     * The snapshot copy lets removals re-enter loadBufferPlayer and put new entries without
     * disturbing this loop. Entries added during the loop are not checked in this pass.
     */
    private void clearPreloadedPlayer() {
        Iterator iterator = this.mLruCache.snapshot().values().iterator();

        while(iterator.hasNext()) {
            PlayerLoader loader = (PlayerLoader)iterator.next();
            if (isPreloadDone(loader)) {
                this.removePreloadPlayer(true, loader.videoUrl());
            }
        }

    }

    /**
     * Releases and drops the cache entry for a player whose loading has ended, and the removal
     * lets entryRemoved start the next queued URL. If nothing is cached under that URL, nothing
     * happens.
     */
    private void onPreloadDone(Player player) {
        MediaItem item = player.getCurrentMediaItem();
        if (item != null) {
            // Uses the URI from the item's local configuration when present, else falls back to
            // its media id, matching the URL key used in add().
            String key = "";
            if (item.localConfiguration != null) {
                key = item.localConfiguration.uri.toString();
            }

            this.removePreloadPlayer(true, TextUtils.isEmpty(key) ? item.mediaId : key);
        }

    }

    /**
     * Returns the cached player for the URL if one exists. Otherwise it returns a new preloading
     * player when a slot is free, or null when the URL is queued, empty or already on disk.
     */
    @Override
    public ExoPlayer add(HnMediaItem media) {
        String url = media.getVideoUrl();
        ExoPlayer exoPlayer = this.getPreloadedPlayer(url);
        if (exoPlayer != null) {
            return exoPlayer;
        } else {
            if (!TextUtils.isEmpty(url) && !this.isDiskCache(url)) {
                int index = this.buffer.indexOf(url);
                boolean loaded = index != -1;
                // When the URL is cached here, it also leaves the queue, so it is not preloaded
                // twice.
                if (this.mLruCache.size() < this.mLruCache.maxSize()) {
                    exoPlayer = this.create(media);
                    this.mLruCache.put(url, new PlayerLoader(exoPlayer, media));
                    if (loaded && index < this.buffer.size()) {
                        this.buffer.remove(index);
                    }
                } else if (!loaded) {
                    // The URL is queued only if it is not already present, so repeated adds of one
                    // URL keep a single queue entry.
                    this.buffer.offer(url);
                }

                // Sweeps finished or timed-out loaders after every add, which frees slots and may
                // pull queued URLs in.
                this.clearPreloadedPlayer();
            }

            return exoPlayer;
        }
    }

    @Override
    public ExoPlayer add(String url, boolean looping, Map<String, String> header, String mimeType) {
        return this.add(this.getMedia(true, url, looping, header));
    }

    /**
     * LruCache.remove reports evicted as false, so the player is released only when stop is true.
     * With stop false, the caller takes ownership of the returned player.
     */
    private ExoPlayer removePreloadPlayer(boolean stop, String url) {
        PlayerLoader loader = !TextUtils.isEmpty(url) ? this.mLruCache.remove(url) : null;
        if (loader != null) {
            if (stop) {
                loader.release();
            }

            return loader.player;
        } else {
            return null;
        }
    }

    @Override
    public ExoPlayer create(HnMediaItem media) {
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this.mAppContext, this.mRendererFactory);
        playerBuilder.setAudioAttributes(AudioAttributes.DEFAULT, false);
        playerBuilder.setLoadControl(this.getLoadControl(media));
        ExoPlayer exoPlayer = playerBuilder.build();
        String videoUrl = media.getVideoUrl();
        MediaSource mediaSource = null;

        // A failure to build the source is swallowed; the player is then returned without media
        // and unprepared.
        try {
            mediaSource = this.mRepository.getDataSource(this.diskCache.getCache(), videoUrl, media.getHeader(), media.isCache(), "");
        } catch (Throwable ignored) {
        }

        // The listener is attached whether or not a source was built, including to players handed
        // out by get or createExoPlayer.
        exoPlayer.addListener(new ExoLoader.CacheEventListener());

        if (mediaSource != null) {
            // REPEAT_MODE_ALL repeats the single item, REPEAT_MODE_OFF plays it once.
            int mode = media.isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF;
            exoPlayer.setMediaSources(Collections.singletonList(mediaSource));
            exoPlayer.prepare();
            exoPlayer.setRepeatMode(mode);
            // prepare starts buffering while play-when-ready stays false, so the player loads
            // without starting playback.
            exoPlayer.setPlayWhenReady(false);
        }

        return exoPlayer;
    }

    @Override
    public ExoPlayer createExoPlayer(boolean cache, String url, boolean looping, Map<String, String> header, String mimeType) {
        return this.create(this.getMedia(cache, url, looping, header));
    }

    @Override
    public ExoPlayer get(HnMediaItem media) {
        String url = media.getVideoUrl();
        ExoPlayer exoPlayer = this.removePreloadPlayer(false, url);
        if (exoPlayer == null) {
            return this.create(media);
        }
        // The repeat mode is reset because the cached player may have been built with a different
        // looping flag.
        exoPlayer.setRepeatMode(media.isLooping() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        return exoPlayer;
    }

    @Override
    public ExoPlayer get(String url, boolean looping, Map<String, String> header) {
        return this.get(this.getMedia(true, url, looping, header));
    }

    @Override
    public void enablePreload(boolean preload) {
        this.isPreload = preload;
        // On enable, one queued URL is started and then finished loaders are swept.
        if (this.isPreload) {
            this.loadBufferPlayer();
            this.clearPreloadedPlayer();
        } else {

            // Each unfinished URL is pushed to the front of the queue. Since the snapshot iterates
            // least recently used first, the most recently used URL ends up at the head.
            for (PlayerLoader loader : this.mLruCache.snapshot().values()) {
                if (!isPreloadDone(loader)) {
                    this.buffer.offerFirst(loader.videoUrl());
                }
            }

            // evictAll releases every player; isPreload is already false, so the reload in
            // entryRemoved starts nothing.
            this.mLruCache.evictAll();
        }

    }

    @Override
    public int getBufferSize() {
        return this.buffer.size();
    }

    @Override
    public int getMaxSize() {
        return this.mLruCache.maxSize();
    }

    @Override
    public MediaSource getMediaSource(String url) {
        return this.mRepository.getDataSource(this.diskCache.getCache(), url, new HashMap(), true, (String)null);
    }

    @Override
    public boolean isDiskCache(String url) {
        return this.diskCache.isPreviewCache(url);
    }

    @Override
    public void setMaxSize(int size) {
        // Only sizes 1 to 7 are applied and any other value is ignored. Shrinking evicts least
        // recently used loaders, which releases them.
        if (size > 0 && size < 8) {
            this.mLruCache.resize(size);
        }

    }

    @Override
    public void clearMemoryCache() {
        // The queue is cleared before evictAll, so the reload triggered by each eviction finds
        // nothing to start.
        this.buffer.clear();
        this.mLruCache.evictAll();
    }

    @Override
    public void clearDiskCache() {
        this.diskCache.clearCache();
    }

    @Override
    public void clearBuffer() {
        this.buffer.clear();
    }

    private LoadControl getLoadControl(HnMediaItem media) {
        int minBuffer = media.getMinBuffer();
        int maxBuffer = media.getMaxBuffer();
        int bufferForPlaybackMs = media.getPlaybackBuffer();
        int bufferForPlaybackAfterRebufferMs = media.getPlaybackRebuffer();
        // The builder fails early when the item's buffer times break the order 0 <= playback
        // buffers <= min <= max.
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        // With time not prioritised over size, loading stops once the byte target is reached even
        // below the minimum buffer duration. A zero back buffer keeps nothing behind the playback
        // position.
        return new DefaultLoadControl.Builder().setAllocator(allocator)
                .setBufferDurationsMs(minBuffer, maxBuffer, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(sTargetBufferSize).setPrioritizeTimeOverSizeThresholds(false)
                .setBackBuffer(sBackBufferDurationMs, false).build();
    }

    /**
     * Pairs a player with its item and the time it was created, for timeout checks and URL lookup.
     */
    public static class PlayerLoader {
        private static final long NANO = 1000000L;
        private final ExoPlayer player;
        private final HnMediaItem item;
        private final long startTime;

        public PlayerLoader(ExoPlayer player, HnMediaItem item) {
            this.player = player;
            this.item = item;
            this.startTime = System.nanoTime();
        }

        public boolean isTimeout() {
            // The item's timeout is read as milliseconds: for example, 5000 becomes 5,000,000,000
            // ns, so the loader times out after 5 s.
            return System.nanoTime() - this.startTime > this.item.getTimeout() * NANO;
        }

        public void release() {
            // Release runs later on the main thread, so this returns before the player is freed.
            ExoLoader.sMainHandler.post(() -> {
                if (this.player != null) {
                    this.player.release();
                }

            });
        }

        public String videoUrl() {
            return this.item.getVideoUrl();
        }
    }

    /**
     * Only onEvents does anything; every other callback is empty. The private constructor means
     * instances come only from create.
     */
    public class CacheEventListener implements Player.Listener {
        private CacheEventListener() {
        }

        @Override
        public void onCues(CueGroup cues) {}

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {}

        @Override
        @Deprecated
        public void onCues(List cues) {}

        @Override
        public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

        public void onAudioSessionIdChanged(int audioSessionId) {}

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {}

        @Override
        public void onEvents(Player player, Player.Events events) {
            // && binds tighter than ||, so event 3 counts only when isPreloadDone holds, while
            // event 10 alone is enough.
            if (events.contains(3) && ExoLoader.isPreloadDone(player) || events.contains(10)) {
                ExoLoader.this.onPreloadDone(player);
            }

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {}

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {}

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {}

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        @Override
        public void onMetadata(Metadata metadata) {}

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        @Override
        public void onPlaybackStateChanged(int playbackState) {}

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

        @Override
        public void onPlayerError(PlaybackException error) {}

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {}

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

        @Override
        public void onRenderedFirstFrame() {}

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

        @Deprecated
        public void onSeekProcessed() {}

        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

        @Override
        public void onSurfaceSizeChanged(int width, int height) {}

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {}

        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

        @Override
        public void onTracksChanged(Tracks tracks) {}

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {}

        @Override
        public void onVolumeChanged(float volume) {}
    }
}
