package unnamed;

/**
 * Shows and hides the soft keyboard of a window (the base of ImeHideAction and
 * SoftKeyboardController). The constructor's value is the inset types it controls (9: the status
 * bar and the keyboard); the base does nothing itself.
 */
public abstract class SoftInputController {
    public final int types;

    public SoftInputController(int types) {
        this.types = types;
    }

    /** Shows the soft keyboard. */
    public void focusInput() {
    }

    /** Hides the soft keyboard. */
    public void hideKeyboard() {
    }
}
