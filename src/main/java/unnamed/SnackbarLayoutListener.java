/*
 * Ties a snackbar controller to a view's lifecycle through weak references. While the view is
 * attached, this object listens for global layouts, and on each one it calls the controller's d
 * routine when its c check returns true. Once the controller has been collected, any callback
 * unregisters both listeners and clears both references.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class SnackbarLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference<com.hihonor.uikit.hnsnackbar.widget.SnackBarController> snackbarRef;

    public final WeakReference<View> viewRef;

    public SnackbarLayoutListener(com.hihonor.uikit.hnsnackbar.widget.SnackBarController snackbar, View view) {
        this.snackbarRef = new WeakReference<>(snackbar);
        this.viewRef = new WeakReference<>(view);
    }

    public final void release() {
        // Unregistering needs the view to still be reachable. If it was collected, only the
        // references are cleared.
        if (this.viewRef.get() != null) {
            ((View) this.viewRef.get()).removeOnAttachStateChangeListener(this);
            ((View) this.viewRef.get()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        this.viewRef.clear();
        this.snackbarRef.clear();
    }

    public final void onGlobalLayout() {
        // A collected controller ends the listener for good, because release clears the view
        // reference as well.
        if (this.snackbarRef.get() == null) {
            release();
        } else if (com.hihonor.uikit.hnsnackbar.widget.SnackBarController.c(this.snackbarRef.get())) {
            com.hihonor.uikit.hnsnackbar.widget.SnackBarController.d(this.snackbarRef.get());
        }
    }

    /**
     * Layout listening is added on attach and removed on detach. Neither happens unless this
     * object is registered as the view's attach listener.
     */
    public final void onViewAttachedToWindow(View view) {
        if (this.snackbarRef.get() == null) {
            release();
            return;
        }
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public final void onViewDetachedFromWindow(View view) {
        if (this.snackbarRef.get() == null) {
            release();
            return;
        }
        if (view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
