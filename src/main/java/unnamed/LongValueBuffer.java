/*
 * A DecoderInputBuffer with one extra public long field, sizeBytes.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class LongValueBuffer extends DecoderInputBuffer {
    public long sizeBytes;

    public LongValueBuffer(int i) {
        super(i);
    }
}
