/*
 * Wrapper around an Android Message that sends it and then returns itself to HandlerMessenger2's
 * shared pool, capped at 50 entries.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class RecycledMessage {
    public Message message;

    public final void recycle() {
        this.message = null;
        ArrayList pool = HandlerMessenger2.pool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }

    public final void sendAndRecycle() {
        Message msg = this.message;
        // getClass forces a NullPointerException here when no message is set.
        msg.getClass();
        msg.sendToTarget();
        recycle();
    }
}
