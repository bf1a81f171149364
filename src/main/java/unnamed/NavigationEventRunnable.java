/*
 * Bundles a navigation event code and its extras so that they can be delivered to a Custom Tabs
 * callback later, as a Runnable.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class NavigationEventRunnable implements Runnable {
    final CustomTabsCallback callbackStub;
    final Bundle extras;
    final int navigationEvent;

    public NavigationEventRunnable(CustomTabsCallback callbackStub, int i, Bundle bundle) {
        this.callbackStub = callbackStub;
        this.navigationEvent = i;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Forwards the stored code and Bundle unchanged; no check is made on either.
        this.callbackStub.onNavigationEvent(this.navigationEvent, this.extras);
    }
}
