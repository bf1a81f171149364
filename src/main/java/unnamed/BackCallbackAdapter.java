package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Routes a platform back invocation to a target whose expected type depends on kind.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        int callbackKind = this.kind;
        Object callbackTarget = this.target;
        // Kinds 0 and 1 both need a Runnable target; every other kind needs a BackCallback, or
        // the cast fails.
        switch (callbackKind) {
            case 0:
                ((Runnable) callbackTarget).run();
                break;
            case 1:
                ((Runnable) callbackTarget).run();
                break;
            default:
                ((BackCallback) callbackTarget).handleOnBackPressed();
                break;
        }
    }
}
