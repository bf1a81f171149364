/*
 * Dialog cancel listener that passes its owner and the cancelled dialog to the static b method of
 * tb0.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int code;
    public final ads_mobile_sdk.tb0 owner;

    public DialogCancelListener(ads_mobile_sdk.tb0 owner, int i) {
        this.code = i;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The switch has only a default branch, so every code value takes the same path.
        switch (this.code) {
            default:
                ads_mobile_sdk.tb0.b(this.owner, dialogInterface);
                return;
        }
    }
}
