/*
 * A closeable cancellation flag whose state and listener list are guarded by one lock object.
 * cancel sets the flag at most once and copies the listeners under the lock, then walks the copy
 * after releasing it; isCancellationRequested reads the flag under the same lock. After close,
 * both of these throw IllegalStateException, and so does toString, which calls
 * isCancellationRequested.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class CancellationToken implements Closeable {
    public boolean cancellationRequested;
    public boolean closed;
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();

    public CancellationToken() {
        ScheduledExecutorService scheduledExecutor = ExecutorHolder2.INSTANCE.scheduledExecutor;
    }

    public final void cancel() {
        ArrayList arrayList;
        synchronized (this.lock) {
            // The closed check comes first, so cancelling a closed token throws even if it was
            // already cancelled.
            if (!this.closed) {
                if (!this.cancellationRequested) {
                    this.cancellationRequested = true;
                    // The snapshot lets the list be walked after the lock is released.
                    arrayList = new ArrayList(this.listeners);
                } else {
                    return;
                }
            } else {
                throw new IllegalStateException("Object already closed");
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            StringFormat.checkRegistration(it.next());
            throw null;
        }
    }

    public final boolean isCancellationRequested() {
        boolean z;
        synchronized (this.lock) {
            if (!this.closed) {
                z = this.cancellationRequested;
            } else {
                throw new IllegalStateException("Object already closed");
            }
        }
        return z;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Closing twice is a no-op; the listener list is emptied and the closed flag set only
            // on the first call.
            if (!this.closed) {
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    StringFormat.checkRegistration(it.next());
                    throw null;
                }
                this.listeners.clear();
                this.closed = true;
            }
        }
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]", new Object[]{CancellationToken.class.getName(), Integer.toHexString(hashCode()), Boolean.toString(isCancellationRequested())});
    }
}
