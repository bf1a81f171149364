/*
 * Adapts a DialogDelegate to KeyDispatcher: each superDispatchKeyEvent call goes to
 * handleKeyEvent, and its boolean is returned unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements KeyDispatcher {
    public final DialogDelegate dispatcher;

    public KeyEventDispatcher(DialogDelegate dialogDelegate) {
        this.dispatcher = dialogDelegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dispatcher.handleKeyEvent(keyEvent);
    }
}
