/*
 * Applies a wrapped bitmap transformation to the frame bitmap of a GIF drawable, records the
 * output on that frame, and returns the original resource. Equality, hashing and the disk cache
 * key all defer to the wrapped transformer, so wrappers around equal transformers are
 * interchangeable.
 */
package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class TransformationWrapper implements ResourceTransformer {
    public final ResourceTransformer wrapped;

    public TransformationWrapper(ResourceTransformer resourceTransformer) {
        if (resourceTransformer == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.wrapped = resourceTransformer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransformationWrapper) {
            TransformationWrapper transformationWrapper = (TransformationWrapper) obj;
            return this.wrapped.equals(transformationWrapper.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int width, int height) {
        // The cast assumes the resource holds a GifDrawable; any other content throws
        // ClassCastException.
        GifDrawable animatedImage = (GifDrawable) resource.get();

        BitmapPool bitmapPool =
                Glide.get(context).getBitmapPool();

        // Wrapping the frame bitmap with Glide's bitmap pool lets the wrapped transformer take it
        // as a resource. Recycling the wrapper hands the bitmap back to that pool.
        BitmapResource resourceWrapper = new BitmapResource(animatedImage.holder.frame.bitmap, bitmapPool);

        ResourceTransformer wrapped = this.wrapped;
        ImageResource transformedImageResource =
                wrapped.transform(context, resourceWrapper, width, height);

        // The wrapped transformation produced a new resource, so the temporary one is no longer needed
        if (!resourceWrapper.equals(transformedImageResource)) {
            resourceWrapper.recycle();
        }

        Bitmap transformedBitmap =
                (Bitmap)
                        transformedImageResource.get();
        // The frame keeps the transformer together with its output bitmap.
        animatedImage.holder.frame.setTransformation(wrapped, transformedBitmap);

        // The input resource is returned as is; the change lives on the frame, not in a new
        // resource.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
