package unnamed;

import java.io.IOException;

/**
 * Reads samples from an input at a given position, with seekable tracks.
 */
public interface SampleReader4 {
    void setTrackDuration(int index, long duration);

    void skipTo(long position);

    boolean readSample(xm2 input, long position) throws IOException;
}
