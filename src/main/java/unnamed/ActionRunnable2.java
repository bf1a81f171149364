/*
 * Runnable that reports a counters object to the player's analytics collector, with the event
 * chosen by type. Type 0 first calls update on the counters, then sends event 1020 timed against
 * the queue's playing period. Any other type sends event 1015 at the collector's reading event
 * time and does not update the counters.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int type;
    public final HandlerDispatcher dispatcher;
    public final Offsets counters;

    public ActionRunnable2(HandlerDispatcher handlerDispatcher, Offsets offsets, int i) {
        this.type = i;
        this.dispatcher = handlerDispatcher;
        this.counters = offsets;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Offsets offsets = this.counters;
        HandlerDispatcher handlerDispatcher = this.dispatcher;
        switch (i) {
            case 0: {
                // update runs before the event is built, so the CountersEventAction holds the
                // counters as updated.
                offsets.update();
                int sdkInt = Iterables.sdkInt;
                // The dispatcher's listener must be a PlayerComponentListener and the player's
                // analytics collector an AnalyticsCollector; any other type throws
                // ClassCastException.
                AnalyticsCollector collector = (AnalyticsCollector) ((PlayerComponentListener) handlerDispatcher.listener).player.analyticsCollector;
                EventTime eventTime = collector.eventTimeFor(collector.queueTracker.playingPeriod);
                collector.sendEvent(eventTime, 1020, new CountersEventAction(1, offsets, eventTime));
                return;
            }
            default: {
                int sdkInt = Iterables.sdkInt;
                ExoPlayer exoPlayer = ((PlayerComponentListener) handlerDispatcher.listener).player;
                AnalyticsCollector collector = (AnalyticsCollector) exoPlayer.analyticsCollector;
                EventTime eventTime = collector.readingEventTime();
                collector.sendEvent(eventTime, 1015, new CountersEventAction(0, offsets, eventTime));
                return;
            }
        }
    }
}
