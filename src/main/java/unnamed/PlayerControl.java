/*
 * Interface for playback and track control; setLooping, onTrackEvent and onBufferEvent default to
 * no-ops, so implementers may leave them out.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public interface PlayerControl {
    int getSampleAt(int i);

    TrackGroup getFormat();

    int getSampleOffset(int i);

    Format getTrack(int i);

    Format getSelectedTrack();

    int length();

    void reset();

    default void setLooping(boolean z) {
    }

    void setSpeed(float f);

    void start();

    void stop();

    default void onTrackEvent() {
    }

    default void onBufferEvent() {
    }
}
