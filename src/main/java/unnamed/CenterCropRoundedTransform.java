/*
 * Glide bitmap transformation that crops the source around its center to the output box's aspect
 * ratio and scales it to fill that box. It then passes the result, with an equal-radius shape on
 * all four corners, to a shared helper that returns the rounded bitmap. A failed crop falls back
 * to the uncropped source, so a bitmap is still returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.hihonor.search.utils.LogUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Key;

/**
 * A transform that center crops a bitmap to the requested size, keeping its aspect ratio,
 * and rounds its corners.
 */
public final class CenterCropRoundedTransform extends BitmapTransformation {

    public final String iconUrl;
    public final float cornerRadius;
    public final String cacheKeyId;

    public CenterCropRoundedTransform(Context context, String iconUrl, float radius) {
        super();
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.iconUrl = iconUrl;
        this.cornerRadius = radius;
        cacheKeyId = CenterCropRoundedTransform.class.getName();
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        float mTargetWidth = outWidth;
        float mTargetHeight = outHeight;
        float originalW = toTransform.getWidth();
        float originalH = toTransform.getHeight();

        float originalAspectRatio = originalW / originalH;
        float targetAspectRatio = mTargetWidth / mTargetHeight;

        float scale, dy = 0, dx = 0;
        // The dimension that is relatively too long gets trimmed. For example, 100x200 into
        // 100x100 gives aspects 0.5 <= 1, so scale = 1 and dy = ((200 - 100) / 2) / 1 = 50.
        if (originalAspectRatio <= targetAspectRatio) {
            scale = mTargetWidth / originalW;
            // The offset is divided by scale, so dx and dy are in source pixels, which is what
            // createBitmap expects for its crop origin.
            dy = ((originalH * scale - mTargetHeight) / 2) / scale;
        } else {
            scale = mTargetHeight / originalH;
            dx = ((originalW * scale - mTargetWidth) / 2) / scale;
        }
        Bitmap newBitmap = null;
        try {
            // Skips the crop when the offset would leave no source pixels, and falls through to
            // the original bitmap.
            if (originalW - dx > 0f && originalH - dy > 0f) {
                Matrix m = new Matrix();
                m.postScale(scale / 1f, scale / 1f);
                // The crop starts at the offset and keeps the middle part. In the example this is
                // y = 50 with height 200 - 2 * 50 = 100, and the matrix then scales it to the
                // target size.
                newBitmap = Bitmap.createBitmap(toTransform, (int)(Math.abs(dx)),
                        (int)(Math.abs(dy)), (int)(Math.abs(originalW - dx * 2)),
                        (int)(Math.abs(originalH - dy * 2)), m, false);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("TAG", e);
        }
        // Covers both a skipped crop and an exception caught above.
        if(newBitmap == null){
            newBitmap = toTransform;
        }
        float mBorderRadius = cornerRadius;
        float mCornerRadius = mBorderRadius;
        RectShape2 r = new RectShape2(mCornerRadius,mCornerRadius,mCornerRadius,mCornerRadius,2);

        return qe3.a(pool, newBitmap, r);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The key covers class name, icon URL and corner radius, so a changed size reuses cached
        // output.
        String mKey = cacheKeyId + iconUrl + cornerRadius;
        Charset mCharset = Key.CHARSET;
        Intrinsics.checkNotNullExpressionValue(mCharset, "CHARSET");
        byte[] bytes = mKey.getBytes(mCharset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        messageDigest.update(bytes);
    }
}
