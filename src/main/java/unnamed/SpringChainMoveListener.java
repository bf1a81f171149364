/*
 * Applies each spring-chain animation step to one view. For each step it either sets that view's
 * translationY or calls scrollBy on the object returned by the manager's c(...), choosing by
 * values read through the manager's static accessors. On most paths it also writes state back to
 * the manager.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.uikit.hwscrollview.widget.springchain.HwSpringChainManager;

public final class SpringChainMoveListener implements AnimationUpdateListener {
    public final HwSpringChainManager springChainManager;
    public final View view;

    public SpringChainMoveListener(HwSpringChainManager hwSpringChainManager, View view) {
        this.springChainManager = hwSpringChainManager;
        this.view = view;
    }

    @Override
    public final void onSpringMove(SpringChainAnimation animation, float f, float f2) {
        HwSpringChainManager hwSpringChainManager = this.springChainManager;
        ViewGroup group = HwSpringChainManager.a(hwSpringChainManager);
        int indexOfChild = group.indexOfChild(this.view);
        // Unless b(...) returns this very view, the step only sets translationY to f minus d(...)
        // and leaves the manager's state unchanged.
        if (HwSpringChainManager.b(hwSpringChainManager) == null || HwSpringChainManager.b(hwSpringChainManager) != this.view) {
            View view = this.view;
            view.setTranslationY(f - HwSpringChainManager.d(hwSpringChainManager));
            return;
        }
        // At scrollY 0 with a positive f, it calls a(manager, 0f) and translates the view instead
        // of scrolling.
        if (HwSpringChainManager.c(hwSpringChainManager).getScrollY() == 0 && f > 0.0f) {
            HwSpringChainManager.a(hwSpringChainManager, 0.0f);
            View view2 = this.view;
            view2.setTranslationY(f - HwSpringChainManager.d(hwSpringChainManager));
            return;
        }
        int i = -HwSpringChainManager.e(hwSpringChainManager);
        // In the matching case at the other end, when scrollY equals e(...) and f is below its
        // negation, a(...) receives that negated value and the view is translated, truncated to a
        // whole pixel here.
        if (HwSpringChainManager.c(hwSpringChainManager).getScrollY() == HwSpringChainManager.e(hwSpringChainManager)) {
            if (f < i) {
                float f3 = i;
                HwSpringChainManager.a(hwSpringChainManager, f3);
                View view3 = this.view;
                view3.setTranslationY((int) (f - HwSpringChainManager.d(hwSpringChainManager)));
                return;
            }
        }
        // Otherwise it scrolls by d(...) minus f truncated to int. A leftover translation is
        // passed to the four-argument a(...) along with the child index, and f is then passed to
        // a(...).
        HwSpringChainManager.c(hwSpringChainManager).scrollBy(0, (int) (HwSpringChainManager.d(hwSpringChainManager) - f));
        if (Float.compare(this.view.getTranslationY(), 0.0f) != 0) {
            View view4 = this.view;
            HwSpringChainManager.a(hwSpringChainManager, view4, indexOfChild, f);
        }
        HwSpringChainManager.a(hwSpringChainManager, f);
    }
}
