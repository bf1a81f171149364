/*
 * Reads samples from extractor input, with track durations and skipping to a position.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface SampleReader4 {
    void setTrackDuration(int index, long duration);

    void skipTo(long position);

    boolean readSample(ExtractorInput input, long position) throws IOException;
}
