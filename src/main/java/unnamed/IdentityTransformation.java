/*
 * No-op image transformation shared through INSTANCE. transform returns the input resource
 * unchanged for any requested size, and updateDiskCacheKey adds nothing to the cache key.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformer {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }

    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
