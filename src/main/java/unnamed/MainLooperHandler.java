/*
 * Handler subclass whose constructors pass straight to Handler's: the no-argument one binds to the
 * calling thread's Looper, and the others use the given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {

    private final Looper mainLooper = Looper.getMainLooper();

    public MainLooperHandler() {
    }

    public MainLooperHandler(Looper looper) {
        super(looper);
    }

    public MainLooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
