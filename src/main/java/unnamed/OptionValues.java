package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Option values that feed equality, hashing and the disk cache key.
 */
public final class OptionValues implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public final Object getValue(Option<?> option) {
        CachedHashCodeArrayMap<Option<?>, Object> values = this.values;
        // An explicitly stored value wins even when it is null; absent options fall back to their
        // default.
        return values.containsKey(option) ? values.get(option) : option.getDefaultValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OptionValues) {
            return this.values.equals(((OptionValues) other).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every stored option adds its key bytes and value to the digest in map order, so the
        // same values in the same order give the same key (the option encodes and caches its key
        // bytes itself).
        for (int i = 0; i < this.values.size(); i++) {
            Option<Object> option = (Option<Object>) this.values.keyAt(i);
            option.update(this.values.valueAt(i), messageDigest);
        }
    }
}
