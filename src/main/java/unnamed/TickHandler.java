/*
 * Receives frame-rendered callbacks from a media codec on its own handler and passes each
 * timestamp to the owning VideoRenderer. A real timestamp makes the renderer render at that time,
 * count the frame and schedule the next one. Long.MAX_VALUE sets the renderer's finished flag
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class TickHandler implements Handler.Callback {
    public final VideoRenderer owner;
    public final Handler handler;

    public TickHandler(VideoRenderer owner, MediaCodecAdapter codec) {
        this.owner = owner;
        Handler createHandler = BinarySearch.createHandler(this);
        this.handler = createHandler;
        codec.setOnFrameRenderedListener(this, createHandler);
    }

    public final void dispatchTick(long ticked) {
        VideoRenderer videoRenderer = this.owner;
        // Ticks are dropped when this is no longer the renderer's active callback or when renderer
        // is null.
        if (this != videoRenderer.activeCallback || videoRenderer.renderer == null) {
            return;
        }
        if (ticked != Long.MAX_VALUE) {
            try {
                videoRenderer.renderAt(ticked);
                videoRenderer.prepareFrame();
                videoRenderer.stats.frameCount++;
                videoRenderer.finishFrame();
                videoRenderer.scheduleNextFrame(ticked);
                return;
            } catch (RenderException e) {
                videoRenderer.pendingException = e;
                return;
            }
        }
        videoRenderer.finished = true;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // Only message 0 is handled. Returning false leaves other messages to the handler's own
        // handling.
        if (msg.what != 0) {
            return false;
        }
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        int sdkVersion = BinarySearch.sdkVersion;
        // the two message ints carry the high and low halves of the timestamp
        dispatchTick((4294967295L & arg2) | ((arg1 & 4294967295L) << 32));
        return true;
    }
}
