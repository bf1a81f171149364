package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Moves the view so that its top sits at layoutTop + offsetTop, whatever its current
        // position.
        this.view.offsetTopAndBottom(this.offsetTop - (this.view.getTop() - this.layoutTop));
        // The horizontal position is always moved back to its layout position
        this.view.offsetLeftAndRight(0 - (this.view.getLeft() - this.layoutLeft));
    }
}
