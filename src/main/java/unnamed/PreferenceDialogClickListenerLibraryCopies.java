package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;

/**
 * Kept out of the build by hand (build-excludes.txt). Branches of PreferenceDialogClickListener.onClick
 * moved here unchanged: kinds 0 and 1 are androidx.preference's own list-dialog click handling (they set
 * the library's package-private mClickedDialogEntryIndex, so they cannot compile outside that package);
 * no file creates these kinds (MonetDownloadDialogCoroutine creates kind 2 only).
 */
final class PreferenceDialogClickListenerLibraryCopies {
    public final Object target = null;

    public final void onClick(DialogInterface dialogInterface, int i, int i2) {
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
                return;
        }
    }
}
