package unnamed;

/**
 * Playback control surface; the looping and event hooks default to doing nothing, so implementers
 * may ignore them.
 */
public interface PlayerControl {
    int getSampleAt(int i);

    MediaFormat2 getFormat();

    int getSampleOffset(int i);

    SourceHolder3 getTrack(int i);

    SourceHolder3 getSelectedTrack();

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
