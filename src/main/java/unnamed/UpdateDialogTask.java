/*
 * Runnable that replaces any showing update reminder with a new one. It dismisses the dialog
 * tracked in UpdateDialogs.lastDialog, builds a new one through UpdateDialogFactory and tracks it
 * weakly. A failure while building, or while logging a dismiss error, ends in a failure message
 * and result report 3017.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.hihonor.search.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class UpdateDialogTask implements Runnable {
    public final UpdateDialogCallback callback;
    public final UpdateRequest updateInfo;
    public final int remindType;
    public final Context context;
    public final boolean isSilent;
    public final AppSearchHelper listener;

    public UpdateDialogTask(Context context, UpdateRequest updateInfo, boolean isSilent, int remindType, AppSearchHelper listener, UpdateDialogCallback callback) {
        this.updateInfo = updateInfo;
        this.remindType = remindType;
        this.context = context;
        this.isSilent = isSilent;
        this.listener = listener;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpdateRequest updateRequest = this.updateInfo;
        int remindType = this.remindType;
        Context context = this.context;
        boolean isSilent = this.isSilent;
        AppSearchHelper appSearchHelper = this.listener;
        UpdateDialogCallback dialogCallback = this.callback;
        Throwable error;
        // The labeled block lets both failure paths jump to the shared error handling after it,
        // while success returns from inside.
        show:
        {
            try {
                Reference reference = UpdateDialogs.lastDialog;
                if (reference != null && reference.get() != null && ((Dialog) UpdateDialogs.lastDialog.get()).isShowing()) {
                    AppLog.i("UpdateSDKImpl", "dismiss last dialog");
                    ((Dialog) UpdateDialogs.lastDialog.get()).dismiss();
                }
            } catch (Throwable dismissError) {
                try {
                    AppLog.w("UpdateSDKImpl", "dismiss dialog catch error," + dismissError);
                } catch (Throwable logError) {
                    error = logError;
                    break show;
                }
            }
            try {
                // remindType is stored on the request as its download type before the dialog is
                // built from that request.
                updateRequest.downloadType = remindType;
                AlertDialog dialog = UpdateDialogFactory.createRemindDialog(context, appSearchHelper, updateRequest, dialogCallback, isSilent);
                // The weak reference keeps the static field from holding the dialog and its
                // context alive; the next run checks it for null before use.
                UpdateDialogs.lastDialog = new WeakReference<>(dialog);
                return;
            } catch (Throwable showError) {
                error = showError;
            }
        }
        AppLog.sdkLogE("UpdateSDKImpl", "showRemind error", error);
        String string = context.getApplicationContext().getString(R.string.update_get_info_fail);
        UpdateDialogs.showFailure(context.getApplicationContext(), string, isSilent, appSearchHelper);
        UpdateDialogs.reportResult(3017);
    }
}
