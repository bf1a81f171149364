/*
 * Turns a page-change gesture value into one page step on a HwViewPager. It returns false without
 * paging when HwViewPager.a(viewPager, f, 0) is true or HwViewPager.a(viewPager) is nonzero.
 * Otherwise a positive f pages right, zero or negative pages left, and it returns true.
 */
package unnamed;

import android.view.MotionEvent;

import com.hihonor.uikit.hwunifiedinteract.widget.HwGenericEventDetector;
import com.hihonor.uikit.hwviewpager.widget.HwViewPager;

public final class ViewPagerPageListener implements HwGenericEventDetector.OnChangePageListener {
    public final HwViewPager viewPager;

    public ViewPagerPageListener(HwViewPager hwViewPager) {

        viewPager = hwViewPager;
    }

    @Override
    public boolean onChangePage(float f, MotionEvent motionEvent) {
        boolean u;
        u = HwViewPager.a(viewPager, f, 0.0f);
        if (u) {
            return false;
        }
        if (HwViewPager.a(viewPager) != 0) {
            return false;
        }
        if (f > 0.0f) {
            viewPager.pageRight();
        } else {
            viewPager.pageLeft();
        }
        return true;
    }
}
