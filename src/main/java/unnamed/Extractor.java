/*
 * Declares a media extractor contract: init with a callback; sniff and read over an
 * ExtractorInput, both able to throw IOException; seek by position and microsecond time; and
 * release.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface Extractor {

    void init(TaskCallback2 taskCallback2);

    int read(ExtractorInput extractorInput, StableIdSource stableIdSource) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput extractorInput) throws IOException;
}
