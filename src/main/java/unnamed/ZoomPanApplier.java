/*
 * Applies a scale about a pivot and then a translation to a ZoomController's matrix, and asks the
 * controller to apply the result. A zoom-in factor is cut so that the current scale times the
 * factor does not pass maxScale.
 */
package unnamed;

public final class ZoomPanApplier {
    public final ZoomController target;

    public ZoomPanApplier(ZoomController target) {
        this.target = target;
    }

    public final void applyZoomPan(float scale, float pivotX, float pivotY,
                                   float dx, float dy) {
        // Zooming in is capped at the maximum scale; zooming out is always allowed
        if (this.target.getScale() < this.target.maxScale || scale < 1) {
            if (scale > 1 && this.target.getScale() * scale > this.target.maxScale) {
                // e.g. current scale 1.5, maxScale 2 and factor 2 would give 3, so the factor
                // becomes 2 / 1.5 ≈ 1.333.
                scale = (float) (this.target.maxScale / this.target.getScale());
            }
            this.target.matrix.postScale(scale, scale, pivotX, pivotY);
            ZoomController viewHelper = this.target;

            // The translation is posted after the scale, so dx and dy are not scaled by this
            // call's factor.
            viewHelper.matrix.postTranslate(dx, dy);
            this.target.applyMatrix();
        }
    }
}
