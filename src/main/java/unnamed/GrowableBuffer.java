package unnamed;

/**
 * The receive buffer in which StubChannel and NstackxStubChannel keep a packet that arrives in parts: data holds
 * size bytes, of which the first used are filled.
 */
public final class GrowableBuffer {
    public byte[] data;
    public int size;
    public int used;

    public GrowableBuffer(int size) {
        this.data = new byte[size];
        this.size = size;
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Grows (or shrinks) the buffer to newSize, keeping the filled bytes; -1 when they would not fit.
     */
    public int resize(int newSize) {
        if (newSize < this.used) {
            return -1;
        }
        byte[] resized = new byte[newSize];
        System.arraycopy(this.data, 0, resized, 0, this.used);
        this.data = resized;
        this.size = newSize;
        return 0;
    }
}
