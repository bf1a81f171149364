/*
 * A Runnable that delivers one download event, with its DownloadInfo2 payload, to every
 * TaskListener in the dispatcher owner's list. The eventType fixed at construction chooses the
 * listener method: 0 calls e, 1 calls c, 2 calls a, and any other value calls d. Each branch walks
 * the whole list in order and then returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerNotifier implements Runnable {
    public final int eventType;
    public final DownloadEventDispatcher dispatcher;
    public final DownloadInfo2 payload;

    public ListenerNotifier(DownloadEventDispatcher dispatcher, DownloadInfo2 payload, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        DownloadInfo2 payload = this.payload;
        DownloadEventDispatcher dispatcher = this.dispatcher;
        switch (eventType) {
            case 0:
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // during delivery do not affect this pass.
                Iterator iterator = ((CopyOnWriteArrayList) dispatcher.owner.listeners).iterator();
                while (iterator.hasNext()) {
                    TaskListener listener = (TaskListener) iterator.next();
                    // The returned id is not used to filter, so every listener receives the event.
                    listener.getTaskId();
                    listener.e(payload);
                }
                return;
            case 1:
                Iterator iterator2 = ((CopyOnWriteArrayList) dispatcher.owner.listeners).iterator();
                while (iterator2.hasNext()) {
                    TaskListener listener2 = (TaskListener) iterator2.next();
                    listener2.getTaskId();
                    listener2.c(payload);
                }
                return;
            case 2:
                Iterator iterator3 = ((CopyOnWriteArrayList) dispatcher.owner.listeners).iterator();
                while (iterator3.hasNext()) {
                    TaskListener listener3 = (TaskListener) iterator3.next();
                    listener3.getTaskId();
                    listener3.a(payload);
                }
                return;
            // Every eventType other than 0, 1 and 2, including negative values, lands here.
            default:
                Iterator iterator4 = ((CopyOnWriteArrayList) dispatcher.owner.listeners).iterator();
                while (iterator4.hasNext()) {
                    TaskListener listener4 = (TaskListener) iterator4.next();
                    listener4.getTaskId();
                    listener4.d(payload);
                }
                return;
        }
    }
}
