/*
 * Dismiss listener that dispatches code 3012 when kind is 0 and code 3011 otherwise. Both happen
 * only while a helper reference is present.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hihonor.search.utils.LogUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AppSearchHelper callback;

    public DialogDismissListener(AppSearchHelper appSearchHelper, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.callback = appSearchHelper;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Any kind other than 0, not only 1, takes the logging branch that dispatches 3011.
        switch (this.kind) {
            case 0:
                AppSearchHelper appSearchHelper = this.callback;
                // The helper is only checked for null and is never called. A null helper means
                // nothing is dispatched on dismiss.
                if (appSearchHelper != null) {
                    CoroutineDispatchUtils.dispatch(3012);
                    return;
                }
                return;
            default:
                AppSearchHelper appSearchHelper2 = this.callback;
                if (appSearchHelper2 != null) {
                    LogUtils.INSTANCE.i("SettingCardAdapter", "Update Dismiss");
                    CoroutineDispatchUtils.dispatch(3011);
                    return;
                }
                return;
        }
    }
}
