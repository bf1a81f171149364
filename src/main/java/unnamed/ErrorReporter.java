/*
 * Forwards an exception to the player's analytics collector as an error event, stamped with the
 * collector's current event time. The kind value picks the event. With 0, it sends event id 0x3f6
 * with ErrorEvent type 1. Any other value sends 0x405 with type 2.
 */
package unnamed;

import android.os.Build;

public final class ErrorReporter implements Runnable {

    public final int kind;
    public final Exception error;
    public final AnimationListener owner;

    public ErrorReporter(AnimationListener owner, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        final Exception error = this.error;
        final AnimationListener owner = this.owner;
        switch(kind) {
            case 0: {
                // owner.listener must be a PlayerComponentListener and the player's collector must
                // be an AnalyticsCollector, or the casts throw ClassCastException.
                PlayerComponentListener listener = (PlayerComponentListener) owner.listener;
                int n = Build.VERSION.SDK_INT;
                AnalyticsCollector f = (AnalyticsCollector) listener.player.analyticsCollector;
                // The event time is read just before sending, so the event carries the time at
                // which run executes, not the time the reporter was built.
                EventTime eventTime = f.currentEventTime();
                f.sendEvent(eventTime, 0x3f6, new ErrorEvent(eventTime, error, 1));
                return;
            }
            default: {
                PlayerComponentListener listener1 = (PlayerComponentListener) owner.listener;
                int n1 = Build.VERSION.SDK_INT;
                AnalyticsCollector f1 = (AnalyticsCollector) listener1.player.analyticsCollector;
                EventTime eventTime1 = f1.currentEventTime();
                f1.sendEvent(eventTime1, 0x405, new ErrorEvent(eventTime1, error, 2));
            }
        }
    }
}
