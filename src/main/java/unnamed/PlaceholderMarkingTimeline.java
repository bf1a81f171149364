package unnamed;

/**
 * Wraps a timeline and marks every period and window it returns as a placeholder.
 */
public final class PlaceholderMarkingTimeline extends TimelineWrapper {
    public PlaceholderMarkingTimeline(MediaSourceTimeline mediaSourceTimeline) {
        super(mediaSourceTimeline);
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        // The flag is set after super fills the object, so super cannot overwrite it.
        super.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        super.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
