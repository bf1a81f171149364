package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Kinds 0 and 1 pick a list entry, kind 2 resumes a waiting coroutine.
 */
public final class PreferenceDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public PreferenceDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ListPreferenceDialogFragment listPreferenceDialogFragment = (ListPreferenceDialogFragment) obj;
                listPreferenceDialogFragment.mClickedDialogEntryIndex = i;
                // The index is stored before onClick with -1 (the positive button), so the handler
                // sees the chosen entry. The dialog is then closed.
                listPreferenceDialogFragment.onClick(dialogInterface, -1);
                dialogInterface.dismiss();
                return;
            case 1:
                ListPreferenceDialogFragmentCompat listPreferenceDialogFragmentCompat = (ListPreferenceDialogFragmentCompat) obj;
                listPreferenceDialogFragmentCompat.mClickedDialogEntryIndex = i;
                listPreferenceDialogFragmentCompat.onClick(dialogInterface, -1);
                dialogInterface.dismiss();
                return;
            default:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) obj;
                // The continuation resumes with true before the dialog is dismissed.
                CommonExtensions.resumeSafely(Boolean.TRUE, cancellableContinuation);
                Intrinsics.checkNotNull(dialogInterface);
                ViewFinder.dismissQuietly(dialogInterface);
                return;
        }
    }
}
