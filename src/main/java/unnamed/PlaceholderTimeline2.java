/*
 * Timeline wrapper that swaps two stored ids for shared placeholder uids. The period uid equal to
 * periodId is reported as PLACEHOLDER_UID, and the window uid equal to windowPlaceholderId as
 * SINGLE_WINDOW_UID. Lookups by PLACEHOLDER_UID are turned back into periodId.
 */
package unnamed;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public final class PlaceholderTimeline2 extends ForwardingTimeline {

    /**
     * A single object shared by every instance; as a plain Object it equals only itself.
     */
    public static final Object PLACEHOLDER_UID = new Object();

    @Nullable
    public final Object periodId;

    @Nullable
    public final Object windowPlaceholderId;

    public PlaceholderTimeline2(Timeline timeline, @Nullable Object obj,
                                @Nullable Object obj2) {
        super(timeline);
        this.windowPlaceholderId = obj;
        this.periodId = obj2;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // A lookup by the placeholder maps back to the real period id. With periodId null, the
        // placeholder itself is looked up in the wrapped timeline.
        if (PLACEHOLDER_UID.equals(obj)) {
            Object obj2 = this.periodId;
            if (obj2 != null) {
                obj = obj2;
            }
        }
        return timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        timeline.getPeriod(i, period, z);
        // The uid is replaced only when z asks for ids to be set; with z false it stays as the
        // wrapped timeline left it.
        if (Intrinsics.areEqual(period.uid, this.periodId) && z) {
            period.uid = PLACEHOLDER_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object objM = timeline.getUidOfPeriod(i);
        // With periodId P and period 0's uid P, this returns PLACEHOLDER_UID, the value
        // getIndexOfPeriod maps back to P.
        return Intrinsics.areEqual(objM, this.periodId) ? PLACEHOLDER_UID : objM;
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        timeline.getWindow(i, window, j);
        // Window uids are swapped whenever they match, with no flag check.
        if (Intrinsics.areEqual(window.uid, this.windowPlaceholderId)) {
            window.uid = Timeline.Window.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
