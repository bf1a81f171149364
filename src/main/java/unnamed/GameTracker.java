package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for the ad-event dispatcher (AdTrackerHub.dispatcher). The real one reports ad-tracking
 * events to ad servers, which are not rebuilt: this plain form takes the events and queue entries the
 * app hands it and sends nothing. track/submit keep each event in pendingEvents; dispatcher and
 * eventQueue hold the AdResponse entries that AdTrackerHub and CacheRefreshTimer queue, and their
 * drain does nothing with them. CacheRefreshTimer.onFinish clears all three.
 */
public final class GameTracker {
    public final ConcurrentLinkedQueue<TrackEvent> pendingEvents = new ConcurrentLinkedQueue<>();
    public final TaskQueueDispatcher eventQueue;
    public final TaskQueueDispatcher dispatcher;

    public GameTracker(ThreadPoolExecutor executor) {
        this.eventQueue = new Sink(executor);
        this.dispatcher = new Sink(executor);
    }

    public void track(TrackEvent event) {
        pendingEvents.add(event);
    }

    public void submit(TrackEvent event) {
        track(event);
    }

    /** A queue whose entries are dropped when drained: nothing is sent. */
    static final class Sink extends TaskQueueDispatcher {
        Sink(ThreadPoolExecutor executor) {
            super(executor);
        }

        @Override
        public void process(Object obj) {
        }
    }
}
