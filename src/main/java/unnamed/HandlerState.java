package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * Pairs a handler with the listener it dispatches to (media3 BandwidthMeter's EventListeners entry
 * form); active marks that the listener was removed.
 */
public final class HandlerState {
    public boolean active;

    public final Handler handler;

    public final BandwidthMeter.EventListener listener;

    public HandlerState(Handler handler, BandwidthMeter.EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
