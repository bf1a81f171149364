/*
 * Wraps a VideoPlayerWrapper held in mPlayer and forwards prepare, state queries, data source
 * setup, seeking and looping to it. Each of these calls logs under TAG, and when mPlayer is null
 * it logs an error and does nothing. The four listener setters only store callbacks for the
 * engine's listener to report through. Two static helpers query AVFoundationPlayer directly: one
 * for network cache presence, and one that reads a capability version by reflection. setDataSource
 * tries a cached stream first, then a readable local file, then a Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hihonor.mcs.media.avfoundation.player.AVFoundationPlayer;

import java.io.File;
import java.lang.reflect.Field;

public final class AvPlayerWrapper {
    /**
     * The log tag used by every log call in this class, kept in a mutable static field.
     */
    public static String TAG = "e";
    public Context mContext;
    /**
     * This is the target of every forwarded instance call. While it is null, those calls only log
     * an error, and getPlayerState reports 1.
     */
    public VideoPlayerWrapper mPlayer;
    public SurfaceHolder mSurfaceHolder;
    /** Engine callbacks the media adapter registers; the engine's listener reports through them. */
    public InfoListener infoListener;
    public PlaybackStateListener playbackStateListener;
    public ErrorListener errorListener;
    public VideoSizeListener videoSizeListener;

    public interface InfoListener {
        void onInfo(int info, int extra);
    }

    public interface PlaybackStateListener {
        void onPlaybackStateChanged(int state);
    }

    public interface ErrorListener {
        void onError(int errorCode, String extra);
    }

    public interface VideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }

    public final void setInfoListener(InfoListener listener) {
        this.infoListener = listener;
    }

    public final void setOnPlaybackStateChangedListener(PlaybackStateListener listener) {
        this.playbackStateListener = listener;
    }

    public final void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public final void setOnVideoSizeChanged(VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    /**
     * Delegates directly to AVFoundationPlayer and does no checks of its own.
     */
    public static boolean hasNetworkCache(String url, String cacheKey) {
        return AVFoundationPlayer.hasNetworkCache(url, cacheKey);
    }

    /**
     * Reads AVFoundationPlayer's static NETWORK_CAPABILITY_VERSION field by reflection. It returns
     * 1 only when that field holds 1, and -1 for a null context, any other value, or a missing or
     * unreadable field.
     */
    public static int getNetworkCapabilityVersion(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            Field declaredField = AVFoundationPlayer.class.getDeclaredField("NETWORK_CAPABILITY_VERSION");
            declaredField.setAccessible(true);
            // A non-Integer value throws ClassCastException, and a non-static field makes
            // get(null) throw. Both are caught below and yield -1.
            int i = (Integer) declaredField.get(null);
            Log.e(TAG, "networkCapabilityVersion is " + i);
            // For example, a field value of 2 is logged as "networkCapabilityVersion is 2" and
            // still returns -1.
            return i == 1 ? 1 : -1;
        } catch (Exception unused) {
            Log.e(TAG, "NETWORK_CAPABILITY_SUPPORT_VERSION not exist");
            return -1;
        }
    }

    public final void prepare() {
        Log.i(TAG, "prepare");
        VideoPlayerWrapper videoPlayerWrapper = this.mPlayer;
        if (videoPlayerWrapper == null) {
            Log.e(TAG, "prepare: no mPlayer");
        } else {
            videoPlayerWrapper.prepare();
        }
    }

    public final int getPlayerState() {
        Log.i(TAG, "getState");
        VideoPlayerWrapper videoPlayerWrapper = this.mPlayer;
        if (videoPlayerWrapper == null) {
            Log.e(TAG, "getState: no mPlayer");
            // With no player, the reported state is 1.
            return 1;
        }
        return videoPlayerWrapper.getState();
    }

    /**
     * Picks one source in priority order: a stream when url and cachePath are both non-empty,
     * otherwise an existing readable file at path, otherwise the Uri. The context is used only for
     * the Uri case.
     */
    public final void setDataSource(MediaSourceInfo mediaSourceInfo, Context context) {
        Uri uri;
        Log.i(TAG, "setDataSource");
        if (this.mPlayer == null) {
            Log.e(TAG, "setDataSource: no mPlayer");
            return;
        }
        // If either string is empty, the stream route is skipped entirely and preCacheCapacity
        // goes unused.
        if (!TextUtils.isEmpty(mediaSourceInfo.url) && !TextUtils.isEmpty(mediaSourceInfo.cachePath)) {
            this.mPlayer.setDataSourceStream(mediaSourceInfo.url, mediaSourceInfo.cachePath, mediaSourceInfo.preCacheCapacity);
            return;
        }
        String mPath = mediaSourceInfo.path;
        if (mPath != null && !mPath.isEmpty()) {
            File file = new File(mPath);
            // A path that exists but cannot be read falls through to the Uri branch without
            // logging.
            if (file.exists() && file.canRead()) {
                this.mPlayer.setDataSourcePath(mPath);
                return;
            }
        } else {
            Log.i(TAG, "setDataSource path is empty");
        }
        Uri mUri = mediaSourceInfo.uri;
        if (mUri != null) {
            uri = mUri;
        } else {
            uri = null;
        }
        // This is reached only when neither the stream nor a readable file applied. A null context
        // rejects even a present Uri.
        if (uri == null || context == null) {
            Log.e(TAG, "setDataSource: invalid source!");
        } else {
            this.mPlayer.setDataSourceUri(context, uri);
        }
    }

    public final void seekTo(long positionMs) {
        Log.i(TAG, "seekTo: positionMs: " + positionMs + " seekMode: 3");
        if (this.mPlayer == null) {
            Log.e(TAG, "seekTo: no mPlayer");
            return;
        }
        // The player takes an int-ranged offset, so clamp it.
        if (positionMs > 2147483647L) {
            Log.w(TAG, "seekTo offset " + positionMs + " is too large, cap to 2147483647");
            // For example, 3000000000 ms logs a warning and seeks to 2147483647 ms, which is about
            // 24.8 days.
            positionMs = 2147483647L;
        } else if (positionMs < -2147483648L) {
            Log.w(TAG, "seekTo offset " + positionMs + " is too small, cap to -2147483648");
            positionMs = -2147483648L;
        }
        this.mPlayer.seekTo(positionMs);
    }

    public final void setLooping(boolean looping) {
        Log.i(TAG, "setLooping: " + looping);
        VideoPlayerWrapper videoPlayerWrapper = this.mPlayer;
        if (videoPlayerWrapper == null) {
            Log.e(TAG, "setLooping: no mPlayer");
        } else {
            videoPlayerWrapper.setLooping(looping);
        }
    }
}
