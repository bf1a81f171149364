/*
 * Shows the controller's popup window, cancels any animation still running on it, then either
 * fades the popup view in from fully transparent, when animateOnShow is set and the container has
 * been laid out, or makes it opaque and visible at once.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class PopupShowTask implements Runnable {
    final DialogController outer;

    public PopupShowTask(DialogController dialogController) {
        this.outer = dialogController;
    }

    @Override
    public void run() {
        ViewGroup viewGroup;

        boolean z = false;
        this.outer.popupWindow.showAtLocation(this.outer.popupView, 55, 0, 0);
        ViewAnimator2 viewAnimator22 = this.outer.popupAnimator;
        if (viewAnimator22 != null) {
            // Cancelled first so an earlier animation does not keep changing alpha alongside the
            // new one.
            viewAnimator22.cancel();
        }
        DialogController dialogController = this.outer;
        if (dialogController.animateOnShow && (viewGroup = dialogController.container) != null) {
            WeakHashMap weakHashMap = ViewCompatCache.animatorMap;
            if (ViewAttachHelper.isLaidOut(viewGroup)) {
                z = true;
            }
        }
        if (z) {
            this.outer.popupView.setAlpha(0.0f);
            DialogController dialogController2 = this.outer;
            ViewAnimator2 viewAnimator23 = ViewCompatCache.animate(dialogController2.popupView);
            viewAnimator23.alpha(1.0f);
            // Stored so a later run can cancel it.
            dialogController2.popupAnimator = viewAnimator23;
            this.outer.popupAnimator.setListener(new ViewAnimationListener(this, 0));
            return;
        }
        this.outer.popupView.setAlpha(1.0f);
        this.outer.popupView.setVisibility(0);
    }
}
