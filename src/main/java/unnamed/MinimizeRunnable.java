package unnamed;

import android.os.Bundle;

/**
 * Forwards a minimized event with its extras to the wrapped callback when run.
 */
public final class MinimizeRunnable implements Runnable {
    final RemoteCallbackStub this$1;
    final Bundle val$extras;

    public MinimizeRunnable(RemoteCallbackStub remoteCallbackStub, Bundle bundle) {
        this$1 = remoteCallbackStub;
        val$extras = bundle;
    }

    @Override
    public void run() {
        this$1.callback.onMinimized(val$extras);
    }
}
