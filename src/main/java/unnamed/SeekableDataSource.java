package unnamed;

import java.io.IOException;

/**
 * A data source that can be opened and then repositioned by seek (the Ogg stream's seeker:
 * ContainerExtractor reads its seek map and hands it the extractor input).
 */
public interface SeekableDataSource {

    SeekMap getSourceInfo();

    long open(final com.google.android.exoplayer2.extractor.ExtractorInput streamInfo) throws IOException;

    void seek(long position);
}
