/*
 * Callback interface receiving a position tracker loader and a media period source.
 */
package unnamed;

import androidx.media3.exoplayer.source.SequenceableLoader;

public interface EventSink {

    void onPositionTracker(SequenceableLoader positionTracker);

    void onMediaPeriodSource(MediaPeriodSource mediaPeriodId);
}
