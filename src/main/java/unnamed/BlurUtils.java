/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur into a new ARGB_8888 bitmap of the
 * same size; the RenderScript context is destroyed in a finally block, so it is released even when
 * a step throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur of a bitmap through RenderScript's intrinsic blur (the cover transformations' mask).
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    /** A blurred copy of bitmap; radius is clamped to RenderScript's range (0, 25]. */
    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        Bitmap input = BitmapUtils.normalize(bitmap);
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        try {
            // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, input);
            Allocation out = Allocation.createFromBitmap(rs, output);
            // For example, radius 40 becomes 25 and radius 0 becomes 0.1, because setRadius
            // rejects values outside that range.
            script.setRadius(Math.max(0.1f, Math.min(25f, radius)));
            script.setInput(in);
            script.forEach(out);
            // The blurred pixels stay in the allocation until they are copied, so this copy must
            // come before the allocation is destroyed.
            out.copyTo(output);
            in.destroy();
            out.destroy();
            script.destroy();
        } finally {
            rs.destroy();
        }
        return output;
    }
}
