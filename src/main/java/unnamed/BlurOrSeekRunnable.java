package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.hihonor.search.utils.LogUtils;

/**
 * One runnable for three jobs chosen by type: 0 and 1 set a surface on two player variants, 2
 * applies a blur bitmap. Types 0 and 1, which no file creates, stand in BlurOrSeekRunnableLibraryCopies.
 */
public final class BlurOrSeekRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final Object payload;

    public final long timeMs;

    /**
     * Blur constructor; j is the start time used only to log elapsed milliseconds.
     */
    public BlurOrSeekRunnable(long j, View view, Bitmap bitmap) {
        this.type = 2;
        this.timeMs = j;
        this.target = view;
        this.payload = bitmap;
    }

    @Override
    public final void run() {
        int i2 = this.type;
        long j = this.timeMs;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i2) {
            default:
                View view = (View) obj2;
                Bitmap bitmap = (Bitmap) obj;
                LogUtils.INSTANCE.i("BlurUtil", "setBlurBitmap: " + (System.currentTimeMillis() - j));
                DeviceHelperDelegate.instance.setBluredBackground(view, bitmap);
                break;
        }
    }
}
