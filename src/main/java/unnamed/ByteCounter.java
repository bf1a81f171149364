package unnamed;

/**
 * Adds a running byte total to a BaseBuffer; the total starts at 0.
 */
public class ByteCounter extends BaseBuffer {
    public long bytes;

    public ByteCounter(int value) {
        super(value);
    }
}
