/*
 * Wraps an AVFoundationPlayer, forwarding each call to one player method and returning its result
 * unchanged. The wrapper keeps no state of its own and imposes no call order, so any required
 * sequence such as data source, prepare and start is the player's. A few methods fix an argument:
 * seekTo always passes mode 3, setPreCacheCapacity always passes 5000.0f, and setListener installs
 * a new stub listener. setDataSourceUri swaps the argument order to uri then context. The
 * WithResult surface setters return the player's int result, while setSurface and clearSurface
 * return nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;

import com.hihonor.mcs.media.avfoundation.player.AVFoundationPlayer;

public final class VideoPlayerWrapper {
    public final AVFoundationPlayer player;

    public VideoPlayerWrapper(AVFoundationPlayer player) {
        this.player = player;
    }

    public final void stop() {
        this.player.stop();
    }

    public final void clearSurface(Surface surface) {
        this.player.clearAndroidSurface(surface);
    }

    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    public final float getDownloadProgress() {
        return this.player.getDownloadProgress();
    }

    public final long getDuration() {
        return this.player.getDuration();
    }

    public final float getPlaybackSpeed() {
        return this.player.getPlaybackSpeed();
    }

    public final int getState() {
        return this.player.getState();
    }

    public final int getVideoHeight() {
        return this.player.getVideoHeight();
    }

    public final int getVideoWidth() {
        return this.player.getVideoWidth();
    }

    public final float getVolume() {
        return this.player.getVolume();
    }

    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    public final void pause() {
        this.player.pause();
    }

    public final void prepare() {
        this.player.prepare();
    }

    public final void release() {
        this.player.release();
    }

    public final void seekTo(long position) {
        // The second argument is always 3; callers cannot choose another seek mode here.
        this.player.seekTo(position, 3);
    }

    public final void setSurface(Surface surface) {
        this.player.setAndroidSurface(surface);
    }

    public final int setSurfaceViewWithResult(SurfaceView surfaceView) {
        // Unlike setSurface, passes back the player's int result.
        return this.player.setAndroidSurfaceViewWithRet(surfaceView);
    }

    public final int setSurfaceWithResult(Surface surface) {
        return this.player.setAndroidSurfaceWithRet(surface);
    }

    public final void setDataSourceUri(Context context, Uri uri) {
        // The player takes the uri first and the context second, the reverse of this method's
        // parameters.
        this.player.setDataSource(uri, context);
    }

    public final void setDataSourcePath(String path) {
        this.player.setDataSource(path);
    }

    public final void setDataSourceStream(String source, String extra, float value) {
        this.player.setDataSourceStream(source, extra, value);
    }

    public final void setListener() {
        // Each call installs a new AvPlayerListenerStub, replacing whatever listener the player
        // had.
        AvPlayerListenerStub avPlayerListenerStub = new AvPlayerListenerStub();
        this.player.setListener(avPlayerListenerStub);
    }

    public final void setLooping(boolean looping) {
        this.player.setLooping(looping);
    }

    public final void setPlaybackSpeed(float speed) {
        this.player.setPlaybackSpeed(speed);
    }

    public final void setPreCacheCapacity() {
        // Takes no argument; the capacity is always 5000.0f.
        this.player.setPreCacheCapacity(5000.0f);
    }

    public final void setVolume(float volume) {
        this.player.setVolume(volume);
    }

    public final void start() {
        this.player.start();
    }
}
