/*
 * DecoderInputBase subclass of a given capacity that adds a mutable last timestamp.
 */
package unnamed;

public class TimedBuffer extends DecoderInputBase {
    public long lastTimestamp;

    public TimedBuffer(int capacity) {
        super(capacity);
    }
}
