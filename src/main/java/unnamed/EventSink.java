package unnamed;

/**
 * Implementers must handle both a tracker and a period source.
 */
public interface EventSink {

    void onPositionTracker(PositionTracker positionTracker);

    void onMediaPeriodSource(MediaPeriodSource mediaPeriodId);
}
