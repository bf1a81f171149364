/*
 * Holds the arguments of one activity-layout notification so they can be delivered later to a
 * CustomTabsCallback, on whatever thread runs the task.
 */
package unnamed;

import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;

public final class LayoutRunnable implements Runnable {
    final CustomTabsCallback callbackStub;
    final int left;
    final int top;
    final int right;
    final int bottom;
    final int state;
    final Bundle extras;

    public LayoutRunnable(CustomTabsCallback callbackStub, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.callbackStub = callbackStub;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Forwards the captured bounds, state and extras unchanged, in the same order the
        // constructor received them.
        this.callbackStub.onActivityLayout(this.left, this.top, this.right, this.bottom, this.state, this.extras);
    }
}
