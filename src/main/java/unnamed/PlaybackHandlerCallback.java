/*
 * Receives frame-rendered events for a PlaybackController2's codec and applies them on its own
 * handler. The constructor registers this object as the MediaCodecWrapper's callback.
 * handleMessage unpacks a 64-bit presentation time from a message's two int arguments.
 * processPlaybackPosition then updates the controller, ignoring events once the controller holds a
 * different callback or no codec.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class PlaybackHandlerCallback implements Handler.Callback {

    public final Handler handler;
    public final PlaybackController2 owner;

    public PlaybackHandlerCallback(PlaybackController2 playbackController, MediaCodecWrapper mediaCodecWrapper) {
        this.owner = playbackController;
        // The handler must exist before registering, because the wrapper is given it to deliver
        // events on.
        handler = ArrayUtil.createHandler(/* callback= */ this);
        mediaCodecWrapper.setCallback(/* listener= */ this, handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 0 is handled; others return false so other callbacks can take them. The
        // time is rebuilt from two halves, e.g. arg1=1, arg2=-1 gives 0x1FFFFFFFF; the masks keep
        // arg2's sign bits out of the high half.
        if (msg.what != 0) {
            return false;
        }
        // arg1 carries the high 32 bits and arg2 the low 32 bits of the time value.
        processPlaybackPosition(
                (msg.arg1 & 0xFFFFFFFFL) << 32
                        | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }

    public void processPlaybackPosition(long presentationTimeUs) {
        // Events count only while this object is still the controller's frameRenderedCallback and
        // a codec exists, so callbacks left over from an earlier codec do nothing.
        if (this != this.owner.frameRenderedCallback || this.owner.codec == null) {
            // Stale event.
            return;
        }
        // Long.MAX_VALUE is taken as the end-of-output marker, not as a real frame time.
        if (presentationTimeUs == Long.MAX_VALUE) {
            this.owner.outputEnded = true;
        } else {
            try {
                this.owner.updateFormatForTime(presentationTimeUs);
                this.owner.notifyVideoSizeChanged();
                this.owner.decoderCounters.renderedOutputBufferCount++;
                this.owner.notifyRenderedFirstFrame();
                this.owner.onProcessedOutputBuffer(presentationTimeUs);
            } catch (RendererPlaybackException e) {
                // The exception is stored on the controller rather than thrown, because this runs
                // inside a handler callback.
                this.owner.pendingPlaybackException = e;
            }
        }
    }
}
