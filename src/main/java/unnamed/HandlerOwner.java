package unnamed;

import android.os.Handler;

/**
 * Something that owns a Handler: MainThreadExecutor's kinds from 4 up post to the handler it holds.
 */
public class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
