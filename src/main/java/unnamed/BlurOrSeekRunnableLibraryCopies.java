package unnamed;

import android.view.Surface;

// BlurOrSeekRunnableLibraryCopies: the player-surface kinds 0 and 1 of BlurOrSeekRunnable (same package),
// unchanged and kept out of the build: no file calls their constructor, and their types (ClientHolder,
// PlayerHost, ExoPlayerHolder, Dispatcher2 ...) are not in the tree. Only the blur kind 2 is created
// (BlurBackgroundTask). Not compiled.
final class BlurOrSeekRunnableLibraryCopies {
    public final void run() {
        switch (i2) {
            case 0:
                ClientHolder clientHolder = (ClientHolder) obj2;
                int i3 = ArrayUtil.version;
                ClientWrapper clientWrapper = (ClientWrapper) clientHolder.client;
                PlayerHost playerHost = clientWrapper.host;
                Dispatcher2 dispatcher2 = (Dispatcher2) playerHost.dispatcher;
                Marker6 markerCreateMarker = dispatcher2.createMarker();
                // The surface task is queued before the check below, so listeners are notified
                // after the enqueue.
                dispatcher2.enqueue(markerCreateMarker, 26, new NullAddTaskLog(markerCreateMarker, obj, j, 0));
                // Event 26 is notified only if the passed surface is still the active one.
                if (playerHost.activeSurface == obj) {
                    playerHost.listeners.notifyEvent(26, new DispatchAdapter(12));
                    break;
                }
                break;
            case 1:
                HandlerDispatcher handlerDispatcher = (HandlerDispatcher) obj2;
                int i4 = BinarySearch.version;
                ExoPlayerHolder exoPlayerHolder = (ExoPlayerHolder) handlerDispatcher.dispatcher;
                PlayerCore playerCore = exoPlayerHolder.player;
                Dispatcher3 dispatcher3 = (Dispatcher3) playerCore.dispatcher;
                Marker7 markerCreateMarker2 = dispatcher3.createMarker();
                dispatcher3.enqueue(markerCreateMarker2, 26, new NullAddTaskLog(markerCreateMarker2, obj, j, 1));
                if (playerCore.activeSurface == obj) {
                    playerCore.listeners.notifyEvent(26, new CodeConstant(0));
                    break;
                }
                break;
        }
    }

    /**
     * Type must be 0 or 1 here; any other value would take the blur branch and fail the View cast.
     */
    public BlurOrSeekRunnable(Object obj, Surface surface, long j, int i2) {
        this.type = i2;
        this.target = obj;
        this.payload = surface;
        this.timeMs = j;
    }
}
