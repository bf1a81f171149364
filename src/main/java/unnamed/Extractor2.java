package unnamed;

import java.io.IOException;

public interface Extractor2 {
    int read(SeekableInput input, StableIdSource source) throws IOException;

    void init(ExtractorSink output);

    void release();

    boolean sniff(SeekableInput input) throws IOException;

    /**
     * Seeking takes both a byte position and a time in microseconds.
     */
    void seek(long position, long timeUs);
}
