/*
 * Media source that keeps its child sources in a map and turns them all on or off together when it
 * is itself enabled or disabled.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.BaseMediaSource;

import java.util.Collection;
import java.util.HashMap;

public abstract class HandlerRegistry extends BaseMediaSource {
    public Handler handler;
    public final HashMap entries = new HashMap();
    public TransferListener listener;

    @Override
    public final void enableInternal() {
        // Each child is enabled with its stored caller, and disableInternal passes that same
        // caller when switching it off.
        for (ChildSourceHolder entry : (Collection<ChildSourceHolder>) this.entries.values()) {
            ((BaseMediaSource) entry.mediaSource).enable(entry.caller);
        }
    }

    @Override
    public final void disableInternal() {
        for (ChildSourceHolder entry : (Collection<ChildSourceHolder>) this.entries.values()) {
            ((BaseMediaSource) entry.mediaSource).disable(entry.caller);
        }
    }
}
