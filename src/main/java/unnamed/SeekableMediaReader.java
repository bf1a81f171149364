/*
 * Contract for reading samples from seekable input, seeking by time and exposing track info.
 */
package unnamed;

import java.io.IOException;

public interface SeekableMediaReader {
    long readSample(SeekableInput in) throws IOException;
    void seekTo(long time);
    SeekableTimeline getTrackInfo();
}
