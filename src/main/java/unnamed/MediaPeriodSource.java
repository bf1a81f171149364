/*
 * Contract for one playable period in a media3 player. It is prepared with a callback, exposes its
 * track groups, binds the selected tracks to sample streams, and supports seeking, discarding
 * buffered data and reporting discontinuities, with every position given in microseconds. Because
 * it extends SequenceableLoader, the same object also drives continued loading.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public interface MediaPeriodSource
extends SequenceableLoader {
    public void maybeThrowPrepareError();

    public long seekToUs(long positionUs);

    public long readDiscontinuity();

    public TrackGroupArray getTrackGroups();

    public void discardBuffer(long positionUs, boolean keyframeOnly);

    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekConfig);

    public void prepare(MediaPeriod.Callback callback, long positionUs);

    public long selectTracks(ExoTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);
}
