/*
 * A one-shot layout listener that runs an action after the floating action button's next layout,
 * but only if HwFloatingActionButton.c returns true for that button.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton;

public final class LayoutReadyListener implements View.OnLayoutChangeListener {
    public final HwFloatingActionButton button;
    public final Runnable action;

    public LayoutReadyListener(HwFloatingActionButton hwFloatingActionButton, ViewActionRunnable2 viewActionRunnable2) {
        this.button = hwFloatingActionButton;
        this.action = viewActionRunnable2;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        HwFloatingActionButton hwFloatingActionButton = this.button;
        // The listener removes itself first, so it fires at most once even when the check fails
        // and the action is skipped.
        hwFloatingActionButton.removeOnLayoutChangeListener(this);
        if (!HwFloatingActionButton.c(hwFloatingActionButton)) {
            return;
        }
        this.action.run();
    }
}
