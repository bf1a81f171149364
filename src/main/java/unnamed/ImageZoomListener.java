/*
 * Forwards zoom gestures to one image view: the zoom value goes to the view's two-argument a, and
 * only when that returns false is the three-argument a called with whether the value is positive.
 * onZoom always returns true.
 */
package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwCompoundEventDetector;

public final class ImageZoomListener implements HwCompoundEventDetector.OnZoomEventListener {
    public final HwImageView imageView;

    public ImageZoomListener(HwImageView hwImageView) {
        this.imageView = hwImageView;
    }

    @Override // com.hihonor.uikit.hwunifiedinteract.widget.HwCompoundEventDetector.OnZoomEventListener
    public final boolean onZoom(float f, MotionEvent motionEvent) {
        HwImageView hwImageView = this.imageView;
        if (!HwImageView.a(hwImageView, f, 0.0f)) {
            HwImageView.a(hwImageView, f > 0.0f, motionEvent);
        }
        return true;
    }
}
