/*
 * Key made of a size and a bitmap config, compared by value so equal keys match in hashed lookups;
 * perform hands the key back to its owning pool through recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.util.Util;

public final class BitmapPoolKey implements Action2 {
    public Bitmap.Config config;
    public final NumericSeries pool;
    public int size;

    public BitmapPoolKey(NumericSeries numericSeries) {
        this.pool = numericSeries;
    }

    @Override
    public final void perform() {
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapPoolKey)) {
            return false;
        }
        BitmapPoolKey bitmapPoolKey = (BitmapPoolKey) obj;
        return this.size == bitmapPoolKey.size && Util.bothNullOrEqual(this.config, bitmapPoolKey.config);
    }

    @Override
    public final int hashCode() {
        // Null configs count as equal and hash as 0, so a key with size 4 and a null config hashes
        // to 4 * 31 = 124.
        int i = this.size * 31;
        Bitmap.Config config2 = this.config;
        return i + (config2 != null ? config2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }
}
