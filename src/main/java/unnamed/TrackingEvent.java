package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;

/**
 * A queued tracking report: kind is its business type (1 from TrackingController.enqueueEvent,
 * 2 from TrackingReportAction), moduleName the reporting module, time when it was queued.
 */
public final class TrackingEvent {
    public final int kind;
    public final String moduleName;
    public final long time;
    public final TrackingParams params;

    public TrackingEvent(int kind, String moduleName, long time, TrackingParams params) {
        this.kind = kind;
        this.moduleName = moduleName;
        this.time = time;
        this.params = params;
    }
}
