package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Adds a running byte total to a DecoderInputBuffer; the total starts at 0.
 */
public class ByteCounter extends DecoderInputBuffer {
    public long bytes;

    public ByteCounter(int value) {
        super(value);
    }
}
