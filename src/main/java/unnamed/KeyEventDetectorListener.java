/*
 * Adapts a HwKeyEventDetector to View.OnUnhandledKeyEventListener. Each unhandled key event, with
 * its view, goes to the static HwKeyEventDetector.a, and its result is returned as whether the
 * event was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.hihonor.uikit.hwunifiedinteract.widget.HwKeyEventDetector;

public final class KeyEventDetectorListener implements View.OnUnhandledKeyEventListener {
    public final HwKeyEventDetector detector;

    public KeyEventDetectorListener(HwKeyEventDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return HwKeyEventDetector.a(this.detector, view, keyEvent);
    }
}
