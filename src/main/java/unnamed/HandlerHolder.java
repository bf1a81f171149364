/*
 * Ties a Repository3 to a Handler and a HandlerCallback built from this holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public final Repository3 host;
    public final Handler handler;
    public final HandlerCallback poster;

    public HandlerHolder(Repository3 repository3) {
        this.host = repository3;
        // Binds to the constructing thread's looper, so construction needs a thread that has a
        // Looper.
        this.handler = new Handler(Looper.myLooper());
        this.poster = new HandlerCallback(this);
    }
}
