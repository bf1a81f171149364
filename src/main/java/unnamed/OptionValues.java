package unnamed;

import java.security.MessageDigest;

/**
 * Option values that feed equality, hashing and the disk cache key.
 */
public final class OptionValues implements i35 {
    public final wx0 values = new wx0();

    public final Object getValue(bl6 option) {
        bd8 values = this.values;
        // An explicitly stored value wins even when it is null; absent options fall back to their
        // default.
        return values.containsKey(option) ? values.getOrDefault(option, null) : option.a;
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
        int i = 0;
        while (true) {
            bd8 values = this.values;
            // Every stored option adds its key bytes and value to the digest in map order, so the
            // same values in the same order give the same key.
            if (i < values.c) {
                bl6 option = (bl6) values.i(i);
                Object value = this.values.m(i);
                al6 updater = option.b;
                // Key bytes are encoded once and cached on the option.
                if (option.d == null) {
                    option.d = option.c.getBytes(i35.a);
                }
                updater.b(option.d, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }
}
