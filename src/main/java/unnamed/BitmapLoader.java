/*
 * Contract for producing a bitmap of a given size for a key and then showing it.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap loadBitmap(int width, int height, String key);

    void showBitmap(String key, int width, int height, Bitmap bitmap);
}
