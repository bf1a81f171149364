/*
 * Callback pair notified when an AlertDialog is shown and when it is dismissed.
 */
package unnamed;

import android.app.AlertDialog;

public interface DialogListener {
    public void onDismiss(AlertDialog alertDialog);
    public void onShow(AlertDialog alertDialog);
}
