/*
 * Static helper that removes a global-layout listener from the given view tree observer.
 */
package unnamed;

import android.view.ViewTreeObserver;

public abstract class ViewTreeObserverUtils {
    public static void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
