/*
 * Provides both a lookup factory and a config provider built around a viewType and a stableId
 * value.
 */
package unnamed;

import androidx.collection.LongSparseArray;

public final class StableIdSource implements LookupFactory, ConfigProvider3 {
    public final int viewType;
    public long stableId;

    @Override
    public final LongTransform2 createLookup() {
        // Each call builds a new lookup holding this source and its own empty LongSparseArray, so
        // lookups share no array.
        androidx.recyclerview.widget.StableIdStorage.IsolatedStableIdStorage.WrapperStableIdLookup lookup = new androidx.recyclerview.widget.StableIdStorage.IsolatedStableIdStorage.WrapperStableIdLookup();
        lookup.b = this;
        lookup.a = new LongSparseArray();
        return lookup;
    }

    public StableIdSource(int i) {
        this.viewType = i;
    }

    public StableIdSource(int i, int i2) {
        this.viewType = i;
        this.stableId = 0L;
    }

    @Override // unnamed.ConfigProvider3
    public final LongTransform getConfig() {
        // Returns a new AnimationListener wrapping this source on every call.
        return new AnimationListener(this);
    }
}
