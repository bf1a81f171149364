/*
 * Glide bitmap transformation that draws a border whose width is given in dp and turned into
 * pixels with the system display density. Mode 0 keeps the bitmap at full size and strokes a
 * rectangle just inside its edges. Any other mode crops a centred square, draws it as a circle
 * through a bitmap shader and strokes a circle border over it. The paint and the pixel width are
 * fixed in the constructor, and updateDiskCacheKey feeds the same values into the cache key, so
 * different borders are cached apart.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hihonor.search.utils.LogUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;

public final class CircleBorderTransformation extends BitmapTransformation {
    public final int mode;
    public final Paint borderPaint;
    /**
     * Border stroke width in pixels: dp times density, so 2 dp at density 3.0 gives 6.0.
     */
    public final float borderWidth;
    /**
     * The class name, which starts the disk cache key.
     */
    public final String cacheId;

    public CircleBorderTransformation(int borderWidth, int borderColor, int mode) {
        super();
        this.mode = mode;
        // Both branches give every field the same value, so the mode only changes what transform
        // draws.
        if (mode != 1) {
            Paint paint = new Paint();
            this.borderPaint = paint;
            float widthPx = this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            this.cacheId = CircleBorderTransformation.class.getName();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its path, with half the width on each side, so transform
            // insets its shapes by half the width to keep the whole border inside the bitmap.
            paint.setStrokeWidth(widthPx);
        } else {
            float widthPx = this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            this.cacheId = CircleBorderTransformation.class.getName();
            Paint paint = new Paint();
            this.borderPaint = paint;
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(widthPx);
        }
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint borderPaint = this.borderPaint;
        int mode = this.mode;
        Bitmap result = null;
        float borderWidth = this.borderWidth;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(pool, "pool");
                Intrinsics.checkNotNullParameter(toTransform, "toTransform");
                int width = toTransform.getWidth();
                int height = toTransform.getHeight();
                // The output is taken from Glide's pool at the source's own size.
                Bitmap output = pool.get(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(output, "get(...)");
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                // The source is drawn first at full size, so the border is painted on top of the
                // image's edges.
                canvas.drawBitmap(toTransform, null, new Rect(0, 0, width, height), paint);
                paint.setAntiAlias(true);
                // With a 6 px border the rectangle runs from 3 to width minus 3, so the 6 px
                // stroke covers exactly 0 to width along each edge.
                float half = borderWidth / 2;
                float offset = 0 + half;
                canvas.drawRect(offset, offset, width - half, height - half, borderPaint);
                return output;
            }
            default: {
                Intrinsics.checkNotNullParameter(pool, "pool");
                Intrinsics.checkNotNullParameter(toTransform, "toTransform");
                int width = toTransform.getWidth();
                int height = toTransform.getHeight();
                float half = borderWidth / 2;
                // The square side is the shorter edge minus half the border: a 200 by 100 bitmap
                // with a 6 px border gives 97, and the crop starts at left 51 and top 1, which
                // centres it.
                int size = (int) ((width > height ? height : width) - half);
                int left = (toTransform.getWidth() - size) / 2;
                int top = (toTransform.getHeight() - size) / 2;
                try {
                    // createBitmap throws IllegalArgumentException when size is zero or negative,
                    // which happens when the border is at least twice the shorter side.
                    Bitmap cropped = Bitmap.createBitmap(toTransform, left, top, size, size);
                    Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    Bitmap output = pool.get(size, size, config);
                    if (output == null) {
                        output = Bitmap.createBitmap(size, size, config);
                    }
                    Canvas canvas;
                    if (output != null) {
                        canvas = new Canvas(output);
                    } else {
                        canvas = null;
                    }
                    Paint paint = new Paint();
                    Shader.TileMode tileMode;
                    // Clamp tiling on both axes would repeat edge pixels, but the circle fits
                    // inside the cropped square and never reaches them.
                    paint.setShader(new BitmapShader(cropped, tileMode = Shader.TileMode.CLAMP, tileMode));
                    paint.setAntiAlias(true);
                    // The circle fills the square: a side of 97 gives centre and radius 48.5.
                    float radius = size / 2.0F;
                    if (canvas != null) {
                        canvas.drawCircle(radius, radius, radius, paint);
                    }
                    if (borderPaint != null) {
                        // The border circle is inset by half the stroke so the stroke stays inside
                        // the square: 48.5 minus 3 gives radius 45.5, and the stroke spans 42.5 to
                        // 48.5.
                        float innerRadius = radius - half;
                        if (canvas != null) {
                            canvas.drawCircle(radius, radius, innerRadius, borderPaint);
                        }
                    }
                    result = output;
                } catch (Throwable error) {
                    LogUtils.INSTANCE.e("CircleWithBorderTransformation", error);
                    throw error;
                }
                Intrinsics.checkNotNull(result);
                return result;
            }
        }
    }

    /**
     * The key holds the class name, mode, border colour and the pixel width times ten; 6 px appends "60.0". Output
     * changes that keep the same key reuse old cached images.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        int mode = this.mode;
        Charset charset = BaseTransformer.UTF8_CHARSET;
        // Mode and colour are in the key so that transformations that differ only in those values
        // do not share cached images.
        String cacheId = this.cacheId + ";" + mode + ";" + borderPaint.getColor() + ";";
        float borderWidth = this.borderWidth;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(digest, "messageDigest");
                StringBuilder sb = new StringBuilder();
                sb.append(cacheId);
                sb.append(borderWidth * 10);
                String key = sb.toString();
                Intrinsics.checkNotNullParameter(charset, "CHARSET");
                byte[] bytes = key.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                digest.update(bytes);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(digest, "messageDigest");
                StringBuilder sb = new StringBuilder();
                sb.append(cacheId);
                sb.append(borderWidth * 10);
                String key = sb.toString();
                Intrinsics.checkNotNullParameter(charset, "CHARSET");
                byte[] bytes = key.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                digest.update(bytes);
                return;
            }
        }
    }
}
