package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

/**
 * Keeps sources keyed in entries and switches each one on or off together with this registry's own
 * start and stop.
 */
public abstract class HandlerRegistry extends BaseSource {
    public Handler handler;
    public final HashMap entries = new HashMap();
    public TransferListener2 listener;

    @Override
    public final void onStart() {
        // Every registered source is enabled with the caller it was stored under.
        for (SourceEntry entry : (Collection<SourceEntry>) this.entries.values()) {
            ((BaseSource) entry.source).enable(entry.caller);
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onStart, so each source enabled there is disabled with the same caller.
        for (SourceEntry entry : (Collection<SourceEntry>) this.entries.values()) {
            ((BaseSource) entry.source).disable(entry.caller);
        }
    }
}
