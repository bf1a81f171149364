package unnamed;

/**
 * KeyedValue variant whose short constructors use -1 as the unset index and sequence.
 */
public final class KeyedValue2 extends KeyedValue {
    public KeyedValue2(int i, long j, Object obj) {
        super(obj, -1, -1, j, i);
    }

    public KeyedValue2(KeyedValue keyedValue) {
        super(keyedValue);
    }

    // Always returns a new instance; only the key differs from this one.
    public final KeyedValue2 withKey(Object obj) {
        // When the key already equals obj, the wrapper copies this instance; otherwise a copy with
        // the new key is wrapped.
        return new KeyedValue2(key.equals(obj) ? this : new KeyedValue(obj, index, subIndex, sequence, nextIndex));
    }

    public KeyedValue2(Object obj) {
        super(obj, -1L);
    }

    public KeyedValue2(Object obj, long j) {
        super(obj, j);
    }

    public KeyedValue2(Object obj, int i, int i2, long j, int i3) {
        super(obj, i, i2, j, i3);
    }
}
