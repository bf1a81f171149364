/*
 * Growable list of long values kept in an array that starts with 32 slots and doubles when full.
 * mode only selects a switch branch; every branch of add, get and size does the same work. The
 * one-argument constructor maps any n other than 1 to mode 0.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public int size;
    public int mode;
    public long[] elements;

    public LongArrayList(int n) {
        this(n == 1 ? 1 : 0, 0);
    }

    /**
     * extra is not read, and both paths allocate 32 slots.
     */
    public LongArrayList(int n, int extra) {
        this.mode = n;
        if (n != 1) {
            this.elements = new long[32];
            return;
        }
        this.elements = new long[32];
    }

    public final void add(long progress) {
        switch (this.mode) {
            case 0: {
                int size = this.size;
                long[] elements = this.elements;
                // Doubling when full keeps appends amortised constant time; e.g. the 33rd add
                // grows 32 slots to 64.
                if (size == elements.length) {
                    this.elements = Arrays.copyOf(elements, size * 2);
                }

                this.elements[this.size++] = progress;
                return;
            }
            default: {
                int size = this.size;
                long[] elements = this.elements;
                if (size == elements.length) {
                    this.elements = Arrays.copyOf(elements, size * 2);
                }

                this.elements[this.size++] = progress;
                return;
            }
        }
    }

    public final long get(int n) {
        switch (this.mode) {
            case 0:
                // Bounds are checked against size, not the array length, so unused slots past size
                // are never returned.
                if (n >= 0 && n < this.size) {
                    return this.elements[n];
                }

                throw new IndexOutOfBoundsException("Invalid index " + n + ", size is " + this.size);
            default:
                if (n >= 0 && n < this.size) {
                    return this.elements[n];
                }

                throw new IndexOutOfBoundsException("Invalid index " + n + ", size is " + this.size);
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return this.size;
            default:
                return this.size;
        }
    }
}
