/*
 * One click listener serves several dialogs: type chooses how target is cast and what a click
 * does. Type 0 clears the search history, hides the history floor, dismisses the dialog and
 * reports the click. Type 1 dismisses the dialog and finishes the permission activity. Type 2 runs
 * an optional callback and then dismisses. Any other type hands the listener, dialog and button to
 * DialogUtils.onConfirmClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PermissionShowActivity;
import com.hihonor.servicecore.utils.DialogListener;
import com.hihonor.servicecore.utils.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button click listener, dispatched by {@code type}.
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must match the type that onClick casts it to, or the click throws
     * ClassCastException.
     */
    public DialogClickHandler2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                HistoryFloorHolder historyFloorHolder = (HistoryFloorHolder) obj;
                Intrinsics.checkNotNullParameter(historyFloorHolder, "this$0");
                HistoryViewModel historyViewModel = historyFloorHolder.historyViewModel;
                // A missing view model only skips the clearing; the floor is still hidden and the
                // click is still reported.
                if (historyViewModel != null) {
                    historyViewModel.clearHistory();
                }
                historyFloorHolder.historyVisibleChanged(false);
                dialogInterface.dismiss();
                // Reports the click with tp_id "H00" and click_type "3".
                Tracking.tracker.report("881301112", Room5.paramsOf("tp_id", "H00", "click_type", "3"));
                return;
            case 1:
                PermissionShowActivity permissionShowActivity = (PermissionShowActivity) obj;
                int i3 = PermissionShowActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(permissionShowActivity, "this$0");
                dialogInterface.dismiss();
                permissionShowActivity.finish();
                return;
            case 2:
                Function0 function0 = (Function0) obj;
                // A null callback is allowed; the dialog is dismissed either way.
                if (function0 != null) {
                    function0.invoke();
                }
                dialogInterface.dismiss();
                return;
            default:
                DialogUtils.onConfirmClick((DialogListener.ConfirmDialogClickListener) obj, dialogInterface, i);
                return;
        }
    }
}
