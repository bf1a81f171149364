/*
 * Glide transformation that turns a source image into a strongly blurred backdrop of width by
 * height pixels and, when overlay is set, draws the source on top of it, center-cropped to the
 * foreground size. transform shrinks, blurs and crops in that order, and uses centerCrop for every
 * crop. equals, hashCode and updateDiskCacheKey all use the same four sizes and the overlay flag,
 * so a change to one of them must be made in all three.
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
import com.bumptech.glide.util.Util;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.example.blurimage";
    private static final String TAG = "BlurImageHorizontalTransformation";
    public final Context context;
    public final int width;
    public final int height;
    public final int foregroundWidth;
    public final int foregroundHeight;
    public final boolean overlay;
    public final byte[] idBytes;
    public final float radius;

    public BlurTransformation(Context context, int width, int height, int foregroundWidth, int foregroundHeight, boolean overlay) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.width = width;
        this.height = height;
        this.foregroundWidth = foregroundWidth;
        this.foregroundHeight = foregroundHeight;
        this.overlay = overlay;
        Charset charset = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(charset, "CHARSET");
        byte[] bytes = ID.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        this.idBytes = bytes;
        this.radius = 25.0f;
    }

    /** 等比缩放后居中裁剪到目标尺寸；失败时返回原图 */
    public static Bitmap centerCrop(Bitmap bitmap, float targetWidth, float targetHeight) {
        float sourceWidth = bitmap.getWidth();
        float sourceHeight = bitmap.getHeight();
        float scale = targetWidth / sourceWidth;
        float scaledHeight = scale * sourceHeight;
        int offsetX = 0;
        int offsetY;
        if (scaledHeight >= targetHeight) {
            offsetY = (int) ((scaledHeight - targetHeight) / 2);
        } else {
            scale = targetHeight / sourceHeight;
            offsetX = (int) ((sourceWidth * scale - targetWidth) / 2);
            offsetY = 0;
        }
        try {
            // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, so
            // the scaled bitmap does not come out one pixel smaller than the crop region.
            int scaledWidth = (int) (bitmap.getWidth() * scale + 0.5f);
            int scaledHeight2 = (int) (bitmap.getHeight() * scale + 0.5f);
            return Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight2, true),
                    Math.abs(offsetX), Math.abs(offsetY), (int) targetWidth, (int) targetHeight, null, true);
        } catch (Exception e) {
            // If scaling or cropping throws, the error is logged and the input is returned as it
            // is, so the caller can get a bitmap that is not the target size.
            LogUtils.INSTANCE.e(TAG, e);
            return bitmap;
        }
    }

    /**
     * Instances are equal when the four sizes and overlay match, which lets Glide reuse a cached
     * result for another instance with the same settings.
     */
    @Override
    public boolean equals(Object other) {
        boolean z = false;
        if (other instanceof BlurTransformation) {
            BlurTransformation t = (BlurTransformation) other;
            // Equality ignores context.
            if (this.width == t.width && this.height == t.height && this.foregroundWidth == t.foregroundWidth && this.foregroundHeight == t.foregroundHeight && this.overlay == t.overlay) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.overlay, Util.hashCode(this.foregroundHeight, Util.hashCode(this.foregroundWidth, Util.hashCode(this.height, Util.hashCode(this.width, -803300820)))));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // Shrinks the source to 3% of each side, rounded, before blurring; for example 1000×600
        // becomes 30×18, so a radius-6 blur covers a large share of the picture and runs on very
        // few pixels.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, MathKt.roundToInt(toTransform.getWidth() * 0.03),
                MathKt.roundToInt(toTransform.getHeight() * 0.03), false);
        Intrinsics.checkNotNullExpressionValue(small, "createScaledBitmap(this, width, height, filter)");
        Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
        // The copy is forced to ARGB_8888 because the blur script is created for U8_4 elements,
        // four bytes per pixel, and both allocations are made from these bitmaps.
        Bitmap small2 = small.copy(argb8888, false);
        Intrinsics.checkNotNullExpressionValue(small2, "copy(...)");
        Bitmap input = BitmapUtils.normalize(small2);
        Bitmap blurResult = Bitmap.createBitmap(input);
        Intrinsics.checkNotNullExpressionValue(blurResult, "createBitmap(...)");
        Context context = this.context;
        RenderScript rs = RenderScript.create(context);
        Intrinsics.checkNotNullExpressionValue(rs, "create(...)");
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Intrinsics.checkNotNullExpressionValue(blurScript, "create(...)");
        Allocation averageP = Allocation.createFromBitmap(rs, input);
        Allocation averageP3 = Allocation.createFromBitmap(rs, blurResult);
        // ScriptIntrinsicBlur accepts radii above 0 up to 25; radius 6 is applied to the tiny
        // bitmap, so the blur looks strong once the bitmap is scaled back up.
        blurScript.setRadius(6);
        blurScript.setInput(averageP);
        blurScript.forEach(averageP3);
        averageP3.copyTo(blurResult);
        // The allocations, the script and the RenderScript context are created and destroyed on
        // every call, after copyTo has moved the pixels out, so no native object outlives
        // transform.
        averageP.destroy();
        averageP3.destroy();
        blurScript.destroy();
        rs.destroy();

        float cropWidth = this.width;
        float cropHeight = this.height;
        Bitmap background = centerCrop(blurResult, cropWidth, cropHeight);
        if (this.overlay) {
            Bitmap vague = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_vague);
            Intrinsics.checkNotNull(vague);
            Bitmap mask = BlurUtils.blur(context, centerCrop(vague, cropWidth, cropHeight), this.radius);
            Bitmap forward = centerCrop(toTransform, this.foregroundWidth, this.foregroundHeight);
            Intrinsics.checkNotNullParameter(background, "background");
            Intrinsics.checkNotNullParameter(forward, "forward");
            // Every bitmap, and the result below, gets the display density, so Canvas.drawBitmap
            // draws them pixel for pixel with no density scaling between them.
            int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            background.setDensity(densityDpi);
            forward.setDensity(densityDpi);
            mask.setDensity(densityDpi);
            Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), argb8888);
            Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
            result.setDensity(densityDpi);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(background, 0.0f, 0.0f, null);
            // The foreground is centred horizontally and aligned to the top; for a 1080-wide
            // background and a 600-wide foreground the x offset is (1080 − 600) / 2 = 240.
            canvas.drawBitmap(forward, (background.getWidth() - forward.getWidth()) / 2, 0.0f, null);
            return result;
        }
        return background;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        messageDigest.update(this.idBytes);
        // 17 bytes hold the four int dimensions and the overlay flag, matching equals.
        ByteBuffer array = ByteBuffer.allocate(17).putInt(this.width).putInt(this.height).putInt(this.foregroundWidth).putInt(this.foregroundHeight).put((byte) (this.overlay ? 1 : 0));
        messageDigest.update(array.array());
    }
}
