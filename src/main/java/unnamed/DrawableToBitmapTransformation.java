/*
 * Applies a bitmap transformation to a drawable image. It converts the drawable to a bitmap from
 * the pool, runs the wrapped transformer on that bitmap and wraps the result as a drawable again.
 * A drawable that cannot be converted either passes through unchanged or raises an error,
 * depending on failOnNull.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableToBitmapTransformation implements ResourceTransformer {
    public final ResourceTransformer delegate;
    public final boolean failOnNull;

    public DrawableToBitmapTransformation(ResourceTransformer resourceTransformer, boolean z) {
        this.delegate = resourceTransformer;
        this.failOnNull = z;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use only the delegate, so two wrappers that differ only in failOnNull
        // compare equal and share a cache key.
        if (obj instanceof DrawableToBitmapTransformation) {
            return this.delegate.equals(((DrawableToBitmapTransformation) obj).delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // unnamed.ResourceTransformer
    public ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = (Drawable) resource.get();
        BitmapDrawableResource bitmapResource = BitmapConverter.toBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource != null) {
            ImageResource transformed = this.delegate.transform(context, bitmapResource, outWidth, outHeight);
            // When the delegate returns the bitmap unchanged, the converted bitmap is recycled and
            // the original drawable resource is returned instead of a new wrapper.
            if (transformed.equals(bitmapResource)) {
                transformed.recycle();
                return resource;
            }
            return new BitmapDrawableResource(context.getResources(), transformed);
        }
        if (this.failOnNull) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }
}
