/*
 * Turns scale-gesture callbacks into calls on the zoom host's gesture handler, adding how far the
 * focus moved since the last forwarded step so the view can pan while it zooms. The focus is
 * recorded when the gesture begins and again after each forwarded step.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {

    public float lastFocusX = 0f;
    public float lastFocusY = 0f;

    public final ZoomHost zoomView;

    public PinchZoomListener(final ZoomHost zoom) {
        zoomView = zoom;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        final float factor = detector.getScaleFactor();
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            // Returning false tells the detector the event was not handled, so it keeps
            // accumulating the scale change.
            return false;
        }
        // A negative factor is consumed without being forwarded and without updating the stored
        // focus.
        if (factor >= 0f) {
            // For example, a focus moving from (100, 200) to (110, 195) passes the deltas 10 and
            // -5.
            zoomView.gestureHandler.onScale(
                    factor,
                    detector.getFocusX(), detector.getFocusY(),
                    detector.getFocusX() - lastFocusX,
                    detector.getFocusY() - lastFocusY
            );
            lastFocusX = detector.getFocusX();
            lastFocusY = detector.getFocusY();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        lastFocusX = detector.getFocusX();
        lastFocusY = detector.getFocusY();
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
    }
}
