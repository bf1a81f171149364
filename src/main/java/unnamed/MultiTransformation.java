/*
 * Chains several ResourceTransformer steps into one, passing each step's result to the next and
 * releasing intermediate resources along the way. Equality, hash and the disk cache key all come
 * from the ordered list of steps.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements ResourceTransformer {
    public final List transformations;

    public MultiTransformation(ResourceTransformer... transformations) {
        if (transformations.length == 0)
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        // Because equals and hashCode use this list, chains with the same steps in a different
        // order are not equal.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiTransformation) {
            MultiTransformation multiTransformation = (MultiTransformation) other;
            return transformations.equals(multiTransformation.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }

    @Override
    public final ImageResource transform(Context context, ImageResource acquired, int outWidth,
            int outHeight) {
        ImageResource current = acquired;
        Iterator iterator = transformations.iterator();
        while (iterator.hasNext()) {
            ResourceTransformer transformation = (ResourceTransformer) iterator.next();
            ImageResource result = transformation.transform(context, current, outWidth, outHeight);
            // An intermediate is released only when it is neither the original input nor the
            // step's own output, and the original input is never released here. For example, with
            // steps A and B, A's new output is released once B returns a different resource.
            if (current != null && !current.equals(acquired) && !current.equals(result))
                current.release();
            current = result;
        }
        // If every step returns its input unchanged, the original input comes back.
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each step adds its key in list order, so the digest depends on the order of the steps.
        Iterator iterator = transformations.iterator();
        while (iterator.hasNext())
            ((ResourceTransformer) iterator.next()).updateDiskCacheKey(messageDigest);
    }
}
