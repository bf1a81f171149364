package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

import com.hihonor.search.utils.LogUtils;

/**
 * One runnable for three jobs chosen by type: 0 and 1 set a surface on two player variants, 2
 * applies a blur bitmap.
 */
public final class BlurOrSeekRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final Object payload;

    public final long timeMs;

    /**
     * Blur constructor; j is the start time used only to log elapsed milliseconds.
     */
    public BlurOrSeekRunnable(long j, View view, Bitmap bitmap) {
        this.type = 2;
        this.timeMs = j;
        this.target = view;
        this.payload = bitmap;
    }

    @Override
    public final void run() {
        int i2 = this.type;
        long j = this.timeMs;
        Object obj = this.payload;
        Object obj2 = this.target;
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
            default:
                View view = (View) obj2;
                Bitmap bitmap = (Bitmap) obj;
                LogUtils.INSTANCE.i("BlurUtil", "setBlurBitmap: " + (System.currentTimeMillis() - j));
                DeviceHelperDelegate.instance.setBluredBackground(view, bitmap);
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
