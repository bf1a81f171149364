/*
 * Mutable holder of three resource-id and Drawable pairs, with an all-empty DEFAULT, a
 * field-by-field copy, and value equality, hashing and text form over all six fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableOptions {
    /**
     * Every id here is 0 and every drawable is null.
     */
    public static final DrawableOptions DEFAULT = new DrawableOptions(0, (Drawable) null, 0, (Drawable) null, 0, (Drawable) null);
    public int placeHolderResId;
    public Drawable placeHolderDrawable;
    public int errorResId;
    public Drawable errorDrawable;
    public int fallbackResId;
    public Drawable fallbackDrawable;

    public DrawableOptions(int i, Drawable drawable, int i2, Drawable drawable2, int i3, Drawable drawable3) {
        this.placeHolderResId = i;
        this.placeHolderDrawable = drawable;
        this.errorResId = i2;
        this.errorDrawable = drawable2;
        this.fallbackResId = i3;
        this.fallbackDrawable = drawable3;
    }

    /**
     * Copies the six fields into a new holder, so reassigning a field of the copy leaves the
     * source untouched; the Drawable objects themselves are shared, not duplicated.
     */
    public static DrawableOptions copyOf(DrawableOptions drawableOptions) {
        return new DrawableOptions(drawableOptions.placeHolderResId, drawableOptions.placeHolderDrawable, drawableOptions.errorResId, drawableOptions.errorDrawable, drawableOptions.fallbackResId, drawableOptions.fallbackDrawable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableOptions)) {
            return false;
        }
        DrawableOptions drawableOptions = (DrawableOptions) obj;
        // Ids compare by value and drawables through Intrinsics.areEqual, which treats two nulls
        // as equal and otherwise calls equals; checks run in field order and stop at the first
        // mismatch.
        if (this.placeHolderResId != drawableOptions.placeHolderResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeHolderDrawable, drawableOptions.placeHolderDrawable)) {
            return false;
        }
        if (this.errorResId != drawableOptions.errorResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDrawable, drawableOptions.errorDrawable)) {
            return false;
        }
        if (this.fallbackResId != drawableOptions.fallbackResId) {
            return false;
        }
        return Intrinsics.areEqual(this.fallbackDrawable, drawableOptions.fallbackDrawable);
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.placeHolderResId) * 31;
        Drawable drawable0 = this.placeHolderDrawable;
        // At each step the running hash plus the drawable's hash, times 31, goes to
        // MapFactory.hashCombine together with the next id, and a null drawable adds 0. Only
        // fields that equals compares feed in, so equal holders get equal hashes.
        int hash = MapFactory.hashCombine(this.errorResId, (i + (drawable0 == null ? 0 : drawable0.hashCode())) * 31, 31);
        Drawable drawable = this.errorDrawable;
        int hash2 = MapFactory.hashCombine(this.fallbackResId, (hash + (drawable == null ? 0 : drawable.hashCode())) * 31, 31);
        Drawable drawable2 = this.fallbackDrawable;
        return hash2 + (drawable2 != null ? drawable2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int i = this.placeHolderResId;
        Drawable drawable = this.placeHolderDrawable;
        int i2 = this.errorResId;
        Drawable drawable2 = this.errorDrawable;
        int i3 = this.fallbackResId;
        Drawable drawable3 = this.fallbackDrawable;
        return "DrawableOptions(placeHolderResId=" + i + ", placeHolderDrawable=" + drawable + ", errorResId=" + i2
                + ", errorDrawable=" + drawable2 + ", fallbackResId=" + i3 + ", fallbackDrawable=" + drawable3 + ")";
    }
}
