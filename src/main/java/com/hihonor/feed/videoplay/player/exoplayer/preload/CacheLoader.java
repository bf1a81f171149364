/*
 * Declares a cache of ExoPlayer instances keyed by video URL, with calls to queue an item for
 * preloading (add), take a player out (get), build a player directly (create), and clear memory,
 * disk and queued state. Each deprecated URL-based overload fills in defaults and forwards to one
 * abstract legacy method, so an implementer writes the item-based methods plus the abstract legacy
 * forms.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload;

import com.hihonor.feed.videoplay.player.core.HnMediaItem;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public interface CacheLoader {
    ExoPlayer add(HnMediaItem item);

    /**
     * The chain forwards with looping true, then an empty header map, then a null MIME type,
     * ending at the abstract four-argument add.
     */
    @Deprecated
    default ExoPlayer add(String url) {
        return this.add(url, true);
    }

    @Deprecated
    default ExoPlayer add(String url, boolean looping) {
        return this.add(url, looping, new HashMap());
    }

    @Deprecated
    default ExoPlayer add(String url, boolean looping, Map<String, String> header) {
        return this.add(url, looping, header, null);
    }

    @Deprecated
    ExoPlayer add(String url, boolean looping, Map<String, String> header, String mimeType);

    void clearBuffer();

    void clearDiskCache();

    void clearMemoryCache();

    default void clearAllCache() {
        this.clearMemoryCache();
        this.clearDiskCache();
    }

    ExoPlayer create(HnMediaItem item);

    /**
     * Every String-first overload fixes cache to true; only the boolean-first forms take it from
     * the caller, and the four-argument one supplies an empty header map.
     */
    @Deprecated
    default ExoPlayer createExoPlayer(String url) {
        return this.createExoPlayer(url, true);
    }

    @Deprecated
    default ExoPlayer createExoPlayer(String url, boolean looping) {
        return this.createExoPlayer(true, url, looping, (String) null);
    }

    @Deprecated
    default ExoPlayer createExoPlayer(String url, boolean looping, Map<String, String> header) {
        return this.createExoPlayer(true, url, looping, header, (String) null);
    }

    @Deprecated
    default ExoPlayer createExoPlayer(String url, boolean looping, String mimeType) {
        return this.createExoPlayer(true, url, looping, mimeType);
    }

    @Deprecated
    ExoPlayer createExoPlayer(boolean cache, String url, boolean looping, Map<String, String> header, String mimeType);

    @Deprecated
    default ExoPlayer createExoPlayer(boolean cache, String url, boolean looping, String mimeType) {
        return this.createExoPlayer(cache, url, looping, new HashMap(), mimeType);
    }

    void enablePreload(boolean preload);

    int getBufferSize();

    int getMaxSize();

    MediaSource getMediaSource(String url);

    ExoPlayer get(HnMediaItem item);

    /**
     * The chain forwards with looping true and an empty header map to the abstract three-argument
     * get.
     */
    @Deprecated
    default ExoPlayer get(String url) {
        return this.get(url, true);
    }

    @Deprecated
    default ExoPlayer get(String url, boolean looping) {
        return this.get(url, looping, new HashMap());
    }

    @Deprecated
    ExoPlayer get(String url, boolean looping, Map<String, String> header);

    boolean isDiskCache(String url);

    void setMaxSize(int size);
}
