/*
 * Glide bitmap transformation that draws the source image as a rectangle with rounded corners of a
 * fixed radius in pixels. transform brings the input to RGBA_F16 or ARGB_8888 and paints it
 * through a clamped BitmapShader into a cleared pooled bitmap. It then returns any converted copy
 * to the pool. The output keeps the source's size, and outWidth and outHeight are not used.
 * equals, hashCode and updateDiskCacheKey depend only on the radius.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Identifier bytes written into the disk cache key before the radius.
     */
    public static final byte[] ROUNDING_ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        // A radius of 0 or less throws IllegalArgumentException.
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RoundedCornersTransformation)) {
            return false;
        }
        return this.radius == ((RoundedCornersTransformation) obj).radius;
    }

    @Override
    public final int hashCode() {
        // Combines a fixed seed with the radius, so equal instances get equal hashes.
        return Util.hashCode(-569625254, Util.hashCode(this.radius, 17));
    }

    @Override
    public final Bitmap transform(BitmapPool pool,
                                  Bitmap bitmap,
                                  int outWidth,
                                  int outHeight) {
        int radius = this.radius;
        Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");

        Bitmap.Config config2 = Bitmap.Config.RGBA_F16;
        // F16 input keeps F16; any other config, including a null from getConfig, gives ARGB_8888.
        Bitmap.Config resultConfig = config2.equals(bitmap.getConfig()) ? config2 : Bitmap.Config.ARGB_8888;
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        if (!config.equals(bitmap.getConfig())) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap2 = bitmap;
        // Input in any other config, such as RGB_565, is first redrawn into a pooled bitmap of the
        // chosen config.
        if (!config.equals(bitmap.getConfig())) {
            Bitmap converted = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
            new Canvas(converted).drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
            bitmap2 = converted;
        }
        Bitmap rounded = pool.get(bitmap2.getWidth(), bitmap2.getHeight(), resultConfig);
        // Alpha is needed so the cut-off corners stay transparent.
        rounded.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, rounded.getWidth(), rounded.getHeight());
        // Glide's shared drawing lock serialises Canvas drawing onto bitmaps.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        try {
            Canvas canvas = new Canvas(rounded);
            // A pooled bitmap may still hold old pixels, so it is cleared to transparent first.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float f2 = radius;
            // For example, radius 16 on a 200x100 image gives four 16-pixel quarter-circle
            // corners.
            canvas.drawRoundRect(rectF, f2, f2, paint2);
            // Detaches the output bitmap from the canvas before the lock is released.
            canvas.setBitmap((Bitmap) null);
        } finally {
            lock.unlock();
        }
        // Only the converted copy goes back to the pool; the caller's input and the returned
        // bitmap stay out.
        if (!bitmap2.equals(bitmap)) {
            pool.put(bitmap2);
        }
        return rounded;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ROUNDING_ID_BYTES);
        // The radius as 4 big-endian bytes, so each radius gives a different key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }
}
