/*
 * A listener that waits for its view's first attach to a window and then does one piece of work
 * chosen by kind at construction; it removes itself on that attach, so it never acts a second
 * time.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.WeakHashMap;

/**
 * One-shot listener that unregisters itself on first attach. Kind 0 runs the binding's rebind
 * runnable; any other kind calls ht9.c.
 */
public final class AttachStateListener3 implements View.OnAttachStateChangeListener {
    public final int kind;

    public AttachStateListener3(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                // Runs the pending rebind of the binding attached to this view now that it is in a
                // window, then removes the listener.
                ViewDataBinding.getBinding(view).mRebindRunnable.run();
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                {
                    // The listener is removed before the call here, the reverse of the kind 0
                    // order.
                    view.removeOnAttachStateChangeListener(this);
                    WeakHashMap viewMap = tt9.a;
                    ht9.c(view);
                    return;
                }
        }
    }

    /**
     * A detach is ignored, so a view detached before it ever attached keeps this listener
     * registered.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
