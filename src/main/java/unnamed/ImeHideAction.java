/*
 * Moves focus toward a view for the soft keyboard and hides the keyboard for a fixed anchor view.
 * focusInput picks a target and posts an ImeShowRunnable to it, while hideKeyboard asks
 * InputMethodManager to hide input for the anchor's window.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ImeHideAction extends SoftInputController {

    public final View anchorView;

    public ImeHideAction(View view) {
        super(9);
        this.anchorView = view;
    }

    @Override
    public void focusInput() {
        View findViewById;
        View view = this.anchorView;
        if (view == null) {
            return;
        }
        // An anchor that is in edit mode or reports itself a text editor takes focus itself;
        // otherwise the window's current focus is used, then the content root.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findViewById = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            findViewById = view;
        }
        if (findViewById == null) {
            findViewById = view.getRootView().findViewById(android.R.id.content);
        }
        // The runnable is posted only while the target's window has focus; a null anchor or target
        // ends the call.
        if (findViewById == null || !findViewById.hasWindowFocus()) {
            return;
        }
        findViewById.post(new ImeShowRunnable(findViewById, 0));
    }

    @Override
    public void hideKeyboard() {
        View view = this.anchorView;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
