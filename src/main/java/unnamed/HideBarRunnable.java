/*
 * Calls b on an ActionBarOverlayLayout, then animates its d view upward by that view's own height,
 * keeping the animator in w with listener x.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class HideBarRunnable implements Runnable {
    final ActionBarOverlayLayout owner;

    public HideBarRunnable(ActionBarOverlayLayout localActionBarOverlayLayout) {
        this.owner = localActionBarOverlayLayout;
    }

    @Override
    public void run() {
        this.owner.b();
        this.owner.w = owner.d.animate().translationY(-owner.d.getHeight()).setListener(owner.x);
    }
}
