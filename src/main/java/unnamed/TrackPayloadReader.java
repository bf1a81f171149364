/*
 * Contract for a reader that init sets up with a timestamp adjuster, extractor output and id
 * generator, and that consume then feeds data chunks with integer flags; consume may throw
 * CodedIOException.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.ExtractorOutput;

public interface TrackPayloadReader {

    void start();

    void init(
            TimestampAdjuster timestampAdjuster,
            ExtractorOutput extractorOutput,
            IdGenerator2 idGenerator);

    /**
     * Consumes data from the given {@link ParsableByteArray}.
     */
    void consume(int flags, ParsableByteArray data) throws CodedIOException;
}
