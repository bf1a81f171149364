/*
 * Runnable that holds a special-effects controller and a list of transitioning views; running it
 * passes 4 and that list to ViewVisibilityUtils.setVisibility2.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewVisibilityRunnable implements Runnable {
    final androidx.fragment.app.DefaultSpecialEffectsController owner;
    final ArrayList transitioningViews;

    public ViewVisibilityRunnable(androidx.fragment.app.DefaultSpecialEffectsController fragmentOwner, ArrayList arrayList) {
        this.owner = fragmentOwner;
        this.transitioningViews = arrayList;
    }

    @Override
    public void run() {
        ViewVisibilityUtils.setVisibility2(4, this.transitioningViews);
    }
}
