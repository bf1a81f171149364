/*
 * Runnable that pushes a tracker's current state to each listener in a list, storing it in the
 * listener's currentValue before calling notifyCallback with that value.
 */
package unnamed;

import java.util.List;

public final class ListenerNotifyTask implements Runnable {
    final List listenersList;
    final ConstraintTracker tracker;

    public ListenerNotifyTask(ConstraintTracker tracker, List list) {
        this.tracker = tracker;
        this.listenersList = list;
    }

    @Override
    public void run() {
        for (ListenerCallback sf : (List<ListenerCallback>) this.listenersList) {
            sf.currentValue = this.tracker.currentState;
            sf.notifyCallback(sf.callback, sf.currentValue);
        }
    }
}
