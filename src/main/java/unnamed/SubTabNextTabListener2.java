/*
 * Next-tab key listener that calls the static HwSubTabWidget.m for its widget only when action
 * equals 1, but returns true for every action.
 */
package unnamed;

import android.view.KeyEvent;

import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget;
import com.hihonor.uikit.hwunifiedinteract.widget.HwKeyEventDetector;

public final class SubTabNextTabListener2 implements HwKeyEventDetector.OnGlobalNextTabEventListener {
    public final HwSubTabWidget subTabWidget;

    public SubTabNextTabListener2(HwSubTabWidget subTabWidget) {
        this.subTabWidget = subTabWidget;
    }

    @Override
    public boolean onGlobalNextTab(int action, KeyEvent event) {
        if (action == 1) {
            HwSubTabWidget.m(subTabWidget);
        }
        return true;
    }
}
