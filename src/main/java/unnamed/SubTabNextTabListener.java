/*
 * Listens for next-tab key events on one HwSubTabWidget and calls HwSubTabWidget.m on it when
 * action is 1.
 */
package unnamed;

import android.view.KeyEvent;

import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwunifiedinteract.widget.HwKeyEventDetector;

public final class SubTabNextTabListener implements HwKeyEventDetector.OnNextTabEventListener {
    public final HwSubTabWidget tabWidget;

    public SubTabNextTabListener(HwSubTabWidget tabWidget) {
        this.tabWidget = tabWidget;
    }

    @Override
    public final boolean onNextTab(int action, KeyEvent keyEvent) {
        if (action == 1) {
            HwSubTabWidget.m(this.tabWidget);
            return true;
        }
        // Any other action is also reported as handled, but nothing is done.
        return true;
    }
}
