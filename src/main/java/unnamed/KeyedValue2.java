package unnamed;

import com.google.android.exoplayer2.source.MediaPeriodId;

/**
 * KeyedValue variant whose short constructors use -1 as the unset index and sequence.
 * (The media period id: ExoPlayer's MediaPeriodId, periodUid the key.)
 */
public final class KeyedValue2 extends MediaPeriodId {
    public KeyedValue2(int i, long j, Object obj) {
        super(obj, j, i);
    }

    public KeyedValue2(MediaPeriodId keyedValue) {
        super(keyedValue);
    }

    // Always returns a new instance; only the key differs from this one.
    public final KeyedValue2 withKey(Object obj) {
        // When the key already equals obj, the wrapper copies this instance; otherwise a copy with
        // the new key is wrapped.
        return new KeyedValue2(copyWithPeriodUid(obj));
    }

    public KeyedValue2(Object obj) {
        super(obj, -1L);
    }

    public KeyedValue2(Object obj, long j) {
        super(obj, j);
    }

    public KeyedValue2(Object obj, int i, int i2, long j) {
        super(obj, i, i2, j);
    }
}
