package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;

public final class ScrollByListener implements HwGenericEventDetector.OnScrollListener{
    public final HwScrollView scrollView;

    /**
     * A constructor used to initialize an instance of the {@code ScrollByListener} class.
     *
     * @param scrollView view that inherits from the HwScrollView.
     */
    public ScrollByListener(HwScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final boolean onScrollBy(float distanceX, float distanceY, MotionEvent ev) {
        // Only vertical distance is forwarded. A purely horizontal scroll returns false and leaves
        // the event unconsumed.
        if (Float.compare(distanceY, 0.0F) != 0) {
            HwScrollView.a(this.scrollView, distanceY);
            return true;
        } else {
            return false;
        }
    }
}
