/*
 * Supplies a stored rectangle as a transition's epicenter, with mode deciding how an empty
 * rectangle is treated.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public final int mode;

    public EpicenterRectCallback(Rect rect, int i) {
        super();
        this.mode = i;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rectangle as given, even if null or empty. Any other mode returns
        // null for a null or empty rectangle; for example, Rect(5, 5, 5, 20) has zero width and
        // yields null.
        switch (this.mode) {
            case 0:
                return this.epicenter;
            default:
                Rect rect = this.epicenter;
                if (rect == null || rect.isEmpty()) {
                    rect = null;
                }
                return rect;
        }
    }
}
