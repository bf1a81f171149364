package unnamed;

import android.content.DialogInterface;

import ads_mobile_sdk.tb0;

/**
 * Dialog click listener that passes each click, with its dialog and button index, to one of four
 * static tb0 handlers, chosen by the action fixed at construction.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int action;

    public final tb0 owner;

    public DialogClickDispatcher(tb0 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        tb0 owner = this.owner;
        // Each action index routes to one of the owner's click handlers.
        switch (action) {
            case 0:
                tb0.c(owner, dialogInterface, i);
                return;
            // Actions 1 and 2 both go to tb0.a, just as 3 and 4 both go to tb0.b.
            case 1:
                tb0.a(owner, dialogInterface, i);
                return;
            case 2:
                tb0.a(owner, dialogInterface, i);
                return;
            case 3:
                tb0.b(owner, dialogInterface, i);
                return;
            case 4:
                tb0.b(owner, dialogInterface, i);
                return;
            // Any other action value, including negatives and anything above 4, goes to tb0.d.
            default:
                tb0.d(owner, dialogInterface, i);
                return;
        }
    }
}
