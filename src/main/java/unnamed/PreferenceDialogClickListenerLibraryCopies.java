package unnamed;

import android.content.DialogInterface;

import androidx.preference.ListPreferenceDialogFragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;

// PreferenceDialogClickListenerLibraryCopies.java: kinds 0 and 1 of PreferenceDialogClickListener (same
// package), unchanged, kept out of the build (build-excludes.txt). Nothing creates these kinds
// (the one creator, MonetDownloadDialogCoroutine, passes kind 2); their bodies are androidx.preference's
// list-dialog click handling, and androidx.preference is not a dependency of the build.
public final class PreferenceDialogClickListenerLibraryCopies implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public PreferenceDialogClickListenerLibraryCopies(Object obj, int i) {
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
                return;
        }
    }
}
