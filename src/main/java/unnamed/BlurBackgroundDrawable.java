package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The stack view's and the capsule's snapshot background (kind 0 and 1 the capsule's master
 * background, 2 the stack view's sleeve background during a slide): the snapshot bitmap drawn as
 * it is. The device blur engine is absent here, so no blur is applied.
 */
public final class BlurBackgroundDrawable extends BitmapDrawable {
    public final Object host;
    public final int kind;

    public BlurBackgroundDrawable(Object host, Resources resources, Bitmap bitmap, int kind) {
        super(resources, bitmap);
        this.host = host;
        this.kind = kind;
    }
}
