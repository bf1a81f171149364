package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ForwardingTimeline;

/** A {@link ForwardingTimeline} that replaces the given window and period UIDs with placeholders. */
public final class PlaceholderTimeline3 extends ForwardingTimeline {

  public static final Object PLACEHOLDER_UID = new Object();

  public final Object windowUid;
  public final Object periodUid;

  /**
   * Creates a timeline which reports {@link #PLACEHOLDER_UID} instead of {@code periodUid} and the
   * default window UID instead of {@code windowUid}.
   */
  public PlaceholderTimeline3(Timeline timeline,Object windowUid,Object periodUid) {
    super(timeline);
    this.windowUid = windowUid;
    this.periodUid = periodUid;
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // The placeholder is mapped back to the real period UID for the lookup; when periodUid is
    // null, the placeholder is passed through unchanged.
    return timeline.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && periodUid != null ? periodUid : uid);
  }

  @Override
  public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The UID is replaced only when setIds is true, since otherwise the period carries no UIDs to
    // hide.
    if (Util.areEqual(period.uid, periodUid) && setIds) {
      period.uid = PLACEHOLDER_UID;
    }
    return period;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    // This keeps the UID seen here consistent with getPeriod, so getIndexOfPeriod can map it back.
    return Util.areEqual(uid, periodUid) ? PLACEHOLDER_UID : uid;
  }

  @Override
  public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Only the given window UID is replaced; all other windows keep their own UIDs.
    if (Util.areEqual(window.uid, windowUid)) {
      window.uid = Timeline.Window.SINGLE_WINDOW_UID;
    }
    return window;
  }
}
