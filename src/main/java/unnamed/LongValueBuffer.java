package unnamed;

/**
 * Buffer that also carries a byte size.
 */
public final class LongValueBuffer extends BaseBuffer {
    public long sizeBytes;

    public LongValueBuffer(int i) {
        super(i);
    }
}
