/*
 * Wraps an Android Handler behind MessageSender and keeps a static pool of ReusableMessage objects
 * that all instances share. obtainMessage takes a pooled or new wrapper and fills it with a
 * Message from the handler. The other methods forward straight to the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger implements MessageSender {
    public final Handler handler;

    public static final ArrayList<ReusableMessage> POOL = new ArrayList<>(50);

    public static ReusableMessage obtain() {
        // The static pool is shared by every messenger, so access is synchronized. Taking the last
        // element means the removal shifts nothing in the list.
        synchronized (POOL) {
            if (POOL.isEmpty()) {
                return new ReusableMessage();
            } else {
                return POOL.remove(POOL.size() - 1);
            }
        }
    }

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public ReusableMessage obtainMessage(int what, Object obj) {
        ReusableMessage message = obtain();
        message.message = this.handler.obtainMessage(what, obj);
        return message;
    }

    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
}
