/*
 * One-shot builder of integer keys stored as true in a SparseBooleanArray. add and append both
 * record a key, and either build method finishes the builder. After that, every method fails its
 * checkState.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanBuilder {
    public final SparseBooleanArray flags;

    public boolean built;

    public SparseBooleanBuilder(int i) {
        switch (i) {
            case 1:
                this.flags = new SparseBooleanArray();
                return;
            default:
                this.flags = new SparseBooleanArray();
                return;
        }
    }

    public final void add(int i) {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
        // Keys given in rising order take append's fast path. A repeated or smaller key is still
        // stored as true, once.
        this.flags.append(i, true);
    }

    public final void append(int i) {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
        this.flags.append(i, true);
    }

    public final SparseBooleanKeys buildKeys() {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
        // The flag is set before the result is made, so a second build call of either kind fails.
        this.built = true;
        return new SparseBooleanKeys(this.flags);
    }

    public final SparseBooleanArrayWrapper buildWrapper() {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
        this.built = true;
        return new SparseBooleanArrayWrapper(this.flags);
    }
}
