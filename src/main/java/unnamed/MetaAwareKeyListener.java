/*
 * Wraps a KeyListener so that delete and forward delete can remove a whole span at the cursor
 * through SpanDeleteHandler. Every other key call, and any delete that removed no span, goes to
 * the wrapped listener unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaAwareKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final KeyDownHelper metaState;

    public MetaAwareKeyListener(KeyListener delegate) {
        KeyDownHelper helper = new KeyDownHelper(13, null);
        this.delegate = delegate;
        this.metaState = helper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean onKeyDown;
        KeyDownHelper metaState = this.metaState;
        metaState.getClass();
        Object lock = EmojiCompatHolder.instanceLock;
        // 112 = forward delete, 67 = delete
        if (i == 112) {
            // Forward delete passes true and delete passes false. When a span is removed, the meta
            // state is advanced as after a normal keypress and the event is consumed without
            // reaching the delegate.
            if (SpanDeleteHandler.deleteSpanAtCursor(editable, keyEvent, true)) {
                MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
                return true;
            }
            onKeyDown = this.delegate.onKeyDown(view, editable, i, keyEvent);
        } else {
            if (i == 67 && SpanDeleteHandler.deleteSpanAtCursor(editable, keyEvent, false)) {
                MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
                return true;
            }
            // Every other key, and a delete that removed nothing, is handled by the delegate,
            // whose result is returned.
            onKeyDown = this.delegate.onKeyDown(view, editable, i, keyEvent);
        }
        return onKeyDown;
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Key-up events are passed straight through, even after onKeyDown consumed the matching
        // key-down.
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
