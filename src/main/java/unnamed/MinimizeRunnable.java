/*
 * Defers a minimized notification so that it can be posted to another thread; running it calls
 * onMinimized on the given custom tabs callback with the stored extras.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class MinimizeRunnable implements Runnable {
    final CustomTabsCallback this$1;
    final Bundle val$extras;

    public MinimizeRunnable(CustomTabsCallback remoteCallbackStub, Bundle bundle) {
        this$1 = remoteCallbackStub;
        val$extras = bundle;
    }

    @Override
    public void run() {
        this$1.onMinimized(val$extras);
    }
}
