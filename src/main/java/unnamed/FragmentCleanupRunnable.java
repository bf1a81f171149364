/*
 * Runnable that holds a fragment alongside a special-effects controller and, when run, calls the
 * controller's c method.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentCleanupRunnable implements Runnable {
    final androidx.fragment.app.SpecialEffectsController controller;
    final Fragment fragment;

    public FragmentCleanupRunnable(Fragment fragment, androidx.fragment.app.SpecialEffectsController controller) {
        this.fragment = fragment;
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.c();
    }
}
