package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Colours the positive button of a yes/no dialog once it is shown (the about page's stop service
 * dialog, AboutPageClickListener), as DialogUtils' yes/no dialogs do: the button exists only after show.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    private final Activity activity;
    private final int color;

    public DialogButtonColorListener(AlertDialog dialog, Activity activity, int color) {
        this.dialog = dialog;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(color);
    }
}
