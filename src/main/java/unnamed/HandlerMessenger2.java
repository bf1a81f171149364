/*
 * Wraps an Android Handler to post runnables, send empty messages and build messages, handing each
 * built message back inside a RecycledMessage taken from a shared static pool.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger2 implements MessageSender {
    /**
     * One pool for all instances, guarded by synchronizing on the list itself; 50 is only its
     * initial capacity, not a limit.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger2(Handler handler) {
        this.handler = handler;
    }

    public static RecycledMessage obtainRecord() {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            // Takes the last pooled record, or creates a new one when the pool is empty.
            return arrayList.isEmpty() ? new RecycledMessage() : (RecycledMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final RecycledMessage obtainMessage(int what, Object data) {
        RecycledMessage record = obtainRecord();
        record.message = this.handler.obtainMessage(what, data);
        return record;
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}
