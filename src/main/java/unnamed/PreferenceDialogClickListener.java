/*
 * Dialog button listener whose switch has only a default branch. Every kind therefore resumes the
 * stored continuation with true and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Kind 2 resumes a waiting coroutine (MonetDownloadDialogCoroutine's positive button). Kinds 0 and 1
 * (androidx.preference list dialogs, which nothing creates) are in PreferenceDialogClickListenerLibraryCopies.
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
            default:
                // The target must be a CancellableContinuation here, or the cast throws.
                CancellableContinuation cancellableContinuation = (CancellableContinuation) obj;
                CoroutineUtils.resumeSafely(Boolean.TRUE, cancellableContinuation);
                // The continuation is resumed before this null check, so a null dialog still
                // resumes it before the check throws.
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                return;
        }
    }
}
