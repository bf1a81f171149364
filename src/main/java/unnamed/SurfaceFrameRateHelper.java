/*
 * Sets a Surface's frame rate, passing compatibility 0 for a zero rate and 1 otherwise, and logs
 * an IllegalStateException instead of throwing it.
 */
package unnamed;

import androidx.media3.common.util.Log;

import android.view.Surface;

public abstract class SurfaceFrameRateHelper {

    public static void setSurfaceFrameRate(Surface surface, float f) {
        try {
            surface.setFrameRate(f, f == 0.0f ? 0 : 1);
        } catch (IllegalStateException e) {
            Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
