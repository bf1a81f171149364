/*
 * Forwards the wrapped timeline's windows and periods unchanged, except that each Window and
 * Period it returns is flagged as a placeholder, marking their data as provisional.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PlaceholderMarkingTimeline extends ForwardingTimeline {
    public PlaceholderMarkingTimeline(Timeline mediaSourceTimeline) {
        super(mediaSourceTimeline);
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
