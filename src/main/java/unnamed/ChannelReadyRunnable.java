/*
 * Defers a message-channel-ready notification: run passes the captured extras Bundle to the stored
 * CustomTabsCallback, so the call can be posted as a Runnable.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class ChannelReadyRunnable implements Runnable {
    final CustomTabsCallback this$1;
    final Bundle val$extras;

    public ChannelReadyRunnable(CustomTabsCallback remoteCallbackStub, Bundle bundle) {
        this.this$1 = remoteCallbackStub;
        this.val$extras = bundle;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$1.onMessageChannelReady(this.val$extras);
    }
}
