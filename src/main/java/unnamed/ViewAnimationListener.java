/*
 * Animation callbacks for fading a mode view in or out, with the kind choosing the target: 0 is a
 * PopupShowTask whose outer controller owns the view, 1 is a DialogController, and any other kind
 * is a DialogCallback's controller. On start, kinds 0 and 1 make the view visible. On end, kinds 0
 * and 1 restore full alpha, while the other kinds hide the view and close it down. Every end path
 * detaches the listener and clears fadeAnimation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ViewAnimationListener extends AnimationListenerAdapter {
    public final int kind;
    public final Object target;

    public ViewAnimationListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.AnimationListenerAdapter
    public final void onAnimationEnd() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupShowTask popupShowTask = (PopupShowTask) obj;
                popupShowTask.outer.modeView.setAlpha(1.0f);
                // The listener is removed before the field is nulled, because setListener is
                // called through fadeAnimation and would throw NullPointerException once it is
                // null.
                popupShowTask.outer.fadeAnimation.setListener(null);
                popupShowTask.outer.fadeAnimation = null;
                return;
            case 1:
                DialogController dialogController = (DialogController) obj;
                dialogController.modeView.setAlpha(1.0f);
                dialogController.fadeAnimation.setListener(null);
                dialogController.fadeAnimation = null;
                return;
            default:
                DialogCallback dialogCallback = (DialogCallback) obj;
                // 8 is View.GONE, so the view stops taking layout space.
                dialogCallback.controller.modeView.setVisibility(8);
                DialogController controller = dialogCallback.controller;
                PopupWindow popupWindow = controller.modePopup;
                // A popup, when present, is dismissed; otherwise insets are requested on the
                // parent, and only when that parent is a View.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (controller.modeView.getParent() instanceof View) {
                    View view = (View) controller.modeView.getParent();
                    WeakHashMap weakHashMap = TagRegistry.registry;
                    WindowInsetsHelper.requestInsets(view);
                }
                controller.modeView.reset();
                controller.fadeAnimation.setListener(null);
                controller.fadeAnimation = null;
                ViewGroup viewGroup = controller.subDecor;
                WeakHashMap weakHashMap2 = TagRegistry.registry;
                // Insets on the sub decor are requested on every end of this kind, whichever
                // branch ran above.
                WindowInsetsHelper.requestInsets(viewGroup);
                return;
        }
    }

    @Override // unnamed.AnimationListenerAdapter
    public final void onAnimationStart() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PopupShowTask) obj).outer.modeView.setVisibility(0);
                return;
            case 1:
                DialogController dialogController = (DialogController) obj;
                // 0 is View.VISIBLE; only this kind also asks the parent View for new insets.
                dialogController.modeView.setVisibility(0);
                if (dialogController.modeView.getParent() instanceof View) {
                    View view = (View) dialogController.modeView.getParent();
                    WeakHashMap weakHashMap = TagRegistry.registry;
                    WindowInsetsHelper.requestInsets(view);
                }
                return;
            // Other kinds do nothing when the animation starts.
            default:
                return;
        }
    }
}
