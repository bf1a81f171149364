/*
 * Declares a media extractor over a SeekableInput: attaching an ExtractorOutput, sniffing, reading
 * with a StableIdSource, seeking and releasing; implementers supply all behavior.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.ExtractorOutput;

public interface Extractor2 {
    int read(SeekableInput input, StableIdSource source) throws IOException;

    void init(ExtractorOutput output);

    void release();

    boolean sniff(SeekableInput input) throws IOException;

    void seek(long position, long timeUs);
}
