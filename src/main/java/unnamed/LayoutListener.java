package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps popups in step with their anchor on each layout pass, chosen by listenerType.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int listenerType;

    public LayoutListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.listenerType) {
            // Kinds 0 and 1 (the cascading menu popup's and the list popup's layout listeners;
            // no file creates them with a popup) and the default branch (a top card holder's, which no
            // file creates) are in LayoutListenerLibraryCopies. HomeActivity creates kind 1 with
            // itself as target but never registers it with a view.
            default:
                throw new UnsupportedOperationException("LayoutListener kind " + this.listenerType + " is not built");
        }
    }
}
