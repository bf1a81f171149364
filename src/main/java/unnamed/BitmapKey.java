/*
 * Mutable lookup key of width, height and bitmap config; perform passes the key back to the
 * KeyRecycler given at construction. The fields are public and mutable, so a key changed while it
 * is held in a hash-based collection no longer matches its slot.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Action2 {
    public int width;
    public int height;
    public Bitmap.Config config;
    public final KeyRecycler pool;

    public BitmapKey(KeyRecycler pool) {
        this.pool = pool;
    }

    @Override
    public final void perform() {
        this.pool.release(this);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitmapKey)) {
            return false;
        }
        BitmapKey bitmapKey = (BitmapKey) obj;
        if (!(this.width == bitmapKey.width && this.height == bitmapKey.height && this.config == bitmapKey.config)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: width 2 and height 3 give (2*31+3)*31 = 2015, then the config's hash is added,
        // or 0 when config is null.
        int i = ((this.width * 31) + this.height) * 31;
        Bitmap.Config config2 = this.config;
        return i + (config2 != null ? config2.hashCode() : 0);
    }

    public final String toString() {
        return JsonKey.formatBitmap(this.width, this.height, this.config);
    }
}
