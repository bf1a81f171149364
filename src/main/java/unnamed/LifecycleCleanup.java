/*
 * Keeps a list and a map of observers together with a Runnable that ends the cleanup. dispose
 * removes one entry from each collection, detaches the removed map entry's observer from its owner
 * if there was one, and then runs disposeAction.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleCleanup {

    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();

    public final HashMap observerMap = new HashMap();
    public final Runnable disposeAction;

    public LifecycleCleanup(Runnable disposeAction) {
        this.disposeAction = disposeAction;
    }

    public final void dispose() {
        Object key = null;
        observers.remove(null);
        ObserverEntry entry = (ObserverEntry) observerMap.remove(key);
        if (entry != null) {
            entry.owner.removeObserver(entry.observer);
            // Clearing the reference stops the entry from keeping the observer reachable after it
            // has been detached.
            entry.observer = null;
        }
        // Runs whether or not a map entry was found.
        disposeAction.run();
    }
}
