/*
 * Receives AudioTrack stream events for the owner's sink. Both callbacks ignore any track other
 * than c.u. Otherwise they make the same d(2) call through M0, but only when r is present and U is
 * true.
 */
package unnamed;

import android.media.AudioTrack;

public final class TrackEventCallback extends AudioTrack.StreamEventCallback {
    public final iu1 owner;

    public TrackEventCallback(iu1 holder) {
        super();
        this.owner = holder;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int i) {
        ak2 wakeup;
        iu1 this$0 = this.owner;
        if (!track.equals(this$0.c.u)) {
            return;
        }
        ku1 sink = this$0.c;
        pi4 listener = sink.r;
        // M0 is fetched inside the condition, so a null M0 turns the event into a no-op.
        if (listener != null && sink.U && (wakeup = ((su5) listener.b).M0) != null) {
            wakeup.a.h.d(2);
        }
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        ak2 wakeup;
        iu1 this$0 = this.owner;
        if (!track.equals(this$0.c.u)) {
            return;
        }
        ku1 sink = this$0.c;
        pi4 listener = sink.r;
        if (listener != null && sink.U && (wakeup = ((su5) listener.b).M0) != null) {
            wakeup.a.h.d(2);
        }
    }
}
