/*
 * Runnable that calls the overlay layout's b and then starts a translationY-to-0 animation on d,
 * storing that animator in w with x as listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ShowActionBarRunnable implements Runnable {
    final ActionBarOverlayLayout overlayLayout;

    public ShowActionBarRunnable(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.overlayLayout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.overlayLayout.b();
        ActionBarOverlayLayout actionBarOverlayLayout = this.overlayLayout;
        actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(this.overlayLayout.x);
    }
}
