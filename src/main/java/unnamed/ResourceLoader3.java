/*
 * Opens a source from an extractor input and a long value. cancel is a no-op unless it is
 * overridden.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface ResourceLoader3 {
    default void cancel() {}

    SolarTimes openSource(ExtractorInput extractorInput, long j) throws IOException;
}
