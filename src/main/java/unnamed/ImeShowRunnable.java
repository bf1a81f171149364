package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a focused view once it runs (ImeHideAction posts it so the focus
 * request takes effect first); flags go to InputMethodManager.showSoftInput.
 */
public final class ImeShowRunnable implements Runnable {
    public final View view;
    public final int flags;

    public ImeShowRunnable(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, flags);
        }
    }
}
