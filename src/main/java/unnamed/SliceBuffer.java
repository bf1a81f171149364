/*
 * Collects byte ranges into one growing array while enabled. size counts the bytes written so far;
 * when disabled, append does nothing.
 */
package unnamed;

import java.util.Arrays;

public final class SliceBuffer {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean enabled;

    public byte[] buffer;

    public int size;

    public int start;

    /**
     * Copies data[from, to) after the current contents. It requires to >= from and, when enabled,
     * a non-null buffer.
     */
    public final void append(int from, int to, byte[] data) {
        if (!this.enabled) {
            return;
        }
        int length = to - from;
        byte[] grown;
        // On overflow the capacity becomes twice the needed size. For example, size 10 plus 6
        // bytes in a 12-byte buffer grows it to 32.
        if (this.buffer.length < this.size + length) {
            grown = Arrays.copyOf(this.buffer, (this.size + length) * 2);
        } else {
            grown = this.buffer;
        }
        this.buffer = grown;
        System.arraycopy(data, from, this.buffer, this.size, length);
        this.size += length;
    }
}
