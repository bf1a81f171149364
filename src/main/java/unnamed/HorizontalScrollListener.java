/*
 * Scroll callback for a generic event detector. It passes each scroll's two distances and the
 * stored scroll view to HwHorizontalScrollView.a and returns that result; the MotionEvent is
 * ignored.
 */
package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwhorizontalscrollview.widget.HwHorizontalScrollView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public final class HorizontalScrollListener implements HwGenericEventDetector.OnScrollListener {
    public final HwHorizontalScrollView scrollView;

    public HorizontalScrollListener(HwHorizontalScrollView hwHorizontalScrollView) {
        this.scrollView = hwHorizontalScrollView;
    }

    @Override
    public final boolean onScrollBy(float f, float f2, MotionEvent motionEvent) {
        return HwHorizontalScrollView.a(this.scrollView, f, f2);
    }
}
