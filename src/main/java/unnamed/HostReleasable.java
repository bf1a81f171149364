/*
 * Holds a DRM session host and an event dispatcher. On release it gives ArrayUtil.postOrRun an
 * IndexedTask for this object together with the host's playback handler.
 */
package unnamed;

import android.os.Handler;

public final class HostReleasable implements Releasable3 {
    public TaskStateHolder listener;
    public boolean released;
    public final DrmSessionHost host;
    public final DrmEventDispatcher state;

    public HostReleasable(DrmSessionHost host, DrmEventDispatcher state) {
        this.host = host;
        this.state = state;
    }

    @Override
    public final void release() {
        Handler handler = this.host.playbackHandler;
        // The handler is read at release time, so the host's current playbackHandler is used.
        ArrayUtil.postOrRun(handler, new IndexedTask(this, 9));
    }
}
