/*
 * Listener with two callbacks: one gets a timestamp adjuster, extractor output and id generator,
 * the other gets parsed bytes.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.ExtractorOutput;

public interface IdGeneratorListener {
    void onGenerate(TimestampAdjuster timestampAdjuster, ExtractorOutput output, IdGenerator2 idGenerator);

    void onParsed(ParsableByteArray parsableByteArray);
}
