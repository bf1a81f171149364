/*
 * Binder that holds a Bitmap and registers itself as the local implementation of its interface
 * descriptor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapBinder extends Binder2 {
    public final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        attachInterface(this, "com.hihonor.search.IRemoteBmp");
        this.bitmap = bitmap;
    }
}
