/*
 * Runnable that reaches the dispatcher of the player host behind SessionHolder's client when it
 * runs. It then dispatches an OffsetUpdater bound to the given Offsets, with action choosing the
 * code, the marker and the updater mode.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class DeferredActionRunnable implements Runnable {
    public final Offsets mediaSessionCallback;
    public final int action;
    public final SessionHolder this$0;

    public DeferredActionRunnable(SessionHolder sessionHolder, Offsets offsets, int action) {
        this.action = action;
        this.this$0 = sessionHolder;
        this.mediaSessionCallback = offsets;
    }

    @Override
    public final void run() {
        int i = this.action;
        Offsets offsets = this.mediaSessionCallback;
        SessionHolder sessionHolder = this.this$0;
        // Action 0 sends code 1015 with a fresh marker and updater mode 0. Any other action first
        // resets the offsets, then sends code 1020 with mode 3 under a marker made for the
        // dispatcher's current marker id.
        switch (i) {
            case 0: {
                sessionHolder.getClass();
                int sdkInt = Util.SDK_INT;
                // The client cast assumes a ClientWrapper and the dispatcher cast assumes a
                // Dispatcher2; any other type throws ClassCastException.
                PlayerHost playerHost = ((ClientWrapper) sessionHolder.client).playerHost;
                Dispatcher2 dispatcher2 = (Dispatcher2) playerHost.dispatcher;
                Marker6 markerCreateMarker = dispatcher2.createMarker();
                dispatcher2.dispatch(markerCreateMarker, 1015, new OffsetUpdater(0, offsets, markerCreateMarker));
                break;
            }
            default: {
                sessionHolder.getClass();
                offsets.reset();
                int sdkInt = Util.SDK_INT;
                PlayerHost playerHost2 = ((ClientWrapper) sessionHolder.client).playerHost;
                Dispatcher2 dispatcher = (Dispatcher2) playerHost2.dispatcher;
                Marker6 markerCreateMarkerFor = dispatcher.createMarkerFor(dispatcher.state.markerId);
                dispatcher.dispatch(markerCreateMarkerFor, 1020, new OffsetUpdater(3, offsets, markerCreateMarkerFor));
                break;
            }
        }
    }
}
