/*
 * Sets the surface frame rate, passing 1 as the second argument for any nonzero rate and 0 for a
 * rate of 0; an IllegalStateException is logged instead of thrown.
 */
package unnamed;

import androidx.media3.common.util.Log;

import android.view.Surface;

public abstract class VideoFrameReleaseHelper {
    public static void setSurfaceFrameRate(Surface surface, float f2) {
        int i = f2 == 0.0f ? 0 : 1;
        try {
            surface.setFrameRate(f2, i);
        } catch (IllegalStateException e2) {
            Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e2);
        }
    }
}
