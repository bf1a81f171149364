/*
 * Forwards a dialog's dismissal to the owning DialogFragment's onDismiss. It passes the fragment's
 * current dialog rather than the one that raised the event.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DialogDismissListener2(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        DialogFragment dialogFragment = this.fragment;
        // Nothing is forwarded once the fragment holds no dialog, because onDismiss would receive
        // null.
        if (dialogFragment.getDialog() != null) {
            dialogFragment.onDismiss(dialogFragment.getDialog());
        }
    }
}
