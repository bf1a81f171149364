package unnamed;

/**
 * Map from int keys to Object values, with the keys kept in ascending order.
 * Slots holding {@link #DELETED} count as empty.
 */
public final class IntObjectMap implements Cloneable {


    public static final Object DELETED = new Object();

    /**
     * When set, gc runs before the next indexed read or before growing.
     */
    public boolean garbage = false;

    /**
     * The mapping table keys.
     */
    public int[] keys;

    /**
     * Represents the values of a map.The values correspond to the keys by subscript.
     */
    public Object[] values;

    /**
     *Map size
     */
    public int size;

    /**
     * Creates a new IntObjectMap with no mapping.
     */
    public IntObjectMap() {
        // ideal capacity in bytes, four bytes per int
        int initialCapacity = 40;
        // Capacity sizes follow (1 << i) - 12 bytes: 40 rounds up to 52, which gives 13 slots.
        for (int i = 4; i < 32; i++) {
            int ideal = (1 << i) - 12;
            if (initialCapacity <= ideal) {
                initialCapacity = ideal;
                break;
            }
        }
        initialCapacity = initialCapacity / 4;

        keys = new int[initialCapacity];
        values = new Object[initialCapacity];
    }

    /**
     * Adds a mapping, taking the fast path when the key is larger than all existing keys.
     */
    public final void append(int key, Object value) {
        // Only a key above the current largest is appended; any other key goes through put, which
        // keeps the order and replaces an equal key.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        // Compacting first may free enough room to skip growing.
        if (garbage && size >= keys.length) {
            gc();
        }

        if (size >= keys.length) {
            // Example: a full map of 13 gives n = 56, rounded up to 116 bytes, so 29 slots.
            int n = (size + 1) * 4;
            for (int i = 4; i < 32; i++) {
                int ideal = (1 << i) - 12;
                if (n <= ideal) {
                    n = ideal;
                    break;
                }
            }
            n = n / 4;

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[size] = key;
        values[size] = value;
        size++;
    }

    @Override
    public final IntObjectMap clone() {
        try {
            IntObjectMap clone = (IntObjectMap) super.clone();
            clone.keys = keys.clone();
            // Arrays are copied, but the values themselves are shared with the original.
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping if there was one.
     */
    public final void put(int key, Object value) {
        int i = androidx.collection.internal.ContainerHelpersKt.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A missing key comes back as the complement of its insertion point.
            i = ~i;

            // A deleted slot at the insertion point is reused without shifting, since the new key
            // still sorts between its neighbours.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~androidx.collection.internal.ContainerHelpersKt.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                int n = (size + 1) * 4;
                for (int j = 4; j < 32; j++) {
                    int ideal = (1 << j) - 12;
                    if (n <= ideal) {
                        n = ideal;
                        break;
                    }
                }
                n = n / 4;

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            if (size - i != 0) {
                // Shift the tail right by one to open slot i.
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Compacts the arrays by dropping the entries marked as {@link #DELETED}.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        // Stable compaction that keeps key order; vacated value slots are cleared so they hold no
        // references.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Gets the Object mapped from the specified key, or valueIfKeyNotFound
     * if no such mapping has been made.
     */
    public final Object get(int key, Number valueIfKeyNotFound) {
        int i = androidx.collection.internal.ContainerHelpersKt.binarySearch(keys, size, key);

        // A DELETED slot counts as missing.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    public final int indexOfValue(Object value) {
        if (garbage) {
            gc();
        }

        // Values are compared by identity, and the first match wins; -1 when none matches.
        for (int i = 0; i < size; i++)
            if (values[i] == value)
                return i;

        return -1;
    }

    public final int keyAt(int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    /**
     * Returns the number of key-value mappings that this IntObjectMap
     * currently stores.
     */
    public final int size() {
        if (garbage) {
            gc();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * IntObjectMap stores.
     * <p/>
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g., <code>valueAt(0)</code>
     * will return the value associated with the smallest key and
     * <code>valueAt(size()-1)</code> will return the value associated with
     * the largest key.</p>
     */
    public final Object valueAt(int index) {
        if (garbage) {
            gc();
        }

        return values[index];
    }

    @Override
    public final String toString() {
        // size() compacts first, so the loop below sees no DELETED slots.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that holds itself prints a marker instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
