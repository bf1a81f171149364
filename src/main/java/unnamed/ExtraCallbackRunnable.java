package unnamed;

import android.os.Bundle;

/**
 * Forwards a named extra callback with its Bundle to the stub's callback when run.
 */
public final class ExtraCallbackRunnable implements Runnable {
    final String callbackName;
    final Bundle args;
    final RemoteCallbackStub stub;

    public ExtraCallbackRunnable(RemoteCallbackStub stub, String callbackName, Bundle args) {
        this.stub = stub;
        this.callbackName = callbackName;
        this.args = args;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.stub.callback.extraCallback(this.callbackName, this.args);
    }
}
