/*
 * Glide ResourceDecoder whose variant, fixed at construction, decides how the input is wrapped: 0
 * treats it as a Bitmap, 1 as a Drawable, and any other value as a File.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class SourceDecoder implements ResourceDecoder {
    public final int variant;

    @Override // unnamed.ResourceDecoder2
    public final Resource decode(Object obj, int width, int height, Options optionValues) {
        switch (this.variant) {
            case 0:
                return new ImageResourceWrapper((Bitmap) obj, 0);
            case 1:
                Drawable drawable = (Drawable) obj;
                if (drawable != null) {
                    return new DrawableResourceWrapper(drawable, 0);
                }
                // A null Drawable yields null instead of a wrapper.
                return null;
            default:
                return new ImageResourceWrapper((File) obj);
        }
    }

    @Override // unnamed.ResourceDecoder2
    public final boolean handles(Object obj, Options optionValues) {
        // Always true, so only the variant decides; an input of the wrong type then fails with
        // ClassCastException inside decode.
        return true;
    }

    public SourceDecoder(int variant) {
        this.variant = variant;
    }
}
