/*
 * Keeps a small pool of pre-prepared video players keyed by URL, shared through a lazily created
 * singleton. add builds and prepares a player ahead of playback while the LRU cache has room. get
 * hands a cached player to the caller by removing it from the cache, or builds a fresh one. Each
 * player reports errors into a map that getPrepareError reads. Media is cached on disk in a folder
 * under the app's external cache directory, which isDiskCache checks.
 */
package com.hihonor.feed.videoplay.player.avplayer.preload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LruCache;

import java.io.File;

import unnamed.AvPlayerWrapper;
import unnamed.AvVersionUtil;
import unnamed.MediaSourceInfo;

public class AvLoader {
    private static final String DEFAULT_CACHE_PATH = "AvCacheLoader";
    private static final int DEFAULT_CACHE_SIZE = 2;
    private static final int PRE_CACHE_SIZE = 5242880;
    private static final float PRE_LOAD_TIME = 5000.0f;
    public static final String TAG = "AvLoader";
    /**
     * Marked volatile so that the double-checked creation in initInstance publishes a fully built
     * loader to other threads.
     */
    private static volatile AvLoader instance;
    /**
     * Holds the last error code per player. The error listener sets it, and it is cleared when
     * that player reaches playback state 3 or when removeError is called.
     */
    private final ArrayMap<AvPlayerWrapper, Integer> errorMap = new ArrayMap<>();
    private final Context mAppContext;
    private File cacheDir;
    /**
     * Maps a URL to its prepared player. Capacity starts at 2 and can be changed with setMaxSize.
     */
    private final LruCache<String, AvPlayerWrapper> mLruCache;

    public AvLoader(Context context) {
        this.mLruCache = new LruCache<>(2);
        this.mAppContext = context.getApplicationContext();
        // The cache folder is created if it is missing. Its path is passed to every player and to
        // isDiskCache.
        File file = new File(context.getApplicationContext().getExternalCacheDir(), DEFAULT_CACHE_PATH);
        this.cacheDir = file;
        if (!file.exists()) {
            this.cacheDir.mkdir();
        }
    }

