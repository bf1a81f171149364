/*
 * Holds a single Android GestureDetector, created at construction from the given context and
 * listener and never replaced.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureDetectorHolder {
    public final GestureDetector gestureDetector;

    public GestureDetectorHolder(Context context, GestureDetector.SimpleOnGestureListener listener) {
        this.gestureDetector = new GestureDetector(context, listener);
    }
}
