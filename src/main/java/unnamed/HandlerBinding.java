/*
 * Pairs a Handler with a HandlerListener, plus a mutable enabled flag that starts false.
 */
package unnamed;

import android.os.Handler;

public final class HandlerBinding {

    public boolean enabled;

    public final Handler handler;

    public final HandlerListener listener;

    public HandlerBinding(Handler handler, HandlerListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

}
