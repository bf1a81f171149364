package unnamed;

import java.io.IOException;

/**
 * A data source that can be opened and then repositioned by seek.
 */
public interface SeekableDataSource {

    e58 getSourceInfo();

    long open(final xm2 streamInfo) throws IOException;

    void seek(long position);
}
