/*
 * Holds one activity-resize report (height, width, extras) so it can be delivered later to a
 * CustomTabsCallback, for example by posting it to another thread as a Runnable.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class ActivityResizeRunnable implements Runnable {
    final CustomTabsCallback outer;
    final int height;
    final int width;
    final Bundle extras;

    public ActivityResizeRunnable(CustomTabsCallback outer, int height, int width, Bundle extras) {
        this.outer = outer;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        this.outer.onActivityResized(this.height, this.width, this.extras);
    }
}