    /**
     * Pre-loads a URL without ever evicting. A hit only updates looping and returns the cached
     * player, and a full cache returns null. For example, with capacity 2 and URLs A and B cached,
     * add(A) returns A's player, while add(C) returns null until get removes an entry. An empty or
     * null URL also returns null.
     */
    public AvPlayerWrapper add(String str, boolean z) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        AvPlayerWrapper avPlayerWrapper = this.mLruCache.get(str);
        if (avPlayerWrapper != null) {
            avPlayerWrapper.setLooping(z);
            return avPlayerWrapper;
        } else if (this.mLruCache.size() >= this.mLruCache.maxSize()) {
            return null;
        } else {
            AvPlayerWrapper creatAvPlayer = creatAvPlayer(str);
            creatAvPlayer.setLooping(z);
            this.mLruCache.put(str, creatAvPlayer);
            creatAvPlayer.prepare();
            return creatAvPlayer;
        }
    }

    public void clearMemoryCache() {
        this.mLruCache.evictAll();
    }

    /**
     * Builds a player wired to this loader. It creates and initialises the engine and points it at
     * the URL with the disk cache folder and a pre-cache capacity. It then configures the engine,
     * registers the error and state listeners that maintain errorMap, and prepares it.
     */
    public AvPlayerWrapper creatAvPlayer(String str) {
        Context context = this.mAppContext;
        AvPlayerWrapper avPlayerWrapper = new AvPlayerWrapper();
        // The log tag for this player has its hash code appended.
        String playerTag = AvPlayerWrapper.TAG + avPlayerWrapper.hashCode();
        Log.i(playerTag, "AVPlayer()");
        avPlayerWrapper.mContext = context;
        avPlayerWrapper.mPlayer = AvVersionUtil.create(context);
        Log.i(playerTag, "createPlayer success");
        avPlayerWrapper.mPlayer.player.initialize();
        new Handler(Looper.getMainLooper());
        String path = this.cacheDir.getPath();
        MediaSourceInfo mediaSourceInfo = new MediaSourceInfo();
        mediaSourceInfo.url = str;
        mediaSourceInfo.cachePath = path;
        mediaSourceInfo.preCacheCapacity = 5242880.0f;
        avPlayerWrapper.setDataSource(mediaSourceInfo, this.mAppContext);
        Log.i(playerTag, "setPreCacheCapacity");
        if (avPlayerWrapper.mPlayer == null) {
            Log.e(playerTag, "setPreCacheCapacity: no mPlayer");
        }
        avPlayerWrapper.mPlayer.player.configure();
        Log.i(playerTag, "setErrorListener");
        // The lambdas capture this wrapper, so errorMap entries are keyed by the player that
        // raised them.
        avPlayerWrapper.setErrorListener((errorCode, extra) -> onPlayerError(avPlayerWrapper, errorCode, extra));
        Log.i(playerTag, "setOnPlaybackStateChangedListener: ");
        avPlayerWrapper.setOnPlaybackStateChangedListener(state -> onPlaybackStateChanged(avPlayerWrapper, state));
        avPlayerWrapper.prepare();
        return avPlayerWrapper;
    }

    /**
     * Transfers ownership to the caller. A cached player is removed from the cache, so it cannot
     * be handed out twice or evicted while in use, and a miss builds a new player. An empty or
     * null URL skips the cache and builds a new player for it.
     */
    public AvPlayerWrapper get(String str) {
        AvPlayerWrapper avPlayerWrapper = null;
        if (!TextUtils.isEmpty(str)) {
            avPlayerWrapper = this.mLruCache.remove(str);
        }
        handleBufferBlock();
        return avPlayerWrapper == null ? creatAvPlayer(str) : avPlayerWrapper;
    }

    /**
     * Returns null until initInstance has been called.
     */
    public static AvLoader getInstance() {
        return instance;
    }

    public int getMaxSize() {
        return this.mLruCache.maxSize();
    }

    /**
     * Null means no error is recorded for the player: either none occurred, or state 3 or
     * removeError cleared it.
     */
    public Integer getPrepareError(AvPlayerWrapper avPlayerWrapper) {
        return this.errorMap.get(avPlayerWrapper);
    }

    private void handleBufferBlock() {
    }

    /**
     * Asks the wrapper whether this URL already has data in the loader's cache folder.
     */
    public boolean isDiskCache(String str) {
        return AvPlayerWrapper.hasNetworkCache(str, this.cacheDir.getPath());
    }

    /**
     * Uses double-checked locking, so only the first call creates the loader. Later calls keep the
     * existing one, even when given a different context.
     */
    public static void initInstance(Context context) {
        if (instance == null) {
            synchronized (AvLoader.class) {
                if (instance == null) {
                    instance = new AvLoader(context);
                }
            }
        }
    }

    private void onPlaybackStateChanged(AvPlayerWrapper avPlayerWrapper, int i) {
        // Only state 3 clears a recorded error. Other states leave errorMap unchanged.
        if (i == 3) {
            this.errorMap.remove(avPlayerWrapper);
        }
    }

    /**
     * Keeps only the latest code per player, and the extra string is dropped.
     */
    private void onPlayerError(AvPlayerWrapper avPlayerWrapper, int i, String str) {
        this.errorMap.put(avPlayerWrapper, Integer.valueOf(i));
    }

    private void removeCache(AvPlayerWrapper avPlayerWrapper) {
    }

    public void removeError(AvPlayerWrapper avPlayerWrapper) {
        this.errorMap.remove(avPlayerWrapper);
    }

    /**
     * Accepts values from 1 to 7 and ignores others, so 0 or 8 leave the size unchanged. Shrinking
     * makes LruCache evict the least recently used players down to the new size.
     */
    public void setMaxSize(int i) {
        if (i > 0 && i < 8) {
            this.mLruCache.resize(i);
        }
    }
}
