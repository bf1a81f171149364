package ads_mobile_sdk;

import java.util.Arrays;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class e41 (no registry serves the SDK): only the members its
 * callers use. The int list of the SDK's bundled protobuf messages: its values and size ({@code c}), a copy with a
 * given capacity ({@code a(int)}) and an add ({@code b(int)}); the mutable flag is AdFlag's.
 */
public final class e41 extends AdFlag {
    public int[] d;
    public int c;

    public e41(int[] values, int size, boolean isMutable) {
        super(isMutable);
        this.d = values;
        this.c = size;
    }

    public e41 a(int capacity) {
        if (capacity < c) {
            throw new IllegalArgumentException();
        }
        return new e41(Arrays.copyOf(d, capacity), c, true);
    }

    public void b(int value) {
        if (!a) {
            throw new UnsupportedOperationException();
        }
        if (c == d.length) {
            d = Arrays.copyOf(d, c * 3 / 2 + 1);
        }
        d[c++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= c) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return d[index];
    }

    @Override
    public int size() {
        return c;
    }
}
