/*
 * Holds a label and pixel size fixed at construction, plus a bitmap field that stays null until
 * something assigns it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapEntry {
    public final String label;

    public final int widthPx;

    public final int heightPx;

    public Bitmap bitmap;

    public BitmapEntry(
            final int width,
            final String tag,
            final int height,
            final String iconRes
    ) {
        widthPx = width;
        heightPx = height;
        // The label is taken from iconRes; the tag argument is not stored anywhere.
        label = iconRes;
    }
}
