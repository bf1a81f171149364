package unnamed;

/**
 * Media period contract; all positions are in microseconds.
 */
public interface MediaPeriodSource
extends PositionTracker {
    public void maybeThrowPrepareError();

    public long seekToUs(long positionUs);

    public long readDiscontinuity();

    public TrackGroupSet getTrackGroups();

    public void discardBuffer(long positionUs, boolean keyframeOnly);

    public long getAdjustedSeekPositionUs(long positionUs, SeekConfig seekConfig);

    public void prepare(PeriodCallback callback, long positionUs);

    /**
     * Returns the position in microseconds that playback starts from after applying the
     * selections.
     */
    public long selectTracks(TrackSelectionEntry[] selections, boolean[] retainFlags, StreamSource[] streams, boolean[] resetFlags, long positionUs);
}
