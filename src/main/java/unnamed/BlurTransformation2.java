/*
 * Glide bitmap transformation that draws the sharp image centred on a blurred copy of itself.
 * transform shrinks the source so its longer side is 50 pixels, or to 5% when that is larger, then
 * blurs it with RenderScript and centre-crops the blur to the target size. The original is then
 * scaled to fit inside that size and drawn in the middle. Every instance is equal, with one fixed
 * hash and one fixed disk-cache key, so Glide treats all of them as the same transformation
 * whatever their context or default sizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hihonor.search.utils.LogUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class BlurTransformation2 extends BitmapTransformation {
    public final Context context;
    /**
     * Width and height to use when Glide passes a non-positive target size.
     */
    public final int defaultHeight;
    public final int defaultWidth;
    /**
     * Fixed bytes written into the disk-cache key; they never depend on constructor arguments.
     */
    public final byte[] idBytes;

    public BlurTransformation2(Context mContext, int i, int i2) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.defaultWidth = i;
        this.defaultHeight = i2;
        Charset CHARSET = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(CHARSET, "CHARSET");
        byte[] bytes = "com.example.blurimage".getBytes(CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        this.idBytes = bytes;
    }

    // Scales the bitmap so it covers width x height, then crops the centred part.
    public static Bitmap centerCrop(Bitmap bitmap, float width, float height) {
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        // Fit the width first; if the scaled height still covers the target, only vertical
        // cropping is needed. Example: a 200x100 source into 100x100 gives scale 0.5 and height
        // 50, which is less than 100, so the else branch rescales by height to 1.0 and cuts 50 px
        // from each side horizontally.
        float scale = width / srcWidth;
        float scaledHeight = scale * srcHeight;
        int offsetX = 0;
        int offsetY;
        if (scaledHeight >= height) {
            offsetY = (int) ((scaledHeight - height) / 2);
        } else {
            scale = height / srcHeight;
            offsetX = (int) ((srcWidth * scale - width) / 2);
            offsetY = 0;
        }
        try {
            // Adding 0.5 rounds each scaled dimension to the nearest pixel instead of truncating
            // it.
            int scaledWidth = (int) (bitmap.getWidth() * scale + 0.5F);
            int scaledBitmapHeight = (int) (bitmap.getHeight() * scale + 0.5F);
            return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledBitmapHeight, true), Math.abs(offsetX), Math.abs(offsetY),
                    (int) width, (int) height, null, true);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("BlurImageVerticalTransformation", e);
            return bitmap;
        }
    }

    /**
     * Equality ignores context and default sizes, which keeps it consistent with the constant hash
     * and cache key.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof BlurTransformation2;
    }

    @Override
    public final int hashCode() {
        return -803300820;
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int i, int i2) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // Non-positive requested sizes fall back to the constructor defaults.
        int i3 = i <= 0 ? this.defaultWidth : i;
        int i4 = i2 <= 0 ? this.defaultHeight : i2;
        LogUtils logUtils = LogUtils.INSTANCE;
        toTransform.getWidth();
        toTransform.getHeight();
        // min(50/w, 50/h) brings the longer side to 50 px, and the factor is never below 0.05. A
        // 400x200 image gives 0.125, so it becomes 50x25. A 2000x1000 image gives 0.025, which is
        // raised to 0.05, so it becomes 100x50. Working on the small bitmap keeps the blur cheap.
        float max = Float.max(Float.min(50.0f / toTransform.getWidth(), 50.0f / toTransform.getHeight()), 0.05f);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(toTransform, MathKt.roundToInt(toTransform.getWidth() * max), MathKt.roundToInt(toTransform.getHeight() * max), false);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(this, width, height, filter)");
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The U8_4 element works on four bytes per pixel, so the small bitmap is converted to
        // ARGB_8888 and made mutable before the allocation is made from it.
        Bitmap copy = createScaledBitmap.copy(config, false);
        Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
        Bitmap mutable = copy.isMutable() ? copy : copy.copy(config, true);
        Bitmap output = Bitmap.createBitmap(mutable);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        Context context = this.context;
        RenderScript create = RenderScript.create(context);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
        Allocation createFromBitmap = Allocation.createFromBitmap(create, mutable);
        Allocation createFromBitmap2 = Allocation.createFromBitmap(create, output);
        create2.setRadius(6);
        create2.setInput(createFromBitmap);
        create2.forEach(createFromBitmap2);
        createFromBitmap2.copyTo(output);
        // Allocations, script and RenderScript context are released right after the result is
        // copied back; they are created again on every call.
        createFromBitmap.destroy();
        createFromBitmap2.destroy();
        create2.destroy();
        create.destroy();
        // The blurred background is scaled and cropped so it covers the full target size.
        Bitmap centerCrop = centerCrop(output, i3, i4);
        // min is the largest factor that keeps the original inside the background. For example, a
        // 400x200 source on a 300x300 background gives min(0.75, 1.5) = 0.75, so the foreground is
        // 300x150.
        float min = Float.min(centerCrop.getWidth() * 1.0f / toTransform.getWidth(), centerCrop.getHeight() * 1.0f / toTransform.getHeight());
        Bitmap centerCrop2 = centerCrop(toTransform, toTransform.getWidth() * min, toTransform.getHeight() * min);
        Intrinsics.checkNotNullParameter(centerCrop2, "forward");
        Intrinsics.checkNotNullParameter(context, "context");
        // Both layers and the result get the display density, so the canvas draws them at their
        // pixel size without rescaling between densities.
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        centerCrop.setDensity(densityDpi);
        centerCrop2.setDensity(densityDpi);
        Bitmap bitmapResult = Bitmap.createBitmap(centerCrop.getWidth(), centerCrop.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(bitmapResult, "createBitmap(...)");
        bitmapResult.setDensity(densityDpi);
        Canvas canvas = new Canvas(bitmapResult);
        canvas.drawBitmap(centerCrop, 0.0f, 0.0f, null);
        // The foreground is centred with integer division; with the numbers above it is drawn at
        // (0, 75).
        canvas.drawBitmap(centerCrop2, (centerCrop.getWidth() - centerCrop2.getWidth()) / 2, (centerCrop.getHeight() - centerCrop2.getHeight()) / 2, null);
        return bitmapResult;
    }

    /**
     * Only the fixed id bytes go into the digest, so this transformation's part of the key is the
     * same for every instance.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(this.idBytes);
    }
}
