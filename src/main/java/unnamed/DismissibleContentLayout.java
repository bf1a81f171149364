/*
 * A content frame that gives a DialogController the first chance at each key event. When a touch
 * goes down more than 5 pixels outside the view's bounds, it dismisses the controller's item 0 and
 * swallows the touch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DismissibleContentLayout extends ContentFrameLayout {
    public final DialogController controller;

    public DismissibleContentLayout(DialogController dialogController, ThemedContext context) {
        super(context, null);
        this.controller = dialogController;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The normal dispatch runs only when the controller returns false.
        return this.controller.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Resolves the drawable through ViewFinder using this view's own context instead of the
        // default resource lookup.
        setBackgroundDrawable(ViewFinder.getDrawable(getContext(), resId));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture can dismiss.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the view (with a small margin) dismisses it.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                this.controller.dismissItem(this.controller.getItem(0), true);
                // Intercepting with true keeps the down event from reaching child views. For
                // example, with a width of 100, x=106 dismisses but x=105 does not.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
