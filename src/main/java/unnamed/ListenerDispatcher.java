/*
 * Forwards a foreground-state change, on the main thread, to every listener registered in a
 * TaskListeners holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ListenerDispatcher implements StateChangeListener {
    public final TaskListeners holder;

    public ListenerDispatcher(TaskListeners listenerHolder) {
        this.holder = listenerHolder;
    }

    @Override // unnamed.StateChangeListener
    public final void notifyListeners(boolean foreground) {
        ThreadChecks.assertMainThread();
        ArrayList arrayList;
        // Copying the set under the holder's lock lets listeners register or unregister during
        // callbacks without disturbing this loop.
        synchronized (this.holder) {
            arrayList = new ArrayList((Set) this.holder.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((StateChangeListener) it.next()).notifyListeners(foreground);
        }
    }
}
