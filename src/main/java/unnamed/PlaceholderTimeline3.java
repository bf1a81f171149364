package unnamed;

/** A {@link ForwardingTimeline} that replaces the given window and period UIDs with placeholders. */
public final class PlaceholderTimeline3 extends ForwardingTimeline {

  public static final Object PLACEHOLDER_UID = new Object();

  public final Object windowUid;
  public final Object periodUid;

  /**
   * Creates a timeline which reports {@link #PLACEHOLDER_UID} instead of {@code periodUid} and the
   * default window UID instead of {@code windowUid}.
   */
  public PlaceholderTimeline3(Timeline2 timeline,Object windowUid,Object periodUid) {
    super(timeline);
    this.windowUid = windowUid;
    this.periodUid = periodUid;
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // The placeholder is mapped back to the real period UID for the lookup; when periodUid is
    // null, the placeholder is passed through unchanged.
    return delegate.getIndexOfPeriod(PLACEHOLDER_UID.equals(uid) && periodUid != null ? periodUid : uid);
  }

  @Override
  public final Period2 getPeriod(int periodIndex, Period2 period, boolean setIds) {
    delegate.getPeriod(periodIndex, period, setIds);
    // The UID is replaced only when setIds is true, since otherwise the period carries no UIDs to
    // hide.
    if (ArrayUtil.equals(period.uid, periodUid) && setIds) {
      period.uid = PLACEHOLDER_UID;
    }
    return period;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    Object uid = delegate.getUidOfPeriod(periodIndex);
    // This keeps the UID seen here consistent with getPeriod, so getIndexOfPeriod can map it back.
    return ArrayUtil.equals(uid, periodUid) ? PLACEHOLDER_UID : uid;
  }

  @Override
  public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Only the given window UID is replaced; all other windows keep their own UIDs.
    if (ArrayUtil.equals(window.uid, windowUid)) {
      window.uid = Window2.DEFAULT_WINDOW;
    }
    return window;
  }
}
