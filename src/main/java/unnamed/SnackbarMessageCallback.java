/*
 * Handler callback that cancels a snackbar when its message arrives. Only messages with what 0 are
 * handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.hihonor.uikit.hnsnackbar.widget.SnackBarManager;

public final class SnackbarMessageCallback
        implements Handler.Callback {

    public final SnackBarManager snackbar;

    public SnackbarMessageCallback(SnackBarManager snackBarManager) {
        snackbar = snackBarManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Returning false lets the Handler deal with other message codes itself.
        if (message.what != 0) {
            return false;
        }
        SnackBarManager snackBarManager = snackbar;
        WeakCallback obj = (WeakCallback) message.obj;
        // Under the manager's lock, the snackbar is cancelled with reason 2 only if it is still
        // the current or the next one. A stale message is consumed but has no effect.
        synchronized (snackBarManager.lock) {
            if (snackBarManager
                    .currentSnackBar == obj || snackBarManager
                    .nextSnackBar == obj) {
                snackBarManager.cancelSnackBar(obj, 2);
            }
        }
        return true;
    }
}
