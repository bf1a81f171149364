/*
 * Named option carrying a default value and a Glide cache-key updater. Its identity is the key
 * alone, so options with the same key but different defaults are equal and hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    /** Glide's empty cache key updater: the value adds nothing to the disk cache key. */
    public static final com.bumptech.glide.load.Option.CacheKeyUpdater DEFAULT_CONVERTER = (keyBytes, value, messageDigest) -> {
    };

    public final Object defaultValue;

    public final String key;

    public final com.bumptech.glide.load.Option.CacheKeyUpdater converter;

    public volatile byte[] cachedKeyBytes;

    public Option(String key, Object defaultValue, com.bumptech.glide.load.Option.CacheKeyUpdater converter) {
        // Rejecting null and empty keys lets equals and hashCode call methods on key without a
        // null check.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            this.converter = converter;
        }
    }

    /**
     * The default value comes first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, DEFAULT_CONVERTER);
    }

    public final boolean equals(Object other) {
        if (other instanceof Option) {
            Option that = (Option) other;
            return this.key.equals(that.key);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        return StringUtils3.concat(builder, this.key, "'}");
    }
}
