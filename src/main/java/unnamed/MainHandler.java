/*
 * A Handler that records the main thread's Looper; its no-argument constructor binds to the
 * calling thread's Looper instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    private final Looper mainLooper;

    public MainHandler() {
        this.mainLooper = Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }
}
