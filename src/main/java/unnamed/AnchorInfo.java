package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * The item a negative-feedback popup points at: its view, the window position the long press gave
 * (-1 when none, so the view's own window position is used) and its bounds (empty bounds show no
 * popup).
 */
public final class AnchorInfo {
    public final View view;
    public final int offsetX;
    public final int offsetY;
    public final Rect bounds;

    public AnchorInfo(View view, int offsetX, int offsetY, Rect bounds) {
        this.view = view;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.bounds = bounds;
    }
}
