package unnamed;

import android.view.KeyEvent;

/** The dialog that KeyEventDispatcher hands key events to. */
public interface DialogDelegate {
    boolean handleKeyEvent(KeyEvent event);
}
