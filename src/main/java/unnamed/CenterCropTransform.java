/*
 * Glide bitmap transformation that scales a bitmap to fill the target size and crops the overflow
 * equally on both sides. Every instance is equal to every other, shares one hash code and writes
 * the same key bytes to the disk cache digest, so Glide treats them all as one transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class CenterCropTransform extends BitmapTransformation {
    /**
     * Fixed string encoded with Glide's key charset; changing it changes the cache key of every
     * result this transformation produced.
     */
    public static final byte[] CACHE_KEY_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransform;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint paint = TransformationUtils.DEFAULT_PAINT;
        // A bitmap already at the target size is returned as is, and nothing is taken from the
        // pool.
        if (bitmap.getWidth() != i || bitmap.getHeight() != i2) {
            Matrix matrix = new Matrix();
            int scaledWidth = bitmap.getWidth() * i2;
            int scaledHeight = bitmap.getHeight() * i;
            float f = 0.0f;
            float scale;
            float f2;
            // Compares width/height ratios by cross-multiplying: e.g. 200x100 into 100x100 gives
            // 20000 > 10000, so height sets a scale of 1 and x shifts by (100 - 200) * 0.5 = -50,
            // which keeps the centre.
            if (scaledWidth > scaledHeight) {
                scale = (float) i2 / bitmap.getHeight();
                f = (i - bitmap.getWidth() * scale) * 0.5f;
                f2 = 0.0f;
            } else {
                scale = (float) i / bitmap.getWidth();
                f2 = (i2 - bitmap.getHeight() * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate((int) (f + 0.5f), (int) (f2 + 0.5f));
            // Falls back to ARGB_8888 when the source bitmap has no config.
            Bitmap result = bitmapPool.get(i, i2, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(bitmap.hasAlpha());
            TransformationUtils.applyMatrix(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }
}
