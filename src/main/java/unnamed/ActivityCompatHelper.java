/*
 * Static pass-throughs to the Activity permission calls and to the shared-element ready listener.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityCompatHelper {
    /**
     * The argument must be an OnSharedElementsReadyListener or the cast throws ClassCastException.
     */
    public static void notifySharedElementsReady(Object obj) {
        ((SharedElementCallback.OnSharedElementsReadyListener) obj).onSharedElementsReady();
    }

    public static void requestPermissions(Activity activity, String[] strArr, int requestCode) {
        activity.requestPermissions(strArr, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String str) {
        return activity.shouldShowRequestPermissionRationale(str);
    }
}
