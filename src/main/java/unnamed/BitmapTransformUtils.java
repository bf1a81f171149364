/*
 * Fills a same-size bitmap from Glide's pool with the source image through a clamped shader. The
 * CanvasDrawer chooses the shape, the source is not drawn on, and the caller gets the pooled
 * result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Draws a bitmap into a shape that a CanvasDrawer gives, on a bitmap taken from Glide's pool. */
public final class BitmapTransformUtils {
    private BitmapTransformUtils() {
    }

    public static Bitmap applyTransformation(BitmapPool pool, Bitmap bitmap, CanvasDrawer drawer) {
        // getConfig can return null for some bitmap formats, so ARGB_8888 is used to give the pool
        // a concrete config.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), config);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Pooled bitmaps may still hold old pixels, so the canvas is cleared first; anything
        // outside the drawn shape stays transparent.
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        drawer.drawShape(canvas, paint, new RectF(0f, 0f, result.getWidth(), result.getHeight()));
        canvas.setBitmap(null);
        return result;
    }
}
