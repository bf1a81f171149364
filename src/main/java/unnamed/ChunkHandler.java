/*
 * Callbacks for a timestamp, index-keyed long values, and counted reads from a SeekableInput.
 */
package unnamed;

import java.io.IOException;

public interface ChunkHandler {

    void onTimestamp(long timestamp);

    void onIndexedValue(int index, long binary);

    boolean readInto(SeekableInput seekableInput, long count) throws IOException;
}
