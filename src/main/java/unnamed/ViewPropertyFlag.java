/*
 * Setter that changes no view property; setProperty only reports the inherited continueAnimation
 * flag.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyFlag extends TimedViewSetter {
    @Override
    public final boolean setProperty(float progress, long drawingTime, View child, MotionKeyframeMap keyframeCycle) {
        return this.continueAnimation;
    }

}
