/*
 * Immutable holder that bundles an integer category, a required event id, a parameter map and the
 * tracker to use; the three object arguments are null-checked, so construction fails fast on null.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final int category;
    public final String eventId;
    public final LinkedHashMap params;
    public final Tracker tracker;

    public AnalyticsEvent(int category, String eventId, LinkedHashMap map, Tracker sdkTracker) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(sdkTracker, "sdkTracker");
        this.category = category;
        this.eventId = eventId;
        this.params = map;
        this.tracker = sdkTracker;
    }
}
