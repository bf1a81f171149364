/*
 * Captures a callback name and a Bundle, and passes both to the given CustomTabsCallback's
 * extraCallback when run, so the call can be handed to any thread or handler as a Runnable.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class ExtraCallbackRunnable implements Runnable {
    final String callbackName;
    final Bundle args;
    final CustomTabsCallback stub;

    public ExtraCallbackRunnable(CustomTabsCallback stub, String callbackName, Bundle args) {
        this.stub = stub;
        this.callbackName = callbackName;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.stub.extraCallback(this.callbackName, this.args);
    }
}
