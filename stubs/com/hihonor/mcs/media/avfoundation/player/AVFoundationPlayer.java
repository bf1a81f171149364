// Stand-in for the device maker's AV media SDK player (com.hihonor.mcs.media.avfoundation), a device engine that is
// not rebuilt: only the members the project's wrappers call. No engine is present, so nothing is decoded or shown:
// the player stays idle (state 1), reports no media (0 position, duration and size), caches nothing, and a surface
// or source it is handed is refused (-1). The feed's player loader takes the ExoPlayer engine when this one is absent.
package com.hihonor.mcs.media.avfoundation.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

public class AVFoundationPlayer {
    /** Callback interface the wrappers install; the stand-in never calls it. */
    public interface AVFoundationPlayerListener {
    }

    private static final int STATE_IDLE = 1;
    private static final int NOT_AVAILABLE = -1;

    private AVFoundationPlayerListener listener;
    private boolean looping;
    private float speed = 1.0f;
    private float volume = 1.0f;

    public static boolean hasNetworkCache(String url, String cacheKey) {
        return false;
    }

    public void initialize() {
    }

    public void configure() {
    }

    public void setListener(AVFoundationPlayerListener listener) {
        this.listener = listener;
    }

    public void setDataSource(Uri uri, Context context) {
    }

    public void setDataSource(String path) {
    }

    public void setDataSourceStream(String url, String cacheKey, float speed) {
    }

    public void setPreCacheCapacity(float capacity) {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void release() {
        listener = null;
    }

    public void seekTo(long position, int mode) {
    }

    public void setAndroidSurface(Surface surface) {
    }

    public int setAndroidSurfaceWithRet(Surface surface) {
        return NOT_AVAILABLE;
    }

    public int setAndroidSurfaceViewWithRet(SurfaceView surfaceView) {
        return NOT_AVAILABLE;
    }

    public void clearAndroidSurface(Surface surface) {
    }

    public int getState() {
        return STATE_IDLE;
    }

    public boolean isPlaying() {
        return false;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }

    public float getDownloadProgress() {
        return 0f;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
