/*
 * Static forwarder of a hotspot position to View.drawableHotspotChanged.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspots {
    public static void drawableHotspotChanged(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
