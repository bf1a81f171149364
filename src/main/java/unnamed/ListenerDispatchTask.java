/*
 * Delivers one DRM-key or session event to the analytics collector when run. The Pair carries the
 * window index (first) and the MediaPeriodId (second). Type selects the callback: 0 means keys
 * loaded, 1 restored, 2 removed, and any other value means session released. The listener is
 * looked up from the dispatcher's source at run time, not at construction.
 */
package unnamed;

import android.util.Pair;
import com.google.android.exoplayer2.source.MediaPeriodId;

public final class ListenerDispatchTask implements Runnable {
    /**
     * Selects the callback; values outside 0 to 2 all fall to the session-released branch.
     */
    public final int type;
    public final EventDispatcher host;
    public final Pair args;

    public ListenerDispatchTask(EventDispatcher dispatcher, Pair pair,int i) {
        this.type = i;
        this.host = dispatcher;
        this.args = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Pair pair = this.args;
        EventDispatcher dispatcher = this.host;
        switch (i) {
            case 0: {
                PlayerEventListener listener = (PlayerEventListener) ((EventSource) dispatcher.source).listener;
                // Unboxing the first element throws NullPointerException if it is null. The
                // listener cast throws ClassCastException unless the source's listener is an
                // AnalyticsEventCollector.
                int windowIndex = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                ((AnalyticsEventCollector) listener).onKeysLoaded(windowIndex, periodId);
                return;
            }
            case 1: {
                PlayerEventListener listener2 = (PlayerEventListener) ((EventSource) dispatcher.source).listener;
                int windowIndex2 = (Integer) pair.first;
                MediaPeriodId periodId2 = (MediaPeriodId) pair.second;
                ((AnalyticsEventCollector) listener2).onKeysRestored(windowIndex2, periodId2);
                return;
            }
            case 2: {
                PlayerEventListener listener3 = (PlayerEventListener) ((EventSource) dispatcher.source).listener;
                int windowIndex3 = (Integer) pair.first;
                MediaPeriodId periodId3 = (MediaPeriodId) pair.second;
                ((AnalyticsEventCollector) listener3).onKeysRemoved(windowIndex3, periodId3);
                return;
            }
            default: {
                PlayerEventListener listener4 = (PlayerEventListener) ((EventSource) dispatcher.source).listener;
                int windowIndex4 = (Integer) pair.first;
                MediaPeriodId periodId4 = (MediaPeriodId) pair.second;
                ((AnalyticsEventCollector) listener4).onSessionReleased(windowIndex4, periodId4);
                return;
            }
        }
    }
}
